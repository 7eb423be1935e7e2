package com.prisanex.glitter.livewallpaper.databinding;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Both fields are final and assigned once, in the constructor.
 */
public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * The root passed in is not kept, so the binding exposes only the toolbar and web view.
   */
  public ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull WebView webView) {
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
