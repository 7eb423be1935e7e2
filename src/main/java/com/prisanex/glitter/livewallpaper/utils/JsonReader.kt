/*
 * Loads a JSON asset as a JSONObject. It returns null when the file cannot be read or its text is
 * not a JSON object, such as a top-level array.
 */
package com.prisanex.glitter.livewallpaper.utils

import android.content.res.AssetManager

import org.json.JSONObject

import java.io.IOException

class JsonReader(val assetManager: AssetManager) {
    fun readJsonAsset(fileName: String): JSONObject? {
        val json: String
        try {
            val inputStream = assetManager.open(fileName) // Mở tệp JSON từ thư mục assets
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        // Stays null if parsing throws, so callers also get null for malformed text.
        var jsonObject:JSONObject? =null
        try {
             jsonObject = JSONObject(json) // Chuyển đổi thành đối tượng JSONObject
        }catch (e:Exception){
            e.printStackTrace()
        }

        return jsonObject
    }
}
