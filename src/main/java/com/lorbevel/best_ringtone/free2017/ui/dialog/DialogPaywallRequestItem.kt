/*
 * Shows a full-window, bottom-anchored dialog that sells a one-time in-app item for a song
 * request, using the song and singer passed in its arguments. The price and product ID depend on
 * whether BillingManager reports the user as VIP, and the price text refreshes whenever the
 * product-details LiveData emits. A successful purchase updates the activity-scoped flow view
 * model, records an event and posts a fragment result with bought set to true before dismissing.
 * Every other dismissal, except one caused by a configuration change, posts the same result key
 * with bought set to false.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.android.billingclient.api.BillingClient
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.PaywallRequestItemBinding
import com.lorbevel.best_ringtone.free2017.utils.AppConstants
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.formatNameValue
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import app.billing.BillingManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects billingManager when the fragment attaches, so it is ready before setup and the
 * click listeners run.
 */
@AndroidEntryPoint
class DialogPaywallRequestItem : Hilt_DialogPaywallRequestItem<PaywallRequestItemBinding>() {

    @Inject
    lateinit var billingManager: BillingManager

    /**
     * Scoped to the activity, so the purchase state set here is seen by the activity and any other
     * fragment using the same view model.
     */
    private val flowViewModel: RequestRingtoneFlowViewModel by activityViewModels()

