/*
 * Handles clicks for several screens and dialogs, with the int type choosing both the expected
 * class of context and the action. Types 0, 2 and 5 finish an activity, and 1 sends a back press
 * through the activity's dispatcher. Types 3 and 4 drive the save-name dialogs for directional and
 * particle wallpapers, and any other type dismisses a BottomSheetDialog. A context that does not
 * match its type throws ClassCastException on click.
 */
package com.prisanex.glitter.livewallpaper.activity

import android.view.View
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prisanex.glitter.livewallpaper.R
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom.DialogSaveDirectionalCustom
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom.DialogSaveParticleCustom
import com.prisanex.glitter.livewallpaper.glitter_sparkles.ListSparklesActivity

class ButtonClickListener(private val type: Int, private val context: Any?) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {

            0 -> {
                val activity = this.context as ActivityEffectsViewer
                activity.finish()
            }

            1 -> {
                val activity = context as ActivityParticlesViewer
                activity.onBackPressedDispatcher.onBackPressed()
            }

            2 -> {
                val activity = this.context as WebActivity
                activity.finish()
            }

            3 -> {
                val dialog = this.context as DialogSaveDirectionalCustom
                // Both save dialogs follow the same rule. Cancel calls onCancel and dismisses.
                // Save dismisses only after a non-blank name is passed to onSave. Clicks on any
                // other view return without dismissing. A null listener skips the callback, but
                // the dialog still closes.
                when (view.id) {
                    R.id.negBtnSaveSet -> {
                        dialog.listener?.onCancel()
                    }

                    R.id.posBtnSaveSet -> {
                        // The raw text is stored on the dialog before the check, and only the
                        // blank check trims it. So " Sky " reaches onSave with its spaces, while "
                        // " shows the toast and keeps the dialog open.
                        dialog.inputText = dialog.binding.nameInput.text.toString()
                        if (dialog.inputText!!.trim().isEmpty()) {
                            Toast.makeText(
                                dialog.activity,
                                dialog.getString(R.string.wallpaperName),
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        }
                        dialog.listener?.onSave(dialog.inputText)
                    }

                    else -> {
                        return
                    }
                }
                dialog.dismiss()
            }

            4 -> {
                val dialog = context as DialogSaveParticleCustom
                when (view.id) {
                    R.id.negBtnSaveSet -> {
                        dialog.listener?.onCancel()
                    }

                    R.id.posBtnSaveSet -> {
                        // Same check as type 3, with the name kept in initialText instead.
                        dialog.initialText = dialog.binding.nameInput.text.toString()
                        if (dialog.initialText!!.trim().isEmpty()) {
                            Toast.makeText(
                                dialog.activity,
                                dialog.getString(R.string.wallpaperName),
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        }
                        dialog.listener?.onSave(dialog.initialText)
                    }

                    else -> {
                        return
                    }
                }
                dialog.dismiss()
            }

            5 -> {
                val activity = context as ListSparklesActivity
                activity.finish()
            }

            else -> {
                (this.context as BottomSheetDialog).dismiss()
            }
        }
    }
}
