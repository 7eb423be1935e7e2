/*
 * Declares an empty class with no members.
 */
package com.prisanex.glitter.livewallpaper.activity

class ActivitySplashScreenKt
