/*
 * Shows a two-column grid of previews, one per entry in the "particleBehaviors" config list, each
 * using the particle saved under "lastSelectedParticlePref" with that behavior applied. Tapping a
 * cell saves the chosen index under "lastSelectedBehaviorPref" and goes back. onDestroy clears the
 * adapter's listener, context and items, then releases every layer manager built here.
 */
package com.prisanex.glitter.livewallpaper.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.prisanex.glitter.livewallpaper.R
import com.prisanex.glitter.livewallpaper.adapters.LiveWallpapersEffectsAdapter
import com.prisanex.glitter.livewallpaper.base.BaseActivity
import com.prisanex.glitter.livewallpaper.databinding.WallpapersActivityBinding
import com.prisanex.glitter.livewallpaper.engine_package.models.layers.LayerManager
import com.prisanex.glitter.livewallpaper.engine_package.utils.AppConfig
import com.prisanex.glitter.livewallpaper.utils.AssetsLoader
import com.prisanex.glitter.livewallpaper.utils.DialogHelper
import com.prisanex.glitter.livewallpaper.utils.OnReady
import com.prisanex.glitter.livewallpaper.utils.PrefLoader
import com.prisanex.glitter.livewallpaper.utils.UScreen

class ActivityEffectsViewer : BaseActivity() {
    private lateinit var binding: WallpapersActivityBinding
    /**
     * One layer manager per behavior, in the same order as the config list. It is set to null once
     * the managers are released in onDestroy.
     */
    private var layerManagers: ArrayList<LayerManager?>? = null
    private var adapter: LiveWallpapersEffectsAdapter? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WallpapersActivityBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        binding.topImage.setOnClickListener(ButtonClickListener(0, this))
        binding.titleText.text = resources.getString(R.string.kdp_live_wallpaper_behaviors)

        UScreen.setup(this)
        // The extras bundle and its "imagePath" entry must both be present, or the !! calls throw.
        // The path is only handed to the adapter.
        val extras = getIntent().getExtras()
        val defaultImage = extras!!.getString("imagePath")
        layerManagers = ArrayList<LayerManager?>()
        binding.bottomImage.visibility = View.INVISIBLE

        // The !! throws if the config has no such list. An empty list gives an empty grid.
        val possibleEffects = AppConfig.getList("particleBehaviors")!!
        for (i in possibleEffects.indices) {
            // Every preview is a fresh layer manager of the chosen particle, with behavior i
            // applied to it, so preview i shows the chosen particle doing behavior i.
            val layerManager = AssetsLoader.loadLayerManager(PrefLoader.getInt(this, "lastSelectedParticlePref"))
            // The cast throws unless every list entry is a String.
            val selectedEffect = possibleEffects.get(i) as String
            DialogHelper.applyOption("particleBehaviors", selectedEffect, layerManager.getParticleSystem())
            layerManagers!!.add(layerManager)
            val particlesSystem = layerManager.getParticleSystem()
            // Scale and particle count are set on each preview's own particle system after its
            // behavior is applied.
            particlesSystem!!.setScale(2.5f)
            particlesSystem.config.particleCount = 25
        }
        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Position 4 fills both columns of the two-column grid. Every other position takes
                // one column.
                return if (position == 4) 2 else 1
            }
        }
        binding.wallpapersList.setLayoutManager(layoutManager)

        adapter = LiveWallpapersEffectsAdapter(
            layerManagers, this, defaultImage!!,
            object : OnReady {
                override fun onReadyListener(obj: Any?, i: Int?) {
                    // This cast throws if the adapter passes a null position.
                    val position = i as Int
                    // Positions after index 3 are stored one lower.
                    val index: Int = if (position > 3) position - 1 else position
                    // For example, position 5 is saved as "4", while positions 0 to 3 are saved
                    // unchanged.
                    PrefLoader.putString(this@ActivityEffectsViewer, "lastSelectedBehaviorPref", index.toString())
                    onBackPressedDispatcher.onBackPressed()
                }
            })
        binding.wallpapersList.setAdapter(adapter)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finish()
    }

    public override fun onDestroy() {
        super.onDestroy()
        // The list is hidden before the adapter loses its items and context.
        binding.wallpapersList.visibility = View.GONE
        adapter!!.readyListener = null
        adapter!!.context = null
        adapter!!.items = null
        adapter = null
        if (layerManagers != null) {
            for (i in layerManagers!!.indices) {
                // Null entries are skipped. Each manager is released once, and the list is then
                // dropped.
                if (layerManagers!!.get(i) != null) layerManagers!!.get(i)!!.release()
            }
            layerManagers = null
        }
    }

    companion object {
        const val initialState: Int = 0
    }
}
