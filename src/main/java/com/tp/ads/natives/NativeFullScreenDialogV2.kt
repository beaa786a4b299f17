/*
 * Shows one of two native ads, chosen by typeNative, in a full-screen dialog that the user cannot
 * cancel. When the view is created, it raises a global showing flag, notifies showAdsListener and
 * asks AdManager to load the matching ad. It then polls that ad's holder every 500 ms for up to 5
 * s. If an ad appears, it is bound into layoutAds and the close button unlocks after a 3-second
 * countdown; otherwise the dialog dismisses itself. Destroying the view clears the flag and
 * destroys the ad of the same type.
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
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.tp.ads.R
import com.tp.ads.databinding.DialogNativeFullScreenv2Binding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ads2.AdManager
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.ads.config.AdConfig

@AndroidEntryPoint
class NativeFullScreenDialogV2: Hilt_NativeFullScreenDialogV2() {
    companion object {
        const val TAG = "NativeFullScreenDialogV2"
        const val ARG_ADS_ID = "native.dialog_id_ads"
        const val ARG_TYPE_NATIVE = "native.type"

        /**
         * These are the values of typeNative. Any other value requests nothing and never finds an
         * ad, so the poll times out and the dialog dismisses after 5 s.
         */
        const val TYPE_NATIVE_REQUEST_RINGTONE = 0
        const val TYPE_NATIVE_VIEW_ALL_MATCH = 1

        /**
         * The fragment reads both values back from its arguments, which survive recreation, so
         * create it through this method.
         */
        fun newInstance(idAds: String, typeNative: Int): NativeFullScreenDialogV2 {
            val dialog = NativeFullScreenDialogV2()
            val args = bundleOf(
                ARG_ADS_ID to idAds,
                ARG_TYPE_NATIVE to typeNative,
            )
            dialog.arguments = args
            return dialog
        }
    }
    /**
     * This is read lazily on first use and falls back to an empty id when the argument is missing.
     */
    private val idAdsTracking by lazy { arguments?.getString(ARG_ADS_ID, "") ?: "" }
    /**
     * It defaults to 0, the ringtone type, when no argument was given.
     */
    private val typeNative  by lazy { arguments?.getInt(ARG_TYPE_NATIVE, 0) ?: 0 }


    /**
     * This is set in onCreateView, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogNativeFullScreenv2Binding

    /**
     * Hilt injects this when the fragment attaches, before any lifecycle method here uses it.
     */
    @Inject
    lateinit var adManager: AdManager
    /**
     * It receives true when the view is created and false on every dismissal.
     */
    var showAdsListener: ((Boolean) -> Unit?)? = null

    /**
     * It is invoked on each dismissal, before showAdsListener receives false.
     */
    var onDismissListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not close the dialog; only ivClose or the code's own
        // dismissals do.
        isCancelable = false
        setStyle(
            DialogFragment.STYLE_NORMAL,
            android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogNativeFullScreenv2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is lowered in onDestroyView, so it follows the view's lifetime rather than the
        // dismissal.
        AdConfig.nativeFullScreenShowing = true

        showAdsListener?.invoke(true)
        // This must run after binding is assigned, because it toggles pbLoading.
        loadNativeAds()
        binding.ivClose.setOnClickListener {
            // The state-loss variant lets the dismissal go ahead even after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Make sure the dialog is MATCH_PARENT x MATCH_PARENT
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // This lets the content draw behind the system bars so the ad can fill the screen.
            dialog?.window?.setDecorFitsSystemWindows(false)

            // Obtain the WindowInsetsController
            dialog?.window?.insetsController?.let { windowInsetsController ->
                // Hide the navigation bar
                windowInsetsController.hide(WindowInsets.Type.navigationBars())

                // Optionally, set behavior for showing the navigation bar temporarily
                windowInsetsController.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }

        } else {
            // On releases before API 30, this lets the window extend past the screen decor
            // instead.
            dialog?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )

            // IMMERSIVE_STICKY hides a swiped-in bar again, which matches the transient-bars
            // behavior set on newer APIs.
            @Suppress("DEPRECATION")
            dialog?.window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or // Hide navigation bar
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        AdConfig.nativeFullScreenShowing = false
        // The values 0 and 1 match the two TYPE_ constants. The ad for that type is released
        // whenever the view goes away, including after a timeout.
        if (typeNative == 0 ) {
            adManager.destroyNativeFullRingtone()
        } else if (typeNative == 1) {
            adManager.destroyNativeFullWorldCup()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
        showAdsListener?.invoke(false)
    }

    /**
     * This is called only after polling saw a non-null ad. It re-reads the holder and dismisses
     * the dialog if the ad has since become null.
     */
    private fun bindDataNativeAd() {

        // activity can be null once the fragment is detached, and in that case the background is
        // left unchanged.
        activity?.let {
            binding.layoutAds.setBackgroundColor(
                ContextCompat.getColor(
                    it,
                    R.color.ads_background
                )
            )
        }

        val nativeAd = when (typeNative) {
            // This reads the same holder that loadNativeAds polled for this type.
            TYPE_NATIVE_REQUEST_RINGTONE -> adManager.nativeFullLive.value as NativeAd?
            TYPE_NATIVE_VIEW_ALL_MATCH -> adManager.nativeFullWorldLive.value as NativeAd?
            else -> {
                null
            }
        }

        if (nativeAd == null) {
            dismissAllowingStateLoss()
            return
        }
        binding.layoutAds.removeAllViews()
        // The template is inflated without a parent, and showNativeAd receives both the template
        // and layoutAds.
        val adTemplateView = LayoutInflater.from(
            context
        ).inflate(
            R.layout.native_ad_full_screen,
            null
        ) as NativeAdView

        adManager.showNativeAd(
            adTemplateView,
            binding.layoutAds,
            nativeAd,
            idAdsTracking,
            "native_full_request_ringtone"
        )

        // The spinner shown in loadNativeAds is hidden only on this success path.
        binding.pbLoading.visibility = View.GONE
        handlerShowButtonClose()
    }

    /**
     * This runs on the fragment's lifecycleScope rather than the view's. It shows 3, 2 and 1 one
     * second apart, then enables the button with "x" about 3 s after binding.
     */
    private fun handlerShowButtonClose() {
        lifecycleScope.launch {
            try {
                binding.ivClose.isEnabled = false
                var remainingTime = 3 // 3 seconds

                // Vòng lặp để đếm ngược
                while (remainingTime > 0) {
                    binding.ivClose.text = remainingTime.toString()
                    delay(1000L) // Ngủ trong 1 giây
                    remainingTime--
                }

                binding.ivClose.isEnabled = true
                binding.ivClose.text = "x"
            } catch (e: Exception) {
                binding.ivClose.isEnabled = true
                binding.ivClose.text = "x"
            }
        }
    }

    /**
     * The request is started with an empty callback, and the coroutine below polls the holder for
     * the result instead.
     */
    private fun loadNativeAds() {
        if (typeNative == 0) {
            adManager.loadNativeFullRequestRingtone(idAdsTracking) { }
        } else if (typeNative == 1) {
            adManager.loadNativeFullWorldCup(idAdsTracking) { }
        }

        binding.pbLoading.visibility = View.VISIBLE
        // timeout 5s
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Chờ ads với timeout 5 giây, tự động return null nếu timeout
                val isAdsLoaded = withTimeoutOrNull(5000L) {
                    while (true) {
                        val nativeAd = when (typeNative) {
                            TYPE_NATIVE_REQUEST_RINGTONE -> adManager.nativeFullLive.value
                            TYPE_NATIVE_VIEW_ALL_MATCH -> adManager.nativeFullWorldLive.value
                            else -> null
                        }

                        if (nativeAd != null) {
                            break
                        }

                        // Chờ một chút trước khi kiểm tra lại (500ms)
                        delay(500L)
                    }
                    // The loop exits only through break, so reaching this line means an ad was
                    // found.
                    return@withTimeoutOrNull true
                }

                if (isAdsLoaded == true) {
                    bindDataNativeAd()
                } else {
                    dismissAllowingStateLoss()
                }
            } catch (e: Exception) {
                dismissAllowingStateLoss()
            }
        }
    }
}
