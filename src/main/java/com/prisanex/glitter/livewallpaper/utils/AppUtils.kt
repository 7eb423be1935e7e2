/*
 * Bitmap and color helpers: a two-column collage builder and a per-channel color brightener that
 * keeps alpha unchanged.
 */
package com.prisanex.glitter.livewallpaper.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

object AppUtils {
    fun createCollage(width: Int, height: Int, bitmaps: List<Bitmap>): Bitmap {
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)

        val imageWidth = width / 2
        // Rows round up. For example, 3 bitmaps on a 1000x900 canvas give 2 rows of 450 px, with
        // cells at (0,0), (500,0) and (0,450). An empty list gives 0 rows, but the loop never
        // runs, so nothing divides by zero and a blank bitmap is returned.
        val rowCount = (bitmaps.size + 1) / 2

        val imagePositions = mutableListOf<Pair<Int, Int>>()
        for (i in bitmaps.indices) {
            val row = i / 2
            val col = i % 2
            val imageHeight = height / rowCount
            val x = col * imageWidth
            val y = row * imageHeight
            imagePositions.add(Pair(x, y))
        }

        for ((index, collageImage) in bitmaps.withIndex()) {
            if (index < imagePositions.size) {
                val position = imagePositions[index]
                // Each bitmap is drawn at its own size and not scaled to its cell, so a large one
                // spills over its neighbors.
                canvas.drawBitmap(collageImage, position.first.toFloat(), position.second.toFloat(), Paint())
            }
        }

        return result
    }
    fun brightenColor(color: Int): Int {
        val r = brightenChannel(Color.red(color))
        val g = brightenChannel(Color.green(color))
        val b = brightenChannel(Color.blue(color))
        val a = Color.alpha(color)
        return Color.argb(a, r, g, b)
    }
    fun brightenChannel(channel: Int): Int {
        // Nhân giá trị kênh với hằng số để làm sáng màu sắc
        val brightenedValue = channel + (channel * 0.3)
        // Scales the channel by 1.3 and caps it at 255: 100 gives 130, and 200 gives 255.
        return if (brightenedValue > 255) 255 else brightenedValue.toInt()
    }
}
