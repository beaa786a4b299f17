/*
 * Implements a screen where the user asks for a ringtone by name, singer and email. The bound
 * layout's taps reach RequestViewModel, which records whether "new" or "update" is chosen and
 * calls back into this fragment through the RequestNavigator methods. On submit, the fragment
 * checks the network, the name and the email, then posts a RequestRing as JSON to a URL taken from
 * remote config. The completion callback shows a toast and navigates back; the form is cleared and
 * analytics logged as soon as the post is issued. The fragment listens on the default EventBus
 * from onCreate to onDestroy, and a banner is loaded only for non-premium users.
 */
package com.lorbevel.best_ringtone.free2017.ui.request

import admanager.BannerLoader
import analytics.AnalyticsSession
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import callback.RequestCallback
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.ads.AdUnitIds
import com.lorbevel.best_ringtone.free2017.data.AppPreferences
import com.lorbevel.best_ringtone.free2017.data.model.RequestRing
import com.lorbevel.best_ringtone.free2017.databinding.FragmentRequestNewRingtoneBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseActivity
import com.google.gson.Gson
import com.tp.tracking.event.ScreenName
import com.tp.tracking.event.UIType
import events.ShowOpenAdsEvent
import extensions.ViewExtensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ApiClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import prefs.PrefsManager
import premium.PremiumManager
import remoteconfig.RemoteConfig
import utils.AppLog
import utils.CommonUtils
import utils.NetworkUtils
import utils.ViewUtils

class RequestFragment : Hilt_RequestFragment<FragmentRequestNewRingtoneBinding, RequestNavigator>(), RequestNavigator {
    companion object {
        private val TAG_NAME = "RequestFragment"

        /**
         * The source screen travels in the arguments under "from_screen_key" and is later sent
         * with the request analytics event.
         */
        fun newInstance(fromScreen: String): Fragment {
            val args = Bundle().apply {
                putString("from_screen_key", fromScreen)
            }
            return RequestFragment().apply {
                arguments = args
            }
        }
    }

    val viewModel: RequestViewModel by viewModels()

