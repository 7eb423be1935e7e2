/*
 * Shows a centred, dimmed dialog with a name field and save and cancel buttons for saving a custom
 * directional setup. Button taps go to a shared ButtonClickListener built with this dialog. The
 * outcome reaches the caller through the optional listener. Callers set inputText before the view
 * is created so that it prefills the field. Any dismissal, whatever its cause, ends in
 * listener.onCancel(), so the listener should expect that call even after a save.
 */
package com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.prisanex.glitter.livewallpaper.R
import com.prisanex.glitter.livewallpaper.activity.ButtonClickListener
import com.prisanex.glitter.livewallpaper.databinding.DialogLayoutSaveDirectionalCustomBinding
import com.prisanex.glitter.livewallpaper.utils.DeviceUtils

class DialogSaveDirectionalCustom(
    activity: DirectionalCustomActivity
) : DialogFragment() {

    /**
     * Kept as a plain Activity because only DeviceUtils calls need it.
     */
    private val activity: Activity = activity
    val dialogTag = "DialogSaveDirectionalCustom"
    lateinit var binding: DialogLayoutSaveDirectionalCustomBinding
    private val clickListener = ButtonClickListener(3, this)
    var listener: OnSaveDirectional? = null
    /**
     * Read only once, in onViewCreated, so changes made after the view exists do not reach the
     * field.
     */
    var inputText = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(
            R.layout.dialog_layout_save_directional_custom,
            container,
            false
        )
        // DialogFragment builds its dialog before onCreateView runs, so the window is already
        // there for these settings.
        dialog?.window!!.attributes.windowAnimations = R.style.AppTheme_Animation_Dialog
        dialog?.window!!.setDimAmount(0.8f)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.CENTER)
        binding = DialogLayoutSaveDirectionalCustomBinding.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            saveButton.setOnClickListener(clickListener)
            cancelButton.setOnClickListener(clickListener)
            nameInput.setText(inputText)
            nameInput.inputType = InputType.TYPE_CLASS_TEXT
            // Replaces every existing input filter on the field with this single filter.
            nameInput.filters = arrayOf<InputFilter>(AlphanumericInputFilter(0))
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                // Sets the width to the screen width divided by 1.2, for example 1080 px gives 900
                // px. This is done in onStart because the window layout can be set only once the
                // dialog is showing.
                val width = (DeviceUtils.getScreenWidth(activity) / 1.2).toInt()
                setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the system UI again when the dialog is created, since showing a dialog can bring
        // the bars back.
        DeviceUtils.hideSystemUi(activity)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including after the save button.
        listener?.onCancel()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
