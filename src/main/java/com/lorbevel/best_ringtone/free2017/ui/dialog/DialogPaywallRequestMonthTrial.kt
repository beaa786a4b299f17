/*
 * Shows a full-screen paywall, anchored to the bottom, that offers a one-month trial subscription
 * for a requested song, and reports the outcome under REQUEST_KEY as a fragment result. Callers go
 * through showIfEligible, which builds the dialog with newInstance. setup fills in the song label
 * and the price from the billing manager's cached product details, then wires the buttons. A
 * successful purchase updates preferences and the activity-scoped flow view model, sets
 * isPurchasedSuccess and posts true before dismissing. Any other dismissal that is not a
 * configuration change posts false from onDismiss.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import app.billing.BillingManager
import app.prefs.RingtonePreferences
import com.android.billingclient.api.BillingClient
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.PaywallRequestMonthTrialBinding
import com.lorbevel.best_ringtone.free2017.utils.AppConstants
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.formatNameValue
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.BillingUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DialogPaywallRequestMonthTrial :
    Hilt_DialogPaywallRequestMonthTrial<PaywallRequestMonthTrialBinding>() {

    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var preferencesNew: RingtonePreferences

    /**
     * Scoped to the activity, so credit counts and IAP events recorded here reach the same view
     * model instance that the activity and its other fragments use.
     */
    private val flowViewModel: RequestRingtoneFlowViewModel by activityViewModels()
    /**
     * A missing argument becomes an empty string, which setupData treats as no value.
     */
    private val nameSong by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(ARG_NAME_SONG) ?: ""
    }

    private val singer by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(ARG_SINGER) ?: ""
    }

    /**
     * Set only on purchase success, before dismissal, so that onDismiss does not post a false
     * result after the true one.
     */
    private var isPurchasedSuccess: Boolean = false
    /**
     * Not reassigned in this class, so every recorded IAP event reports the month-trial tier.
     */
    private var selectedPackage: AppConstants.ProductTier =
        AppConstants.ProductTier.SUB_MONTH_TRIAL

    override fun getLayoutRes(): Int = R.layout.paywall_request_month_trial

    override fun setup() {
        setupData()
        setupClickListeners()
    }

    /**
     * Builds a plain Dialog around an empty LinearLayout root. Its window is transparent, fills
     * the screen, is bottom-gravity and uses a custom animation, and touching outside it cancels
     * it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context ?: requireContext()
        return Dialog(context).apply {
            val root = LinearLayout(context).apply {
                // The window is full screen, with content anchored to the bottom.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            setContentView(root)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                attributes.windowAnimations = R.style.AnimationDialogFragment
            }
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // During a configuration change the dialog is recreated, so no result is posted; otherwise
        // the caller would get false while the paywall comes back.
        if (activity?.isChangingConfigurations == true) {
            super.onDismiss(dialog)
            return
        }
        super.onDismiss(dialog)
        if (!isPurchasedSuccess) {
            setFragmentResult(
                REQUEST_KEY,
                bundleOf(BUNDLE_KEY_BOUGHT to false)
            )
        }
    }

    private fun setupClickListeners() {
        binding.btnBuy.setSafeClickListener {
            // The billing flow needs an Activity, so a detached fragment ignores the tap.
            val activity = activity ?: return@setSafeClickListener
            billingManager.requestOneMonthTrialSubscription(
                activity,
                object : BillingManager.BuyResultListener {
                    override fun onPurchaseUpdate() {
                        AppLogger.logInfo("RT-4526 | MonthTrial: onPurchaseUpdate")
                        // Adds credits through the flow view model with the fixed value 6 as soon
                        // as the purchase updates, separately from onBuySuccess.
                        flowViewModel.addCountRequestCreditsBySku(6)
                    }

                    override fun onBuyError(code: Int, message: String) {
                        AppLogger.logDebug(
                            "RT-4526 | MonthTrial: onBuyError - code: $code, message: $message"
                        )
                        flowViewModel.recordIapEvent(selectedPackage, false, code)
                        // A user cancel is only recorded, with no toast. The isAdded check comes
                        // first because getString throws on a detached fragment.
                        if (code != BillingClient.BillingResponseCode.USER_CANCELED &&
                            isAdded
                        ) {
                            context?.let {
                                Toast.makeText(
                                    it,
                                    getString(R.string.btn_buy_error),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }

                    override fun onBuySuccess(purchaseToken: String, activeUntilMillisec: Long) {
                        AppLogger.logInfo("RT-4526 | MonthTrial: onBuySuccess")
                        // If the fragment is detached, nothing is stored, no event is recorded and
                        // no result is posted.
                        if (!isAdded) return
                        isPurchasedSuccess = true
                        preferencesNew.userTrialRequestMonth = true
                        preferencesNew.timeBuyRequestTrialMonth = System.currentTimeMillis()
                        flowViewModel.onPaymentSuccess()
                        flowViewModel.consumeOneCreditRequest()
                        flowViewModel.recordIapEvent(selectedPackage, true)
                        setFragmentResult(
                            REQUEST_KEY,
                            bundleOf(BUNDLE_KEY_BOUGHT to true)
                        )
                        // Allows state loss because the billing callback can arrive after the host
                        // has saved its state.
                        dismissAllowingStateLoss()
                    }

                    override fun onStart() {
                        AppLogger.logInfo("RT-4526 | MonthTrial: onStart")
                    }
                }
            )
        }

        // A tap on the root, outside the card, counts as a decline just like the close button.
        binding.root.setSafeClickListener {
            flowViewModel.recordIapEvent(selectedPackage, false)
            dismissAllowingStateLoss()
        }

        binding.btnClose.setSafeClickListener {
            flowViewModel.recordIapEvent(selectedPackage, false)
            dismissAllowingStateLoss()
        }
    }

    private fun setupData() {
        // For example, "Song" and "Artist" give "Song - Artist", only "Artist" gives "Artist", and
        // two empty values give a blank label.
        val songDescText = when {
            nameSong.isNotEmpty() && singer.isNotEmpty() -> "$nameSong - $singer"
            nameSong.isNotEmpty() -> nameSong
            singer.isNotEmpty() -> singer
            else -> ""
        }
        binding.tvNameSong.text = songDescText

        // Reads the LiveData value once and does not observe it. If product details have not
        // loaded, pricingPhase is null and the price views keep their layout text.
        val offers = billingManager.productDetailsLiveData.value
        val product = offers?.get("com.tp.produce.offer_req.one_month")
        // Prefers the free-trial pricing phase, then the base plan, then whatever phase comes
        // first.
        val pricingPhase =
            BillingUtils.getPricePackRequestFreeTrial(product)
                ?: BillingUtils.getPricePackBase(product)
                ?: BillingUtils.getFirstPricingPhase(product)

        // The offer block is made visible even when no price could be resolved.
        binding.layoutPricingOffer.visibility = View.VISIBLE

        val formattedPrice = pricingPhase?.formattedPrice.orEmpty()
        if (formattedPrice.isNotEmpty()) {
            // The trial label and the per-month label are both filled from the same formatted
            // price.
            binding.tvOfferTrialMonthPrice.text = (getString(R.string.label_pack_trial_price)).formatNameValue(formattedPrice)
            binding.tvOfferBasePriceDesc.text = (getString(R.string.label_pack_per_month_price)).formatNameValue(formattedPrice)
            // Always show the monthly price in the right column
            binding.tvOfferBasePriceRightValue.text = formattedPrice
        }
    }

    companion object {
        const val TAG = "DialogPaywallRequestMonthTrial"
        const val REQUEST_KEY = "request.key.paywall.month.trial"
        const val BUNDLE_KEY_BOUGHT = "bundle.key.paywall.month.trial.bought"
        private const val ARG_NAME_SONG = "arg_name_song"
        private const val ARG_SINGER = "arg_singer"

        @JvmStatic
        fun newInstance(
            nameSong: String,
            singer: String
        ): DialogPaywallRequestMonthTrial =
            DialogPaywallRequestMonthTrial().apply {
                arguments = bundleOf(
                    ARG_NAME_SONG to nameSong,
                    ARG_SINGER to singer
                )
            }

        /**
         * Returns true only when the dialog was actually shown. The checks run in order: VIP
         * users, then an unusable FragmentManager, then an existing instance.
         */
        fun showIfEligible(
            fragmentManager: FragmentManager,
            billingManager: BillingManager,
            nameSong: String,
            singer: String
        ): Boolean {
            if (billingManager.isVip()) {
                AppLogger.logInfo(
                    "RT-4526 Skip request month trial paywall: user is VIP"
                )
                return false
            }
            // Calling show() on a manager whose state is saved would throw IllegalStateException,
            // so the dialog is skipped instead.
            if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) {
                AppLogger.logInfo(
                    "RT-4526 Skip request month trial paywall: FragmentManager state is saved or destroyed"
                )
                return false
            }
            // Matching by TAG stops a second paywall from stacking on top of one that is still
            // showing.
            if (fragmentManager.findFragmentByTag(TAG) != null) {
                AppLogger.logInfo(
                    "RT-4526 Skip request month trial paywall: Fragment already shown"
                )
                return false
            }
            newInstance(nameSong, singer).show(fragmentManager, TAG)
            return true
        }
    }
}
