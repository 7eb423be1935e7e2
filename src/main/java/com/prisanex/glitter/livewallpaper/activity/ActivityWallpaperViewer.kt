/*
 * Shows the wallpapers from AppConfig in a three-column grid. Choosing one stores its position
 * under lastSelectedWallpaperPref, returns the item as the result's data Uri with RESULT_OK, and
 * closes the screen. The top and bottom images get WallpaperViewerClickListener with codes 0 and
 * 1. An image-picking launcher is registered in onCreate, and its results go to SharedCallbacks
 * with code 12.
 */
package com.prisanex.glitter.livewallpaper.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.prisanex.glitter.livewallpaper.adapters.WallpapersAdapter
import com.prisanex.glitter.livewallpaper.base.BaseActivity
import com.prisanex.glitter.livewallpaper.databinding.WallpapersActivityBinding
import com.prisanex.glitter.livewallpaper.engine_package.utils.AppConfig
import com.prisanex.glitter.livewallpaper.utils.OnReady
import com.prisanex.glitter.livewallpaper.utils.PrefLoader
import com.prisanex.glitter.livewallpaper.utils.UScreen
import listener.SharedCallbacks

class ActivityWallpaperViewer : BaseActivity() {

    lateinit var binding: WallpapersActivityBinding
    private var adapter: WallpapersAdapter? = null
    lateinit var wallpaperChooserLauncher: ActivityResultLauncher<Intent>


    override fun onBackPressed() {
        // Finishes without calling setResult, so the caller receives RESULT_CANCELED.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // The !! throws if AppConfig returns null, before any layout is set.
        val wallpaperIds = AppConfig.getWallpapers()!!



        binding = WallpapersActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.topImage.setOnClickListener(WallpaperViewerClickListener(this, 0))
        binding.titleText.text = "Choose Wallpaper"




        UScreen.setup(this)

        binding.bottomImage.setOnClickListener(WallpaperViewerClickListener(this, 1))


        val layoutManager = GridLayoutManager(this, 3)
        binding.wallpapersList.layoutManager = layoutManager


        // The adapter passes the item as obj, which is cast to String and parsed as the result
        // Uri. The saved position is the grid index, stored as a string.
        adapter = WallpapersAdapter(wallpaperIds, OnReady { obj, position ->

            PrefLoader.putString(this, "lastSelectedWallpaperPref", "$position")

            val shareData = Intent()
            shareData.data = Uri.parse(obj as String)
            setResult(Activity.RESULT_OK, shareData)

            finish()

        }, this)
        binding.wallpapersList.adapter = adapter


        // Registration has to happen during onCreate, before the activity is started. The picked
        // image goes to SharedCallbacks' onActivityResult, which saves it as the custom wallpaper.
        wallpaperChooserLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), SharedCallbacks(12, this)::onActivityResult
        )


    }

    override fun onDestroy() {

        // The adapter's listener and context are cleared so it no longer refers back to this
        // activity once it is dropped.
        adapter!!.listener = null
        adapter!!.context = null
        adapter = null
        super.onDestroy()

    }


    companion object {
        const val defaultIndex = 0
    }
}
