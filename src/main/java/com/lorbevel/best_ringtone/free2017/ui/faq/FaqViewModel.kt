package com.lorbevel.best_ringtone.free2017.ui.faq

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.url.ServerUrls

/**
 * The FAQ screen shows the help page of ServerUrls in a web view.
 */
class FaqViewModel : ViewModel() {
    val faqUrl: String get() = ServerUrls.getInstance().faqUrl.toString()
    val isLoading = MutableLiveData(true)
}
