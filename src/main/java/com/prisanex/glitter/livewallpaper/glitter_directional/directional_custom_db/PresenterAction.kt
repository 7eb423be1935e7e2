/*
 * Serves as the onComplete Action for several presenters. kind chooses which presenter class
 * target is cast to and which view callback run makes, passing the presenter's loaded list field
 * where it has one. A target that does not match its kind makes the cast throw ClassCastException
 * inside run.
 */
package com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom_db

import com.prisanex.glitter.livewallpaper.glitter_directional.directional_db.GetDirectionalPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_db.InsertDirectionalDBPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom_db.GetParticlesCustomPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom_db.InsertParticlesCustomDBPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_particle.particles_db.GetAllParticlesPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_particle.particles_db.InsertParticlesDBPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_sparkles.sparkles_db.GetSparklesPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_sparkles.sparkles_db.InsertSparklesDBPresenterImpl

import io.reactivex.rxjava3.functions.Action
import java.io.IOException

/**
 * Kinds 0 to 8 each name one presenter class. Every other value, negative ones included, falls to
 * the sparkles insert case.
 */
class PresenterAction(val kind: Int, val target: Any) : Action {
    /**
     * The annotation only changes the signature that Java callers see; it matches
     * showDirectionalCustoms, which also declares IOException.
     */
    @Throws(IOException::class)
    override fun run() {
        when (kind) {
            // Kind 0 is the one GetDirectionalCustomPresenterImpl passes. The view gets the
            // presenter's items list object itself, and no copy is made here.
            0 -> {
                val presenterImpl: GetDirectionalCustomPresenterImpl =
                    target as GetDirectionalCustomPresenterImpl
                presenterImpl.view.showDirectionalCustoms(presenterImpl.items)
            }

            // Kind 1 comes from InsertDirectionalCustomDBPresenterImpl once per item subscription,
            // so this runs once for each insert that completes.
            1 -> {
                val presenterImpl: InsertDirectionalCustomDBPresenterImpl =
                    target as InsertDirectionalCustomDBPresenterImpl
                presenterImpl.view.showInsertDone()
            }

            // The load kinds 2, 4, 6 and 8 hand over a list field. The insert kinds 3, 5 and 7 and
            // the default case only signal success.
            2 -> {
                val presenterImpl: GetDirectionalPresenterImpl =
                    target as GetDirectionalPresenterImpl
                presenterImpl.view.showDirectionals(presenterImpl.directionals)
            }

            3 -> {
                val presenterImpl: InsertDirectionalDBPresenterImpl =
                    target as InsertDirectionalDBPresenterImpl
                presenterImpl.view.showInsertSuccess()
            }

            4 -> {
                val presenterImpl: GetParticlesCustomPresenterImpl =
                    target as GetParticlesCustomPresenterImpl
                presenterImpl.view.onParticlesLoaded(presenterImpl.particles)
            }

            5 -> {
                val presenterImpl: InsertParticlesCustomDBPresenterImpl =
                    target as InsertParticlesCustomDBPresenterImpl
                // These particle presenters name their views insertView, getAllParticlesView and
                // insertParticlesDBView rather than view.
                presenterImpl.insertView.onInsertSuccess()
            }

            6 -> {
                val presenterImpl: GetAllParticlesPresenterImpl =
                    target as GetAllParticlesPresenterImpl
                presenterImpl.getAllParticlesView.showParticles(presenterImpl.particles)
            }

            7 -> {
                val presenterImpl: InsertParticlesDBPresenterImpl =
                    target as InsertParticlesDBPresenterImpl
                presenterImpl.insertParticlesDBView.onDbSuccess()
            }

            8 -> {
                val presenterImpl: GetSparklesPresenterImpl =
                    target as GetSparklesPresenterImpl
                presenterImpl.view.showSparkles(presenterImpl.sparklesList)
            }

            else -> {
                val presenterImpl: InsertSparklesDBPresenterImpl =
                    target as InsertSparklesDBPresenterImpl
                presenterImpl.view.onInsertSuccess()
            }
        }
    }
}
