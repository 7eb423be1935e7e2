/*
 * Input filter that accepts an edit only when all of the inserted text is letters and digits; both
 * filterType branches run the same check.
 */
package com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom

import android.text.InputFilter
import android.text.Spanned

// Rejects the edit unless the whole source text is letters and digits
class AlphanumericInputFilter(private val filterType: Int) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        when (filterType) {
            0 -> {
                // When start == end, as in a deletion, the loop never runs and null keeps the
                // edit. Inserting "a-" fails the match, so returning "" drops the whole insertion.
                for (i in start until end) {
                    if (!source.toString().matches(alphanumericRegex)) {
                        return ""
                    }
                }
                return null
            }
            else -> {
                for (i in start until end) {
                    if (!source.toString().matches(alphanumericRegex)) {
                        return ""
                    }
                }
                return null
            }
        }
    }
}

private val alphanumericRegex = Regex("[a-zA-Z\\d]+")
