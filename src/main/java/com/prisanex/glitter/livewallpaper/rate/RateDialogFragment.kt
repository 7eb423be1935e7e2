/*
 * Shows the rating prompt as a centered dialog fragment, records the star value the user picks and
 * sends the two button taps to RateClickListener. onCreateView styles the dialog window the same
 * way as the feedback dialog and creates the binding. onViewCreated registers this fragment as the
 * rating bar's listener and wires the buttons. onStart sizes the window to the screen width / 1.2.
 * rating holds the latest bar value for code that holds this fragment to read.
 */
package com.prisanex.glitter.livewallpaper.rate

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar

import androidx.fragment.app.DialogFragment

import com.prisanex.glitter.livewallpaper.R
import com.prisanex.glitter.livewallpaper.databinding.DialogRateBinding
import com.prisanex.glitter.livewallpaper.utils.DeviceUtils

import listener.RateClickListener

class RateDialogFragment : DialogFragment(), RatingBar.OnRatingBarChangeListener {
    var listener: OnClickActionRateListener? = null
    lateinit var binding: DialogRateBinding
    /**
     * Starts at 0f and stays there if the user taps a button without touching the stars.
     */
    var rating = 0f
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.dialog_rate, container, false)
        dialog?.let {
            if (it.window != null) {
                val window = it.window
                window?.attributes?.windowAnimations = R.style.AppTheme_Slide
                it.window?.setDimAmount(0.8f)
                it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.window?.setGravity(Gravity.CENTER)
                it.setCancelable(false)
            }
        }
        binding = DialogRateBinding.bind(rootView)
        return rootView
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            if (it.window != null) {
                val window = it.window
                window?.let {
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

    /**
     * Stores every change, whether the user made it or code set it, because fromUser is not
     * checked.
     */
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        try {
            this.rating = rating
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ratingBar.onRatingBarChangeListener = this
        // Rate now passes 0 and rate later passes 1 as the button index.
        binding.rateNowButton.setOnClickListener(RateClickListener(this, 0))
        binding.rateLaterButton.setOnClickListener(RateClickListener(this, 1))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
