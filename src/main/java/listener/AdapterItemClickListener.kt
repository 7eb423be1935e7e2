/*
 * Holds one tap's context: the adapter, position, item and kind are fixed when the listener is
 * built, so a click reports the values from that moment, not any later state of the list.
 */
package listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prisanex.glitter.livewallpaper.glitter_directional.DirectionalAdapter
import com.prisanex.glitter.livewallpaper.glitter_directional.DirectionalRoom
import com.prisanex.glitter.livewallpaper.glitter_sparkles.SparklesAdapter
import com.prisanex.glitter.livewallpaper.glitter_sparkles.SparklesRoom

/**
 * Item tap shared by two grids. Kind 3 expects DirectionalAdapter with a DirectionalRoom, any other
 * kind SparklesAdapter with a SparklesRoom. The tapped item becomes the only marked one, the grid
 * is redrawn and the adapter's listener receives the item.
 */
class AdapterItemClickListener(
    val adapter: RecyclerView.Adapter<*>,
    val position: Int,
    val item: Any?,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> {
                // A kind of 3 with any other adapter or item type throws ClassCastException here,
                // before any selection flag changes.
                val directionalAdapter = adapter as DirectionalAdapter
                val room = item as DirectionalRoom
                // Clearing every entry before marking the tapped one keeps it the only marked
                // entry in the list.
                for (other in directionalAdapter.listDirectional) {
                    other.selected = false
                }
                room.selected = true
                directionalAdapter.selectedPosition = position
                // The whole data set is redrawn because any row's selected flag may have changed,
                // and the listener runs afterwards, so it sees the new selection.
                directionalAdapter.notifyDataSetChanged()
                directionalAdapter.onClickItemDirectional.onRoomSelected(room)
            }

            else -> {
                // Any kind other than 3 lands here, so adapter and item must then be a
                // SparklesAdapter and a SparklesRoom or these casts throw.
                val sparklesAdapter = adapter as SparklesAdapter
                val room = item as SparklesRoom
                for (other in sparklesAdapter.listSparkles) {
                    other.selected = false
                }
                room.selected = true
                sparklesAdapter.selectedPosition = position
                sparklesAdapter.notifyDataSetChanged()
                sparklesAdapter.onClickItemSparkles.onSparklesClick(room)
            }
        }
    }
}
