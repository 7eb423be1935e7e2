/*
 * Declares an empty interface with no members, so implementing it requires nothing.
 */
package com.prisanex.glitter.livewallpaper.glitter_egl

interface EGLContextFactory
