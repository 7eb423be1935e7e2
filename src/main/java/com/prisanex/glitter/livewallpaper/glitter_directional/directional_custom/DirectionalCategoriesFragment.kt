/*
 * Lists the directional custom items of one category in a four-column staggered grid. On the first
 * load of a category, it builds those items from bundled asset files and stores them. The category
 * comes from the "arg_object" argument, and a get presenter loads that category's rows and calls
 * back into showDirectionalCustoms. When that returns nothing, the seed list is built and handed
 * to the insert presenter. Item taps from the adapter become local broadcasts that carry the item
 * as JSON, so the hosting screen can track the selection.
 */
package com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.prisanex.glitter.livewallpaper.R
import com.prisanex.glitter.livewallpaper.databinding.FragmentDirectionalCategoriesBinding
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom_db.DirectionalCustomRoom
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom_db.GetDirectionalCustomPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom_db.GetDirectionalCustomView
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom_db.InsertDirectionalCustomDBPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom_db.InsertDirectionalCustomDBView
import java.io.IOException

class DirectionalCategoriesFragment : Fragment(), GetDirectionalCustomView,
    OnClickItemDirectionalCustom,
    InsertDirectionalCustomDBView {

    /**
     * Set in onViewCreated and then needed non-null by both the load call and the seeding path.
     */
    var category: String? = null
    private lateinit var binding: FragmentDirectionalCategoriesBinding
    private var adapter: DirectionalCustomAdapter? = null
    private var presenter: InsertDirectionalCustomDBPresenterImpl? = null
    private var items: ArrayList<DirectionalCustomRoom> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(
            R.layout.fragment_directional_categories,
            container, false
        )
        binding = FragmentDirectionalCategoriesBinding.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            // A missing "arg_object" falls back to the localized "all" string. If there are no
            // arguments at all, category stays null.
            category = getString("arg_object") ?: getString(R.string.all)
        }
        val layoutManager = StaggeredGridLayoutManager(
            4,
            StaggeredGridLayoutManager.VERTICAL
        )
        binding.categoriesList.layoutManager = layoutManager
        // The adapter starts with this empty list, and showDirectionalCustoms later swaps in the
        // loaded or seeded list.
        adapter = DirectionalCustomAdapter(requireActivity(), items, this)
        binding.categoriesList.adapter = adapter
        GetDirectionalCustomPresenterImpl(this).apply {
            getDirectionalCustomDB(category!!)
        }
        // Must exist before an empty load result arrives, because the seeding path uses it with
        // !!.
        presenter = InsertDirectionalCustomDBPresenterImpl(this)
    }

    @Throws(IOException::class)
    override fun showDirectionalCustoms(listDirectionalCustomRoomDB: ArrayList<DirectionalCustomRoom>) {
        // A non-empty database result is shown as is. Only an empty result triggers seeding.
        if (listDirectionalCustomRoomDB.size > 0) {
            items = listDirectionalCustomRoomDB
        } else {
            // Nothing stored yet: build the list from the bundled seed assets and save it
            val assets = requireActivity().assets
            val categoryName = category!!
            val seedItems = ArrayList<DirectionalCustomRoom>()
            // Seed files live under one asset folder per category, for example
            // "directional/seed/Hearts".
            val folder = "directional/seed/$categoryName"
            if (assets.list(folder)!!.isNotEmpty()) {
                try {
                    assets.list(folder)?.forEach { fileName ->
                        val path = "$folder/$fileName"
                        // Drops the extension to form the item name, for example "star.png"
                        // becomes "star".
                        val name = fileName.substring(0, fileName.lastIndexOf("."))
                        seedItems.add(DirectionalCustomRoom(null, name, categoryName, path, false, false))
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            items = seedItems
            // Persists the seeds so that the next load of this category reads them back from the
            // database.
            presenter!!.insertDirectionalCustoms(items)
        }
        adapter?.apply {
            // Points the adapter at the new list rather than copying into it, then redraws the
            // whole grid.
            this.items = this@DirectionalCategoriesFragment.items
            notifyDataSetChanged()
        }
    }

    override fun onItemUnselected(room: DirectionalCustomRoom) {
        // The room is serialized to JSON so it fits in the broadcast extras under
        // "directional_custom_obj". Unselect uses the action "unselect_directional_custom".
        val json = Gson().toJson(room)
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(
            Intent("unselect_directional_custom").apply {
                val bundle = Bundle()
                bundle.putString("directional_custom_obj", json)
                putExtras(bundle)
            }
        )
    }

    /**
     * Same payload as onItemUnselected, sent under the action "select_directional_custom".
     */
    override fun onItemSelected(room: DirectionalCustomRoom) {
        val json = Gson().toJson(room)
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(
            Intent("select_directional_custom").apply {
                val bundle = Bundle()
                bundle.putString("directional_custom_obj", json)
                putExtras(bundle)
            }
        )
    }

    /**
     * Called by the adapter when a selection is refused, and only shows a long toast.
     */
    override fun onLimitReached() {
        Toast.makeText(
            requireActivity(),
            getString(R.string.directional_select_one_category), Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Load and insert results need no handling here, so these callbacks do nothing.
     */
    override fun showError() {}
    override fun showInsertDone() {}
    override fun showInsertError() {}

    companion object {
    }
}
