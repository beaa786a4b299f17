/*
 * Shows the user tab, which covers the Google sign-in state, an in-app purchase promo card, a list
 * of other apps, and entry points to settings, feedback, account details and ringtone requests. In
 * onViewCreated, setUpView attaches click handlers and LiveData observers bound to
 * viewLifecycleOwner, and the fragment then registers with EventBus; onDestroyView unregisters it.
 * Billing manager LiveData drives the VIP, trial-eligibility and price display. The signed-in
 * account LiveData switches between login and profile views and updates the stored JSON profile.
 * All screen changes go through the activity-scoped SharedNavigationViewModel.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.fragments

import app.ads.config.AdConfig
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.android.billingclient.api.ProductDetails
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.ObjectProfile
import com.lorbevel.best_ringtone.free2017.databinding.FragmentUserBinding
import com.lorbevel.best_ringtone.free2017.ui.account.InfoAccountFragment
import com.lorbevel.best_ringtone.free2017.ui.adapter.MoreAppAdapter
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogSendFeedback
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.ui.main.MainViewModel
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.CommonUtils
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.tp.inappbilling.utils.BillingLogger
import com.tp.inappbilling.utils.BillingUtils
import com.tp.tracking.event.StatusType
import iap.DefaultValues
import dagger.hilt.android.AndroidEntryPoint
import events.BackHomeState
import events.UserNameHolder
import app.tracking.FirebaseAnalyticHelper

@AndroidEntryPoint
class UserFragment : Hilt_UserFragment<FragmentUserBinding>(), View.OnClickListener {
    /**
     * Set to true when the promo card starts a purchase in processIAP.
     */
    private var isClickIap: Boolean = false
    private var isSignGoogle: Boolean = false
    /**
     * Mirrors the last value passed to setMenuVisibility, so onBackFromRequest pops the back stack
     * only while this fragment is the visible menu page.
     */
    private var isMeniVisibility = false
    /**
     * True only between a tap on tvLogin and the next account emission, so the success toast and
     * the login tracking event fire once per user-started attempt rather than on every observer
     * update.
     */
    private var isClickLogIn: Boolean = false
    /**
     * Null until an account is signed in; onClick passes it to callApiPurchaseHistory.
     */
    private var emailAccount: String? = null
    /**
     * viewModel is scoped to this fragment, while navViewModel is shared with the host activity so
     * the activity can act on navigation events.
     */
    val viewModel: MainViewModel by viewModels()
    private val navViewModel: SharedNavigationViewModel by activityViewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_user


    /**
     * Delivered only while registered, between the end of onViewCreated and the start of
     * onDestroyView.
     */
    @Subscribe
    @Suppress("unused")
    fun onBackFromRequest(state: BackHomeState) {
        if (state.isBackHome && isMeniVisibility) {
            navViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.PopBackStack)
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        isMeniVisibility = menuVisible
    }

    private fun setUpView() {
        binding.apply {
            requestNewRingtone.setOnClickListener(this@UserFragment)
            settings.setOnClickListener(this@UserFragment)
            sendFeedback.setOnClickListener(this@UserFragment)
            tvLogin.setOnClickListener(this@UserFragment)
            ivNextToSetting.setOnClickListener(this@UserFragment)
            layoutInfo.setOnClickListener(this@UserFragment)
            moreAppAdapter = MoreAppAdapter(1)
            // The list is shown only for a non-VIP user with a non-empty app list and
            // AdConfig.consentGiven false; otherwise the observer returns without hiding anything,
            // leaving the current visibility as it is.
            AppSessionMng.getInstance().appsLiveData.observe(viewLifecycleOwner) { apps ->
                if (billingManager.isVip() || apps.isEmpty() || AdConfig.consentGiven) return@observe
                layoutMoreApp.isVisible = true
                moreAppAdapter?.setMoreAppList(apps)
            }
            // With monetization disabled, the user is treated as VIP for ads and both promo areas
            // are hidden whatever isVip says. Otherwise the ad manager follows isVip, but false
            // never re-shows the hidden layouts.
            billingManager.getIsVipLiveData().observe(viewLifecycleOwner) { isVip: Boolean ->
                if (!appSessionApp.isMonetizationEnabled()) {
                    admanager.setVip(true)
                    layoutIapRootAb.isVisible = false
                    layoutMoreApp.isVisible = false
                    return@observe
                }
                admanager.setVip(isVip)
                if (isVip) {
                    layoutIapRootAb.isVisible = false
                    layoutMoreApp.isVisible = false
                }
            }
            // The observers and the promo click handler are attached last, after the view-level
            // listeners above.
            setUpObservers()
            setOnClickListener()
        }
    }

    private fun setUpObservers() {
        // A non-null account means signed in: the session is locked, the email is kept for
        // purchase-history calls, and the profile views replace the login button. Null reverses
        // all of this.
        billingManager.signedInAccountLiveData.observe(viewLifecycleOwner) { account ->
            if (account != null) {
                isSignGoogle = true
                AppSessionMng.getInstance().locked = true
                emailAccount = account.email

                // The saved profile JSON is read, updated with the account fields and the current
                // GMT offset, and written back; if parsing yields null, the stored profile is left
                // untouched.
                val jsonProfile = preferencesNew.profileUserNew
                val objProfile: ObjectProfile? =
                    Gson().fromJson(jsonProfile, ObjectProfile::class.java)
                objProfile?.let { mProfile ->
                    mProfile.properties.email = account.email
                    mProfile.properties.photoUrl = account.photoUrl.toString()
                    mProfile.properties.displayName = account.displayName
                    mProfile.properties.timezone = CommonUtils.getGmtOffsetString()

                    val objectJson = Gson().toJson(mProfile)
                    preferencesNew.profileUserNew = objectJson
                }

                // Glide falls back to the default user icon if loading the photo fails.
                if (account.photoUrl != null) {
                    Glide.with(this).load(account.photoUrl).error(R.drawable.icon_user_new)
                        .into(binding.iconUser)
                } else {
                    binding.iconUser.setImageResource(R.drawable.icon_user_new)
                }
                binding.tvUserName.text = account.displayName
                binding.tvEmail.text = account.email
                binding.profileName.isVisible = false
                binding.layoutInfo.isVisible = true
                binding.tvLogin.isVisible = false
                binding.ivNextToSetting.isVisible = true

                // Runs only while attached to an activity; the stored name and email are saved and
                // the EventBus name broadcast is sent only for a login the user started here.
                activity?.let { ctx ->
                    if (isClickLogIn) {
                        isClickLogIn = false
                        Toast.makeText(ctx, R.string.home_text_login_success, Toast.LENGTH_SHORT)
                            .show()
                        (ctx as? MainActivity)?.hideLoading()
                        preferencesNew.userName = account.displayName ?: ""
                        preferencesNew.userEmail = account.email ?: ""
                        EventBus.getDefault().post(UserNameHolder(account.displayName ?: ""))
                        eventTrackingManager.logEmailLogin(
                            StatusType.OK,
                            "personal",
                            StatusType.CANCEL
                        )
                    }
                }
            } else {
                isSignGoogle = false
                AppSessionMng.getInstance().locked = false
                binding.profileName.isVisible = true
                binding.layoutInfo.isVisible = false
                binding.tvLogin.isVisible = true
                binding.ivNextToSetting.isVisible = false

                binding.iconUser.setImageResource(R.drawable.icon_user_default)

                // An empty name is broadcast so that subscribers clear any displayed user name
                // after sign-out.
                EventBus.getDefault().post(UserNameHolder(""))
                // A failed login is tracked only when the user tapped login; a plain signed-out
                // state logs nothing.
                if (isClickLogIn) {
                    isClickLogIn = false
                    eventTrackingManager.logEmailLogin(
                        StatusType.NOK,
                        "personal",
                        StatusType.CANCEL
                    )
                }
            }
        }

        // When the view model reports that the account check failed, the activity is asked to log
        // out via loginOrLogout(false); a false value is ignored.
        viewModel.statusCheckAccNotExitsLiveData.observe(viewLifecycleOwner) { isCheckFail ->
            if (!isCheckFail) return@observe
            (activity as? MainActivity)?.loginOrLogout(false)
        }
        setupIapInfo()
    }

    private fun setUpShowIapLayout() {
        // For example, a non-VIP user with an active sale or trial and no consent flag gets true,
        // so the promo root is shown; a VIP always gets false.
        val mAb2 = billingManager.isVip().not()
                && billingManager.isSaleOrTrialActive()
                && !AdConfig.consentGiven
        binding.layoutIapRootAb.isVisible = mAb2
        // Only the root's visibility decides whether the card appears; the inner container is
        // always set visible.
        binding.containerIapAb2.isVisible = true
    }

    private fun setupIapInfo() {
        // Only a true eligibility value recomputes the promo visibility; false leaves it
        // unchanged.
        billingManager.getTrialEligibleLiveData().observe(viewLifecycleOwner) { isEligible ->
            if (!isEligible) return@observe
            setUpShowIapLayout()
        }
        billingManager.getIapPackages().observe(viewLifecycleOwner) { map ->
            val key = if (BillingLogger.isPromoActive()) "com.tp.produce.yearly_hlw26_20" else "com.tp.produce.one_year"
            val product = map[key] as ProductDetails?

            product?.let {
                try {
                    // A promo uses the premium trial price and otherwise the free-trial pack
                    // price; any exception is logged and the text stays unchanged.
                    val pack =
                        if (BillingLogger.isPromoActive()) BillingUtils.getPricePremiumTrial(it)
                        else BillingUtils.getPricePackFreeTrial(it)
                    pack?.let {
                        setTextPricePackFreeTrail(binding.tvPriceAb2, it.formattedPrice)
                    }
                } catch (e: Exception) {
                    AppLogger.logError(null, "Error setupIapInfo UserFragment: ${e.message}")
                }
            }
        }
    }

    private fun setTextPricePackFreeTrail(textView: TextView, price: String?) {
        // A null price leaves the view's existing text in place.
        if (price == null) return
        val temp = getString(R.string.pack_free_trail_with_price)
        // The price is inserted into the placeholder of the localized format string.
        val fullText = String.format(temp, price)

        textView.text = fullText
    }

    private fun setOnClickListener() {
        binding.apply {
            // Taps on the promo container are routed into processIAP.
            containerIapAb2.setSafeClickListener {
                processIAP(it)
            }
        }
    }

    private fun processIAP(view: View) {
        // Returns before touching any state if the fragment is no longer attached.
        val activity = activity ?: return
        isClickIap = true
        // The tapped view's bounds are passed along with the purchase request.
        val viewBounds = CommonUtils.getViewBounds(view)
        // On a successful purchase, postValue sends true to resultLiveData, which is safe from any
        // thread, and the dot indicator is turned off.
        billingManager.buyConsumableIap(activity, true,
            DefaultValues.getIapSource(), viewBounds = viewBounds,
            skuPurchasedListener = {
                AppSessionMng.getInstance().resultLiveData.postValue(true)
                preferencesNew.canShowIconDot = false
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        // Registered after the views and observers exist, so EventBus handlers can safely touch
        // the binding.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        // Unregistering before super pairs with the registration in onViewCreated, so a recreated
        // view can register again without a duplicate-subscriber error.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    private fun showDialogFeedback() {
        val newDialog = DialogSendFeedback.newInstance()
        newDialog.show(requireActivity().supportFragmentManager, "DialogSendFeedback")
    }

    override fun onClick(v: View?) {
        // Taps are ignored once the fragment has lost its activity.
        if (v == null || activity == null) return
        when (v.id) {
            R.id.layoutInfo, R.id.ivNextToSetting -> {
                // Purchase history is requested for the stored email before the account info
                // screen opens; these views are shown only while signed in.
                viewModel.callApiPurchaseHistory(emailAccount)
                openFragment(InfoAccountFragment.newInstance())
            }

            R.id.tvLogin -> {
                // The flag is set before the sign-in flow starts so that the account observer can
                // tell this attempt came from the user.
                isClickLogIn = true
                (activity as? MainActivity)?.loginOrLogout(true, false)
            }

            R.id.settings -> {
                navViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.ToSettingScreen())
            }

            R.id.sendFeedback -> {
                showDialogFeedback()
            }

            R.id.requestNewRingtone -> {
                navViewModel.navigateTo(
                    SharedNavigationViewModel.NavigationEvent2.OpenSection(
                        "profile",
                        false
                    )
                )

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A screen view is logged on every resume while the fragment is attached.
        if (activity != null) {
            FirebaseAnalyticHelper.getInstance().logScreenView("UserScreen")
        }
    }
}
