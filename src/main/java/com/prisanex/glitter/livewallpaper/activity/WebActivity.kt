/*
 * Shows the URL from the "link_http_policy" extra in a WebView with JavaScript enabled. The
 * toolbar's navigation uses ButtonClickListener kind 2.
 */
package com.prisanex.glitter.livewallpaper.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.prisanex.glitter.livewallpaper.databinding.ActivityWebBinding

class WebActivity : AppCompatActivity() {
    lateinit var binding: ActivityWebBinding
    companion object{
        const val DEFAULT_VALUE = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener(ButtonClickListener(2, this))
        binding.webView.settings.javaScriptEnabled = true
        val policy = intent.getStringExtra("link_http_policy")
        // The !! throws NullPointerException when the extra is missing, so callers must always
        // supply it.
        binding.webView.loadUrl(policy!!)
    }
}
