/*
 * Handles the completion callback of Google Mobile Ads initialization by branching on the caller
 * code fixed at construction. That code decides which activity class is touched, and the
 * InitializationStatus argument is never examined.
 */
package com.prisanex.glitter.livewallpaper.activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom.DirectionalCustomActivity;
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom.ParticleCustomActivity;
import com.prisanex.glitter.livewallpaper.glitter_sparkles.ListSparklesActivity;

public final class AdInitCompleteListener implements OnInitializationCompleteListener {
    /**
     * Set once in the constructor. Values 0 to 4 select a specific activity, and any other value,
     * negatives included, falls to the default branch.
     */
    public final int caller;

    public AdInitCompleteListener(int caller) {
        this.caller = caller;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Each case only reads a static field of one activity class.
        switch (this.caller) {
            case 0: {
                int marker = ActivityParticlesViewer.classInitMarker;
                return;
            }
            case 1: {
                int marker = ActivitySplashScreen.classInitMarker;
                return;
            }
            case 2: {
                int marker = ChooseEffectActivity.classInitMarker;
                return;
            }
            case 3: {
                int marker = DirectionalCustomActivity.classInitMarker;
                return;
            }
            case 4: {
                int marker = ParticleCustomActivity.classInitMarker;
                return;
            }
            // For example, caller 5 or -1 lands here and reads from ListSparklesActivity.
            default: {
                int marker = ListSparklesActivity.classInitMarker;
                return;
            }
        }
    }
}