    /**
     * Lazy without synchronization because it is read only on the main thread; missing arguments
     * become empty strings instead of null.
     */
    private val nameSong by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(ARG_NAME_SONG).orEmpty() }
    private val singer by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(ARG_SINGER).orEmpty() }

    /**
     * Set only in onBuySuccess and read in onDismiss, so a true result is never followed by a
     * false one.
     */
    private var isPurchasedSuccess: Boolean = false

    override fun getLayoutRes(): Int = R.layout.paywall_request_item

    /**
     * The dialog's own content view is an empty full-size LinearLayout; the window is made
     * transparent, full size and bottom-gravity, and uses the sheet animation style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogContext = context ?: requireContext()
        return Dialog(dialogContext).apply {
            val root = LinearLayout(dialogContext).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            setContentView(root)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                attributes.windowAnimations = R.style.SheetDialogAnimation
            }
            setCanceledOnTouchOutside(true)
        }
    }

    /**
     * setupData shows the current price first, and the observer then rewrites it once product
     * details arrive or change.
     */
    override fun setup() {
        setupData()
        setupClickListeners()
        setupObservers()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The dialog is recreated after a configuration change, so no result is posted; otherwise
        // the caller would read the rotation as the user declining.
        if (activity?.isChangingConfigurations == true) {
            super.onDismiss(dialog)
            return
        }

        super.onDismiss(dialog)
        // On success the true result has already been posted in onBuySuccess before
        // dismissAllowingStateLoss.
        if (!isPurchasedSuccess) {
            setFragmentResult(REQUEST_KEY, bundleOf(BUNDLE_KEY_BOUGHT to false))
        }
    }

    private fun setupData() {
        // For example, "Song" and "Artist" give "Song - Artist", only a singer of "Artist" gives
        // "Artist", and two empty values give an empty label.
        val songName = when {
            nameSong.isNotEmpty() && singer.isNotEmpty() -> "$nameSong - $singer"
            nameSong.isNotEmpty() -> nameSong
            singer.isNotEmpty() -> singer
            else -> ""
        }
        binding.tvNameSong.text = songName

        updatePrice()
    }

    private fun setupClickListeners() = with(binding) {

        btnBuy.setSafeClickListener {
            // Launching the billing flow needs an Activity, so a click while detached is ignored.
            val activity = activity ?: return@setSafeClickListener

            // VIP status is read at click time and picks both the tier for the event and the
            // product ID, matching the product whose price updatePrice shows.
            val isVip = billingManager.isVip()
            val selectedPackage = if (isVip) AppConstants.ProductTier.VIP else AppConstants.ProductTier.NOT_VIP_ITEM
            val productId =
                if (isVip) "com.tp.produce.item.vip" else "com.tp.produce.item.free"

            billingManager.buyConsumableIap(
                activity,
                productId,
                "",
                object : BillingManager.BuyResultListener {
                    override fun onStart() {
                        AppLogger.logInfo("RT-Payment: onStart")
                    }

                    override fun onPurchaseUpdate() {
                        AppLogger.logInfo("RT-Payment: onPurchaseUpdate")
                    }

                    override fun onBuySuccess(
                        purchaseToken: String,
                        activeUntilMillisec: Long
                    ) {
                        AppLogger.logInfo("RT-Payment: onBuySuccess: selectedPackage: $selectedPackage")

                        // The callback can arrive after the fragment has been removed; then
                        // nothing further happens, not even the event or the view model update.
                        if (!isAdded) return

                        // Must be set before dismissAllowingStateLoss, because onDismiss checks it
                        // to skip the false result.
                        isPurchasedSuccess = true
                        flowViewModel.onPaymentSuccess()
                        flowViewModel.consumeOneCreditRequest()
                        flowViewModel.recordIapEvent(
                            selectedPackage = selectedPackage,
                            statusBuy = true,
                        )

                        setFragmentResult(REQUEST_KEY, bundleOf(BUNDLE_KEY_BOUGHT to true))
                        dismissAllowingStateLoss()
                    }

                    override fun onBuyError(code: Int, message: String) {
                        AppLogger.logDebug("RT-Payment: onBuyError - code: $code, message: ${message}")

                        flowViewModel.recordIapEvent(
                            selectedPackage = selectedPackage,
                            statusBuy = false,
                            codeError = code,
                        )

                        // The error event is always recorded, but a user cancellation stays
                        // silent; other codes show a toast only while the fragment is attached.
                        if (code != BillingClient.BillingResponseCode.USER_CANCELED && isAdded) {
                            context?.let {
                                Toast.makeText(
                                    it,
                                    getString(R.string.payment_failed_please_try_again),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            )
        }

        // A tap on the root works like the close button: it records a not-bought event and
        // dismisses, and onDismiss then posts false.
        root.setSafeClickListener {
            val selectedPackage = if (billingManager.isVip()) AppConstants.ProductTier.VIP else AppConstants.ProductTier.NOT_VIP_ITEM
            flowViewModel.recordIapEvent(
                selectedPackage = selectedPackage,
                statusBuy = false,
            )
            dismissAllowingStateLoss()
        }

        // Same effect as tapping the root: a not-bought event, then dismissal, which posts false
        // through onDismiss.
        btnClose.setSafeClickListener {
            val selectedPackage = if (billingManager.isVip()) AppConstants.ProductTier.VIP else AppConstants.ProductTier.NOT_VIP_ITEM
            flowViewModel.recordIapEvent(
                selectedPackage = selectedPackage,
                statusBuy = false,
            )
            dismissAllowingStateLoss()
        }
    }

    private fun setupObservers() {
        // Observed with the fragment as lifecycle owner, so updates stop when the fragment is
        // destroyed and each emission rereads the whole map.
        billingManager.productDetailsInAppLiveData.observe(this) {
            updatePrice()
        }
    }

    /**
     * Looks up the formatted price in the product-details map by the product ID for the current
     * VIP state. If details are not loaded or have no one-time offer, it returns early and the
     * existing texts stay unchanged.
     */
    private fun updatePrice() {
        val isVip = billingManager.isVip()
        val productId = if (isVip) "com.tp.produce.item.vip" else "com.tp.produce.item.free"
        val priceText =
            billingManager.productDetailsInAppLiveData.value
                ?.get(productId)
                ?.oneTimePurchaseOfferDetails
                ?.formattedPrice

        if (priceText.isNullOrEmpty()) return

        val discountedPriceText = (getString(R.string.tv_lbl_item_only)).formatNameValue(priceText)
        // The button text is the buy_for string followed by tv_lbl_item_only formatted with the
        // price, while the offer label shows the bare price.
        binding.btnBuy.text = getString(R.string.buy_for) + discountedPriceText
        binding.tvOfferItemPrice.text = priceText
    }

    companion object {
        const val TAG = "DialogPaywallRequestItem"

        /**
         * The caller listens on REQUEST_KEY and reads BUNDLE_KEY_BOUGHT as a Boolean to learn the
         * outcome.
         */
        const val REQUEST_KEY = "request.key.paywall.item"
        const val BUNDLE_KEY_BOUGHT = "bundle.key.paywall.item.bought"

        private const val ARG_NAME_SONG = "arg_name_song"
        private const val ARG_SINGER = "arg_singer"

        /**
         * The values travel in the arguments Bundle, so they survive recreation of the fragment,
         * where constructor parameters would be lost.
         */
        @JvmStatic
        fun newInstance(nameSong: String, singer: String): DialogPaywallRequestItem {
            return DialogPaywallRequestItem().apply {
                arguments = Bundle().apply {
                    putString(ARG_NAME_SONG, nameSong)
                    putString(ARG_SINGER, singer)
                }
            }
        }

        /**
         * Shows the paywall dialog if necessary (not a VIP, fragment manager usable and fragment not already shown).
         * Returns `true` if the paywall was shown, `false` otherwise.
         */
        fun showIfNeeded(
            fragmentManager: FragmentManager,
            billingManager: BillingManager,
            nameSong: String,
            singer: String
        ): Boolean {
            if (billingManager.isVip()) {
                AppLogger.logInfo("RT-4304 Skip request item paywall: user is VIP")
                return false
            }

            // A show() after the state is saved would throw IllegalStateException, because show()
            // commits without allowing state loss.
            if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) {
                AppLogger.logInfo("RT-4304 Skip request item paywall: FragmentManager state is saved or destroyed")
                return false
            }

            // Looked up by TAG so that repeated requests don't stack a second paywall over one
            // already added.
            val existingFragment = fragmentManager.findFragmentByTag(TAG)
            if (existingFragment != null) {
                AppLogger.logInfo("RT-4304 Skip request item paywall: Fragment already shown")
                return false
            }

            newInstance(nameSong, singer).show(fragmentManager, TAG)
            return true
        }
    }
}
