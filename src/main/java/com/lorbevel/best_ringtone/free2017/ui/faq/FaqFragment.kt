package com.lorbevel.best_ringtone.free2017.ui.faq

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.FragmentFaqBinding
import com.tp.inappbilling.utils.hide
import com.tp.inappbilling.utils.show
import dagger.hilt.android.AndroidEntryPoint

/**
 * FAQ: the help page in a web view, with a back button.
 */
@AndroidEntryPoint
class FaqFragment : Hilt_FaqFragment<FragmentFaqBinding>() {

    val viewModel: FaqViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_faq

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        binding.navBackBtn.setOnClickListener { closeFragment() }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) binding.progressBarLoading.show() else binding.progressBarLoading.hide()
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                viewModel.isLoading.value = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                viewModel.isLoading.value = false
            }
        }
        binding.webView.loadUrl(viewModel.faqUrl)
    }
}
