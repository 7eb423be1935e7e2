/*
 * An empty class whose only content is the BindingBuildInfo annotation from androidx.databinding.
 */
package com.prisanex.glitter.livewallpaper;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
