package com.prisanex.glitter.livewallpaper.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Common base of the app's screens.
 */
open class BaseActivity : AppCompatActivity()
