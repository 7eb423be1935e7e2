/*
 * Dimmed, centered modal that asks for a name and reports the result to an OnSaveParticle
 * listener. The caller sets initialText and listener before showing it. onCreate hides the system
 * bars, onCreateView styles the window and binds the layout, onStart sizes it, and onViewCreated
 * wires the buttons and prepares the name field. onDismiss sends onCancel on every close.
 */
package com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.prisanex.glitter.livewallpaper.R
import com.prisanex.glitter.livewallpaper.activity.ButtonClickListener
import com.prisanex.glitter.livewallpaper.databinding.DialogLayoutSaveParticleCustomBinding
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom.AlphanumericInputFilter
import com.prisanex.glitter.livewallpaper.utils.DeviceUtils
import android.content.DialogInterface

class DialogSaveParticleCustom(activity: ParticleCustomActivity) : DialogFragment() {
    lateinit var binding: DialogLayoutSaveParticleCustomBinding
    /**
     * Taken from the constructor rather than requireActivity(), and used for hiding the system
     * bars and measuring the screen.
     */
    private val activity: Activity
    var initialText: String = ""
    var listener: OnSaveParticle? = null
    private val tag = "DialogSaveParticleCustom"
    /**
     * Save passes the raw field text to onSave. Either button then hides the system bars again
     * before dismiss(), which in turn runs onDismiss.
     */
    private val clickListener = View.OnClickListener {
        when (it) {
            binding.saveButton -> {
                listener?.onSave(binding.nameInput.text.toString())
                DeviceUtils.hideSystemUi(activity)
                dismiss()
            }
            binding.cancelButton -> {
                listener?.onCancel()
                DeviceUtils.hideSystemUi(activity)
                dismiss()
            }
        }
    }

    init {
        this.activity = activity
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val viewInflate: View = inflater.inflate(R.layout.dialog_layout_save_particle_custom, container, false)
        // The dialog already exists here, because DialogFragment builds it before inflating the
        // view. A dim amount of 0.8 darkens the activity behind strongly; 1.0 would be fully
        // black.
        val window: Window? = dialog!!.window
        val windowAttributes = window!!.attributes
        windowAttributes.windowAnimations = R.style.DialogAnimation
        window.setDimAmount(0.8f)
        // A transparent background removes the default dialog frame, so only the inflated layout
        // draws.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.CENTER)
        binding = DialogLayoutSaveParticleCustomBinding.bind(viewInflate)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart() has shown the dialog. The width is the screen width
        // divided by 1.2, so 1080 px gives 900 px, and the height wraps the content.
        dialog?.window?.setLayout((DeviceUtils.getScreenWidth(activity) / 1.2).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DeviceUtils.hideSystemUi(activity)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs for every dismissal, including the back button and the dismiss() calls in
        // clickListener.
        listener?.onCancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons go through ButtonClickListener (4): a blank name is refused with a toast and
        // keeps the dialog open, any other name reaches the listener and closes it.
        binding.saveButton.setOnClickListener(ButtonClickListener(4, this))
        binding.cancelButton.setOnClickListener(ButtonClickListener(4, this))
        // initialText is set before the filter is installed, so it is not passed through
        // AlphanumericInputFilter, while later typing is. Assigning filters replaces any filters
        // declared in the layout.
        binding.nameInput.setText(initialText)
        binding.nameInput.setInputType(InputType.TYPE_CLASS_TEXT)
        binding.nameInput.filters = arrayOf<InputFilter>(AlphanumericInputFilter(1))
    }

    companion object {
        private const val defaultValue = 0
    }
}
