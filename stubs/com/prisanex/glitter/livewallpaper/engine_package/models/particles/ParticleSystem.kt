package com.prisanex.glitter.livewallpaper.engine_package.models.particles

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import java.util.Random

/**
 * Stand-in for the live-wallpaper renderer's particle system: a fixed scatter of plain dots,
 * [config]'s particleCount of them, drawn at the set scale; each [behavior] scatters them its own
 * way.
 */
class ParticleSystem {
    val config = ParticleConfig()
    var behavior: String? = null
    private var dotScale = 1f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    fun setScale(scale: Float) {
        dotScale = scale
    }

    /** The same seed on every frame keeps each dot in its place. */
    fun draw(canvas: Canvas) {
        val random = Random(behavior.hashCode().toLong())
        repeat(config.particleCount) {
            canvas.drawCircle(
                random.nextFloat() * canvas.width,
                random.nextFloat() * canvas.height,
                DOT_RADIUS * dotScale,
                paint
            )
        }
    }

    private companion object {
        const val DOT_RADIUS = 3f
    }
}
