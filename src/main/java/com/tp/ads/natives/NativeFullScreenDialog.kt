/*
 * Shows a full-screen dialog that cannot be cancelled and displays a backup native ad from the
 * injected AdManager. Callers create it with newInstance, which stores an ad tracking id in the
 * arguments; the id is read lazily and passed to showNativeAd. When the view is created, the
 * dialog closes at once if no backup ad is available. Otherwise it reports true to
 * showAdsListener, renders the ad into layoutAds and starts a countdown on the close button. On
 * dismissal it calls onDismissListener, reports false to showAdsListener and clears the view
 * binding.
 */
package com.tp.ads.natives

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.tp.ads.R
import com.tp.ads.databinding.DialogNativeFullScreenBinding
import ads2.AdManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NativeFullScreenDialog : Hilt_NativeFullScreenDialog() {

    private var _binding: DialogNativeFullScreenBinding? = null
    /**
     * This non-null accessor is valid only between onCreateView and onDismiss and throws once
     * _binding is cleared, so the countdown code uses _binding with safe calls instead.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var adManager: AdManager


    /**
     * Falls back to an empty string when the arguments or the key are missing, so showNativeAd
     * always gets a non-null tracking id.
     */
    private val idAdsTracking by lazy {
        arguments?.getString(ARG_ADS_ID, "") ?: ""
    }

    var onDismissListener: (() -> Unit)? = null
    var showAdsListener: ((isShow: Boolean) -> Unit)? = null

    companion object {
        const val TAG = "NativeFullScreenDialog"
        const val ARG_ADS_ID = "native.dialog_id_ads"

        /**
         * The id goes into the arguments bundle rather than a field, so it is still available if
         * the framework recreates the fragment.
         */
        fun newInstance(idAds: String): NativeFullScreenDialog {
            return NativeFullScreenDialog().apply {
                arguments = bundleOf(ARG_ADS_ID to idAds)
            }
        }
    }

    private fun bindDataNativeAd() {
        activity?.let {
            binding.layoutAds.setBackgroundColor(ContextCompat.getColor(it, R.color.ads_background))
        }
        binding.layoutAds.removeAllViews()
        // The layout is inflated with no parent and then cast to NativeAdView, so the cast throws
        // if the layout's root is any other view type.
        val admobNativeView = LayoutInflater.from(context).inflate(R.layout.native_ad_full_screen, null)
        val nativeAdAdmobView = admobNativeView as NativeAdView
        val nativeAd = adManager.getNativeBackupAd()
        if (nativeAd != null) {
            adManager.showNativeAd(
                adView = nativeAdAdmobView,
                container = binding.layoutAds,
                nativeAd = nativeAd,
                idAdTracking = idAdsTracking,
                impressionPositon = "back_up"
            )
        } else {
            // getNativeBackupAd is queried again here; a null result closes the dialog instead of
            // leaving the layout empty.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not close the dialog; only the close button or a
        // missing ad dismisses it.
        isCancelable = false
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogNativeFullScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
        showAdsListener?.invoke(false)
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, and setting MATCH_PARENT for both width and height makes
        // the dialog fill the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )


        // API 30 and above hide the navigation bar through WindowInsetsController, while older
        // versions fall back to the system UI visibility flags below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog?.window?.setDecorFitsSystemWindows(false)
            dialog?.window?.insetsController?.apply {
                hide(WindowInsets.Type.navigationBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            run {
                dialog?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
            }
            dialog?.window?.decorView?.systemUiVisibility = (
                    // Set the content to appear under the system bars so that the
                    // content doesn't resize when the system bars hide and show.
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            // Hide the nav bar and status bar
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            // Bars shown by a swipe hide again on their own.
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ad is checked before any setup, so no listener hears true and no countdown starts
        // when there is nothing to show.
        if (adManager.getNativeBackupAd() == null) {
            dismissAllowingStateLoss()
        } else {
            showAdsListener?.invoke(true)

            setupView()
            bindDataNativeAd()
            handlerShowButtonClose()
            binding.ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }


    }

    // Counts down 3 seconds on the close button before enabling it.
    private fun handlerShowButtonClose() {
        lifecycleScope.launch {
            try {
                // The catch also absorbs the cancellation thrown by delay when lifecycleScope is
                // cancelled, so the two lines after the try still run; the safe calls make them do
                // nothing once onDismiss has cleared the binding.
                _binding?.ivClose?.isEnabled = false
                // Example: the button shows 3, 2, then 1, one second each, so it becomes enabled
                // and shows x about three seconds after launch.
                for (i in 3 downTo 1) {
                    _binding?.ivClose?.text = "$i"
                    delay(1000)
                }
            } catch (ignored: Exception) {
            }
            _binding?.ivClose?.isEnabled = true
            _binding?.ivClose?.text = "x"

        }
    }

    private fun setupView() {
        // The only step here is starting the close-button countdown.
        handlerShowButtonClose()
    }
}
