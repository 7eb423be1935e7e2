/*
 * Shows the feedback prompt as a centered dialog fragment and sends both button taps to
 * FeedbackClickListener. onCreateView styles the dialog window with the slide animation, 0.8 dim,
 * a transparent background, center gravity and no cancel, then creates the binding. onViewCreated
 * then uses that binding, so it depends on onCreateView having run first. onStart sizes the window
 * once it exists, to the screen width divided by 1.2 and a wrapped height.
 */
package com.prisanex.glitter.livewallpaper.rate

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.prisanex.glitter.livewallpaper.R
import com.prisanex.glitter.livewallpaper.databinding.DialogGiveFeedbackBinding
import com.prisanex.glitter.livewallpaper.utils.DeviceUtils

import listener.FeedbackClickListener

class GiveFeedbackDialogFragment : DialogFragment() {

    lateinit var binding: DialogGiveFeedbackBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.dialog_give_feedback, container, false)
        dialog?.let {
            if (it.window != null) {
                val window = it.window
                // The !! cannot fail here because the enclosing check has already found the window
                // non-null.
                window!!.attributes.windowAnimations = R.style.AppTheme_Slide
                window.setDimAmount(0.8f)
                it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.window?.setGravity(Gravity.CENTER)
                it.setCancelable(false)
            }
        }
        binding = DialogGiveFeedbackBinding.bind(rootView)
        return rootView
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            if (it.window != null) {
                val window = it.window
                window?.let {
                    // Width is the screen width / 1.2, truncated to an Int: a 1080 px wide screen
                    // gives 900 px.
                    it.setLayout(
                        (DeviceUtils.getScreenWidth(
                            requireActivity()
                        ) / 1.2).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The primary button passes DEFAULT_VALUE (0) and the secondary passes 1, so the listener
        // can tell which button was tapped.
        binding.primaryButton.setOnClickListener(FeedbackClickListener(this, DEFAULT_VALUE))
        binding.secondaryButton.setOnClickListener(FeedbackClickListener(this, 1))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
