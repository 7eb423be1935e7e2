/*
 * Stores values as strings in one private preferences file; getInt parses them back into numbers.
 */
package com.prisanex.glitter.livewallpaper.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

object PrefLoader {
    var sharedPreferences: SharedPreferences? = null
    fun getInt(context: Context, key: String?): Int {
        var data = 0
        // Reloaded on every call, whereas putString only loads it when it is still null.
        sharedPreferences = context.getSharedPreferences("IDFU.data", Context.MODE_PRIVATE)
        try {
            val value =  sharedPreferences?.getString(key, "0")
            // A missing key reads as "0", and non-numeric text throws and is caught, so both give
            // 0.
            data = value?.toInt() ?: 0
        } catch (_: Exception) {

        }
        return data
    }

    fun putString(context: Context, key: String?, value: String?) {
        if (sharedPreferences == null) {
            sharedPreferences =
                context.getSharedPreferences("IDFU.data", Context.MODE_PRIVATE)
        }
        val editor: SharedPreferences.Editor = sharedPreferences!!.edit()
        editor.putString(key, value)
        editor.commit()
        Log.e("prefloader", value!!)
    }
}
