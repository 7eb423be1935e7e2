package com.prisanex.glitter.livewallpaper;

public final class BuildConfig {
}
