package com.prisanex.glitter.livewallpaper.utils

/**
 * Declares no methods, so implementing it adds no contract.
 */
interface OnReady {
}
