/*
 * Wraps a Kotlin lambda as a java.util.function.Predicate; kind selects a branch, but both
 * branches call function with the argument.
 */
package com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom

import java.util.function.Predicate

class FunctionPredicate(
    private val kind: Int,
    private val function: (Any?) -> Boolean
) : Predicate<Any?> {
    override fun test(t: Any?): Boolean {
        return when (kind) {
            0 -> function(t)
            else -> function(t)
        }
    }
}