    /**
     * Becomes an empty string when there are no arguments or no value under the key.
     */
    private val fromScreen by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("from_screen_key").orEmpty()
    }

    override fun getLayoutRes() = R.layout.fragment_request_new_ringtone

    private var bannerLoader: BannerLoader? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy so the subscriber is not registered twice or
        // left behind.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard only when a view exists; the cast assumes the host activity is a
        // BaseActivity.
        val rootView = view?.rootView
        if (rootView != null) {
            (activity as BaseActivity<*>).hideSoftkeyboard(rootView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before any bound click reaches the view model, whose click handlers call the
        // navigator directly.
        viewModel.navigator = this
        getBinding().lifecycleOwner = this
        getBinding().vm = viewModel
        ViewExtensions.setupContainer(getBinding().container)
        setup()
        // For premium users no banner is requested and bannerLoader stays null.
        if (!PremiumManager.getInstance().isPremium()) {
            bannerLoader = getAdmanager().loadAdaptiveBanner(
                adaptiveBannerAdId,
                getBinding().layoutAds.container,
                false,
                false,
                type = UIType.REQUEST_NEW_RING,
                isCollapsible = false,
            )
        }
        AppPreferences.getInstance().trackingManager()?.let {
            it.logScreen(ScreenName.REQUEST_NEW_RING)
        }
    }

    /**
     * True means "update" is chosen: the update check shows with the selected background and the
     * new check hides; false reverses both icons.
     */
    private fun changStyleButtonSelected(isSelected: Boolean) {
        if (isSelected) {
            getBinding().imgCheckNewRing.visibility = View.GONE
            getBinding().layoutIconCheckNewRing.setBackgroundResource(R.drawable.bg_unselected)
            getBinding().imgUpdateRing.visibility = View.VISIBLE
            getBinding().layoutIconUpdateRing.setBackgroundResource(R.drawable.bg_selected)
        } else {
            getBinding().imgCheckNewRing.visibility = View.VISIBLE
            getBinding().layoutIconCheckNewRing.setBackgroundResource(R.drawable.bg_selected)
            getBinding().imgUpdateRing.visibility = View.GONE
            getBinding().layoutIconUpdateRing.setBackgroundResource(R.drawable.bg_unselected)
        }
    }

    /**
     * Checks run in order (network, then empty name, then email format), and only the first
     * failure is shown; the singer field is optional.
     */
    private fun clickSubmit() {
        if (NetworkUtils.isNetworkAvailable()) {
            if (getBinding().edtTextRingtoneName.text.toString().isEmpty()) {
                Toast.makeText(context, getString(R.string.please_enter_name), Toast.LENGTH_SHORT)
                    .show()
                getBinding().edtTextRingtoneName.requestFocus()
            } else if (!CommonUtils.isValidEmail(getBinding().edtTextYourMail.text.toString())) {
                Toast.makeText(
                    context,
                    getString(R.string.please_enter_valid_email),
                    Toast.LENGTH_SHORT
                ).show()
                getBinding().edtTextYourMail.requestFocus()
            } else {
                sendRequestRingtone()
            }
        } else {
            Toast.makeText(context, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun reset() {
        getBinding().edtTextRingtoneName.setText("")
        getBinding().edtTextSingerName.setText("")
        getBinding().edtTextYourMail.setText("")
    }

    private fun sendRequestRingtone() {
        val mRequestRing = RequestRing().setEmail(getBinding().edtTextYourMail.text.toString())
        val token = PrefsManager.getInstance().getString("FcmToken")
        // A null Editable text is sent as an empty string instead of "null".
        val title = if (getBinding().edtTextRingtoneName.text == null) "" else getBinding().edtTextRingtoneName.text.toString()
        val singer = if (getBinding().edtTextSingerName.text == null) "" else getBinding().edtTextSingerName.text.toString()
        val email = if (getBinding().edtTextYourMail.text == null) "" else getBinding().edtTextYourMail.text.toString()
        val data = RequestRing()
        // The type is "update" or "new", following the view model's isRequestUpdate flag at the
        // time of the tap.
        data.setAppId(AppPreferences.getInstance().appId())
            .setLang(RemoteConfig.getInstance().languageCode())
            .setMobileId(MainApp.mobileId)
            .setFCMToken(token)
            .setTitle(title)
            .setSinger(singer)
            .setEmail(email)
            .setType(this.isNewRing)

        // Throws if remote config returns no request URL.
        val url = RemoteConfig.getInstance().requestApi().url()!!
        ApiClient.post(
            url,
            Gson().toJson(data),
            object : RequestCallback() {
                // The toast and back navigation are posted to the UI thread, and they are skipped
                // when the fragment has no activity at that moment.
                override fun onComplete(s: String?) {
                    AppLog.d(TAG_NAME, "Result post status: $s")
                    try {
                        // Runs on the IO dispatcher in the view model scope, so it is cancelled if
                        // the view model is cleared first.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            CommonUtils.onRingtoneRequested()
                        }
                        activity?.runOnUiThread {
                            Toast.makeText(
                                activity,
                                getString(R.string.send_request_success),
                                Toast.LENGTH_SHORT
                            ).show()
                            activity!!.onBackPressed()
                        }
                    } catch (e: IllegalStateException) {
                        AppLog.e(TAG_NAME, e.message)
                    }

                }
            }
        )
        // Runs right after the post is issued, not after the reply, so the fields are cleared
        // whatever the server answers.
        reset()
        BaseActivity.isShowOpenAds = true
        // Throws if no analytics session instance exists; logs which screen opened this one.
        AnalyticsSession.getInstance()!!.logRequestRingtone(fromScreen)
    }

    private fun setup() {
        // Removes the fragment added under the tag "REQUEST_NEW" if one exists; otherwise the
        // activity handles back. The commit allows state loss, so it does not throw after the
        // state has been saved.
        getBinding().iconBackRequestNewRing.setOnClickListener {
            val currentFragment =
                requireActivity().supportFragmentManager.findFragmentByTag("REQUEST_NEW")
            if (currentFragment != null) {
                requireActivity().supportFragmentManager.beginTransaction()
                    .remove(currentFragment).commitAllowingStateLoss()
            } else {
                requireActivity().onBackPressed()
            }
        }
        ViewUtils.styleButton(getBinding().btnSubmit)
    }

    /**
     * Maps the view model flag to the type string sent with the request.
     */
    private val isNewRing: String
        get() = if (viewModel.isRequestUpdate) "update" else "new"

    override fun itemClickCheck(isUpdate: Boolean) {
        changStyleButtonSelected(isUpdate)
    }

    override fun itemClickSubmit() {
        clickSubmit()
    }

    override val adaptiveBannerAdId: String
        get() = AdUnitIds.adaptiveBannerId()

    @Subscribe
    fun onShowOpenAds(event: ShowOpenAdsEvent) {
        getBinding().layoutAds.container.visibility = View.GONE
    }
}
