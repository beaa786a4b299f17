/*
 * Hosts the ringtone detail screen in a single fragment container. It picks the first fragment
 * from the intent's UI-origin extra, then swaps fragments in response to the view model's navFlow
 * events. Fragment result listeners send user actions back into the view model, which in turn
 * emits further navigation events. Several navigations first try to show an interstitial through
 * processShowInter, and the follow-up action runs only once the activity is started again. The
 * activity is registered on EventBus between onCreate and onDestroy so it can react to
 * connectivity changes.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.whenStarted
import app.ads.config.AdConfig
import app.tracking.FirebaseAnalyticHelper
import ads2.RewardedAdListener
import intents.addExtra
import intents.applyDefaults
import intents.startWith
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.databinding.ActivityDetailBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseActivity
import com.lorbevel.best_ringtone.free2017.ui.detail.listset.RelatedListDetailFragment
import com.lorbevel.best_ringtone.free2017.ui.dialog.OptionSetRingSuccessFragment
import com.lorbevel.best_ringtone.free2017.ui.dialog.SetRingSuccessFragment
import com.lorbevel.best_ringtone.free2017.ui.faq.FaqFragment
import com.lorbevel.best_ringtone.free2017.ui.inivite_permission.InviteSettingSystemNotifyFragment
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.addFragment
import com.lorbevel.best_ringtone.free2017.utils.extensions.orDefaultText
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.gson.Gson
import com.tp.tracking.event.ScreenName
import com.tp.tracking.event.UIType
import dagger.hilt.android.AndroidEntryPoint
import events.ConnectedState
import events.SetFlag
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class DetailActivity : Hilt_DetailActivity() {
    /**
     * Scoped to this activity by viewModels(), so it and its pending navigation state survive
     * configuration changes that recreate the activity.
     */
    private val viewModel: DetailViewModel by viewModels()
    /**
     * Inflates the layout and sets it as the content view on first access; onCreate touches it
     * before any fragment transaction so fragment_container already exists when fragments are
     * placed in it.
     */
    private val binding: ActivityDetailBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_detail)
    }

    /**
     * When true, the next onResume clears the flag and finishes the activity.
     */
    private var isFinish  = false


    /**
     * popBackStack after onSaveInstanceState throws IllegalStateException, so the pop is skipped
     * entirely while the state is saved.
     */
    private fun closeCurrentFragmentSafely() {
        if (supportFragmentManager.isStateSaved) return
        supportFragmentManager.popBackStack()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        binding.lifecycleOwner = this

        // After a recreation the FragmentManager restores the previous fragment itself, so placing
        // the initial one again would put a second fragment on top of it.
        if (savedInstanceState == null) {
            handlerOpenDetailFragment()
        }
        // Both setups run on every creation, including recreations, because they are tied to this
        // instance's lifecycle and are not restored with saved state.
        setupNavigation()
        setupFragmentResultListeners()

        // SCREEN
        eventTrackingManager.logGoToScreen(ScreenName.DETAIL.value)
        appSessionApp.trackScreen(ScreenName.DETAIL)

    }

    override fun handleAfterGoToWriteSetting() {
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticHelper.getInstance().logScreenView(screenName = "DetailScreen")

        // Clearing the flag before finish keeps a later resume from finishing the activity a
        // second time.
        if (isFinish) {
            isFinish = false
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // onDestroy also runs on configuration changes, while the view model survives them, so the
        // session ends and the option flow resets only when the destroy is not a recreation.
        if (!isChangingConfigurations) {
            appSessionApp.endSession()
            viewModel.resetOptionSetFlow()
        }
        showSaleOffDetailListener = null
    }

    // Finishes and signals the rate flow when it has not been handled yet
    private fun canShowRate(): Boolean {
        // The rate path is taken only when rateAppKey is false, the session is not yet enabled and
        // the splash has been shown; it then sets enabled and fetching, so on a later call enabled
        // is already true, the method returns false and the caller falls through to the
        // interstitial.
        if (!preferencesNew.rateAppKey) {
            if (!AppSessionMng.getInstance().enabled && AppSessionMng.getInstance().splashShown) {
                AppSessionMng.getInstance().enabled = true
                AppSessionMng.getInstance().fetching = true
                finish()
                EventBus.getDefault().postSticky(SetFlag(false))
                return true
            }
        }
        return false
    }

    override fun isSupportGoogleLogin(): Boolean {
        return true
    }

    override fun isSetupBilling(): Boolean {
        return true
    }

    override fun finish() {
        super.finish()
        // isFinishing is checked after super.finish so the exit animation is applied only when the
        // finish actually took effect.
        if (isFinishing) {
            overridePendingTransition(0, R.anim.animation_leave)
        }
    }

    override fun callShowBannerAds() {
        super.callShowBannerAds()

    }

    override fun callHideBannerAds() {
        super.callHideBannerAds()

    }


    /** move from detail to detail in list **/
    private fun handActionOpenDetail(it: Boolean) {
        // whenStarted suspends the block until the lifecycle is STARTED, so the commit below
        // cannot happen after the state has been saved.
        lifecycleScope.launch {
            lifecycle.whenStarted {
                val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
                val detailFragment = DetailFragment.newInstance(isRelatedList = it)
                val transaction = supportFragmentManager.beginTransaction()
                // Coming from the related list, the list is hidden rather than replaced, so it
                // keeps its view and state and reappears when this back stack entry is popped.
                if (currentFragment is RelatedListDetailFragment) {
                    transaction.hide(currentFragment)
                    transaction.add(R.id.fragment_container, detailFragment)
                } else {
                    transaction.replace(R.id.fragment_container, detailFragment)
                }
                transaction.addToBackStack(DetailFragment::class.java.simpleName)
                transaction.commit()
                // SCREEN
                eventTrackingManager.logGoToScreen(ScreenName.DETAIL.value)
            }
        }
    }

    private fun handlerOpenDetailFragment() {
        // The first fragment is placed without a back stack entry, so it is the root and a
        // NavEvent.Back with an empty back stack leaves it in place; if anything here throws, the
        // error is only logged and the container stays empty.
        try {
            // A missing extra falls back to UIType.HOME.value, which leads to the plain
            // DetailFragment branch.
            val uiType = intent.getStringExtra(EXTRA_DETAIL_FROM_UI).orDefaultText(UIType.HOME.value)
            // Both the literal "REQUEST_LIST" and the UIType.REQUEST_LIST value open the request
            // variant; every other origin opens DetailFragment with that origin passed through.
            val fragment = when (uiType) {
                "REQUEST_LIST", UIType.REQUEST_LIST.value -> DetailRequestFragment.newInstance(isRelatedList = false, fromUi = uiType)
                else -> {
                    DetailFragment.newInstance(isRelatedList = false, fromUi = uiType)
                }
            }
            // open fragment

            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit()

        } catch (ex: Exception) {
            AppLogger.logDebug("Error handlerOpenDetailFragment: ${ex.localizedMessage}")
        }
    }

    /**
     * Called by EventBus for each ConnectedState post. On a disconnect, playback that is running
     * is paused, and otherwise the player is stopped.
     */
    @Subscribe
    fun onNetworkChanged(event: ConnectedState) {
        if (event.isConnected) {
            showAlertNetworkAvailable()
        } else {
            showAlertNetworkLoss()
            if (ringtonePlayer.isPlaying()) {
                ringtonePlayer.pausePlayback()
            } else {
                ringtonePlayer.stopPlayer()
            }
        }
    }

    /**
     * The rate flow takes priority: when it finishes the activity, no interstitial is attempted.
     */
    fun showRateAppOrInter() {
        if (canShowRate()) return

        processShowInter({ finish() }, "back_detail")
    }


    /**
     * Premium users, or a disabled AdConfig.onboardingEnabled, get the callback straight away with
     * no ad. Otherwise playback is stopped first and the callback runs when the ad is dismissed,
     * fails to show or is not shown. An impression alone never runs it.
     */
    private fun processShowInter(callBack: (() -> Unit)? = null, positionAds: String) {
        if (billingManager.isPremium() || !AdConfig.onboardingEnabled) {
            safeInvokeCallback(callBack)
            return
        }
        ringtonePlayer.stopIfPlaying()
        admanager.showInter(this@DetailActivity, object : RewardedAdListener() {
            override fun onAdDismissed() {
                super.onAdDismissed()
                safeInvokeCallback(callBack)
            }
            override fun onAdFailedToShow(adError: FullScreenContentError) {
                super.onAdFailedToShow(adError)
                safeInvokeCallback(callBack)
            }
            override fun onAdImpression() {
                super.onAdImpression()
            }
            override fun onAdNotShown() {
                super.onAdNotShown()
                safeInvokeCallback(callBack)
            }
        }, adsPosition = positionAds)
    }

    /**
     * A null callback does nothing; otherwise the block is deferred until the lifecycle is
     * STARTED, so the fragment transactions and finish calls it contains run in a valid state even
     * if the ad closed while the activity was stopped.
     */
    private fun safeInvokeCallback(callback: (() -> Unit)?) {
        callback?.let { block ->
            lifecycleScope.launch {
                lifecycle.whenStarted {
                    block()
                }
            }
        }
    }

    companion object {
        /**
         * Static, so the value set by launch stays for the whole process, across every
         * DetailActivity instance, until the next launch overwrites it.
         */
        private var adapterHashCodeValue = -1
        /**
         * Process-wide list shared through the companion; it is not cleared by any code in this
         * class.
         */
        internal var listRingtone = arrayListOf<Ringtone>()
        const val EXTRA_DETAIL_FROM_UI = "extra_detail_from_ui"


        /**
         * A null or non-Activity context makes this a no-op. The ringtone is sent as a Gson JSON
         * string under "ringtone_detail". SINGLE_TOP delivers the intent to onNewIntent when a
         * DetailActivity is already on top, and the enter transition is applied only when the
         * caller is MainActivity.
         */
        fun launch(
            context: Context?,
            ringDetail: Ringtone,
            adapterValue: Int,
            fromUi: String
        ) {
            (context as? Activity)?.let { safeContext ->
                val intent = Intent(safeContext, DetailActivity::class.java).applyDefaults()
                intent.addExtra("ringtone_detail" to Gson().toJson(ringDetail))
                intent.addExtra(EXTRA_DETAIL_FROM_UI to fromUi)
                adapterHashCodeValue = adapterValue
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.startWith(safeContext)
                (context as? MainActivity)?.overridePendingTransition(
                    R.anim.animation_enter, android.R.anim.fade_out
                )
            }
        }

        const val TAG = "DetailActivity"

    }


    /**
     * repeatOnLifecycle collects navFlow only while STARTED, cancels the collection on stop and
     * restarts it on the next start, so no transaction is attempted while the activity is stopped.
     */
    private fun setupNavigation() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navFlow.collect { nav ->
                    when (nav) {
                        is DetailViewModel.NavEvent.Back -> {
                           ringtonePlayer.stopPlayer()
                            // A pop happens only when there is an entry to pop and the state is
                            // not saved; on the root fragment, Back just stops playback.
                            if (supportFragmentManager.backStackEntryCount > 0 && !supportFragmentManager.isStateSaved) {
                                supportFragmentManager.popBackStack()
                            }
                        }
                        DetailViewModel.NavEvent.BackFromRelatedList -> {
                            ringtonePlayer.stopPlayer()
                            // The return from the related list waits for the interstitial outcome,
                            // and only then asks the view model to go back.
                            processShowInter({
                                viewModel.goBack()
                            },"back_list_suggestion")
                        }
                        DetailViewModel.NavEvent.BackShowInterAndHome -> {
                            ringtonePlayer.stopPlayer()
                            showRateAppOrInter()
                        }
                        DetailViewModel.NavEvent.BackToMainAndAlarm -> {
                            ringtonePlayer.stopPlayer()
                            // The exit event is posted before finishing so subscribers that are
                            // still alive receive it while this activity closes.
                            EventBus.getDefault().post(events.ExitEvent())
                            finish()
                        }
                        DetailViewModel.NavEvent.BackToMainAndHome -> {
                            ringtonePlayer.stopPlayer()
                            // Same order as the alarm case, but posts ExitAllEvent instead of
                            // ExitEvent.
                            EventBus.getDefault().post(events.ExitAllEvent())
                            finish()
                        }
                        is DetailViewModel.NavEvent.ToDetailFragmentFromList -> {
                            ringtonePlayer.stopPlayer()
                            // mở detail ringtone
                            processShowInter({
                                handActionOpenDetail(true)
                            }, "click_list_suggestion")
                        }
                        DetailViewModel.NavEvent.OpenFaq -> {
                            ringtonePlayer.stopPlayer()
                            // FAQ is added without a back stack entry, so a back stack pop does
                            // not remove it.
                            addFragment(FaqFragment(), R.id.fragment_container, addToBackstack = false, backstackTag = null)
                        }

                        is DetailViewModel.NavEvent.RequestExitApp -> {
                            AppLogger.logInfo("RT-3512, canShowInviteVip:${nav.canShowInviteVip}")
                            showRateAppOrInter()
                        }

                        is DetailViewModel.NavEvent.ToSetRingSuccess -> {
                            // Same hide-or-replace choice as handActionOpenDetail. firstRingType
                            // falls back to 3 when no type has been selected, and the completed
                            // types are copied into an ArrayList for the fragment arguments.
                            val current =
                                supportFragmentManager.findFragmentById(R.id.fragment_container)
                            val fragment = SetRingSuccessFragment.newInstance(
                                typeSetFinish = nav.type,
                                caseAlarmSpecial = nav.caseAlarmSpecial,
                                firstRingType = viewModel.getFirstSelectedType() ?: 3,
                                noSetType = ArrayList(viewModel.getCompletedTypes())
                            )
                            val transaction = supportFragmentManager.beginTransaction()
                            if (current is RelatedListDetailFragment) {
                                transaction.hide(current)
                                transaction.add(R.id.fragment_container, fragment)
                            } else {
                                transaction.replace(R.id.fragment_container, fragment)
                            }
                            transaction.addToBackStack(SetRingSuccessFragment::class.java.simpleName)
                            // commitAllowingStateLoss still commits when the state is already
                            // saved, at the cost that this transaction can be lost if the activity
                            // is later restored.
                            transaction.commitAllowingStateLoss()
                        }

                        is DetailViewModel.NavEvent.ToOptionSetRingSuccess -> {
                            val fragment = OptionSetRingSuccessFragment.newInstance(
                                type = nav.type,
                                optionName = nav.nameRing
                            )
                            val transaction = supportFragmentManager.beginTransaction()
                            // Always a replace, even over the related list, so the previous
                            // fragment's view is destroyed and rebuilt when the entry is popped.
                            transaction.replace(R.id.fragment_container, fragment)
                            transaction.addToBackStack(OptionSetRingSuccessFragment::class.java.simpleName)
                            transaction.commitAllowingStateLoss()
                        }

                        is DetailViewModel.NavEvent.ToRelatedList -> {
                            val fragment = RelatedListDetailFragment.newInstance(
                                typeId = nav.type,
                                isDetail = nav.fromDetail
                            )
                            // The related list replaces the current fragment and gets its own back
                            // stack entry, so popping it brings the previous fragment back.
                            supportFragmentManager.beginTransaction()
                                .replace(R.id.fragment_container, fragment)
                                .addToBackStack(RelatedListDetailFragment::class.java.simpleName)
                                .commitAllowingStateLoss()
                        }

                        is DetailViewModel.NavEvent.ToInviteSettingSystem -> {
                            val inviteFragment = InviteSettingSystemNotifyFragment.newInstance(
                                openFrom = nav.openFrom, notifyFromUi = nav.notifyFromUi
                            )
                            // Added with a named back stack entry, so "action.closed" can remove
                            // it through closeCurrentFragmentSafely.
                            addFragment(
                                inviteFragment,
                                R.id.fragment_container,
                                addToBackstack = true,
                                backstackTag = "invite_setting_system_notify_tag"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Each listener is bound to this activity's lifecycle, so results are delivered only while it
     * is at least STARTED and the listeners are removed on destroy.
     */
    private fun setupFragmentResultListeners() {
        // related → detail
        supportFragmentManager.setFragmentResultListener(
            "request_key_related_list", this
        ) { _, bundle ->
            when (bundle.getString("bundle_key_action")) {
                "action_request_back" -> {
                    try {
                        // If going back through the view model throws, the current fragment is
                        // popped directly so the user is not left stuck.
                        viewModel.goBackFromRelatedList()
                    } catch (e: Exception) {
                        AppLogger.logDebug("DetailActivity onBack error: ${e.message}")
                        closeCurrentFragmentSafely()
                    }
                }

                "action_request_open_list" -> {
                    // Reuses the list-to-detail path, which shows an interstitial before opening
                    // the detail fragment.
                    viewModel.openDetailFragmentFromList(isCallFromRequestRing = true)
                }
            }
        }

        // detail → set ring success
        supportFragmentManager.setFragmentResultListener(
            "request.key.set_ring_success",
            this
        ) { _, bundle ->
            when (bundle.getString("bundle.key.action")) {
                "action.done" -> {
                    // Routes "done" through the view model, which leads to the
                    // rate-or-interstitial exit.
                    viewModel.requestBackShowInterAndToHome()
                }

                "action.open_related" -> {
                    // getInt returns 0 when the key is absent, so a result without a type opens
                    // the related list with type 0.
                    val openRelatedType = bundle.getInt("bundle.key.open_related_type")
                    viewModel.openRelatedList(openRelatedType)
                }
            }
        }

        supportFragmentManager.setFragmentResultListener(
            "request.key.invite_setting",
            this
        ) { _, bundle ->
            when (bundle.getString("bundle.key.action")) {
                "action.granted" -> {
                    // A granted permission goes straight to the success screen; "action.denied" is
                    // accepted but does nothing.
                    viewModel.openSuccessScreen(0, true)
                }

                "action.closed" -> {
                    // Closing pops the invite fragment's back stack entry unless the state is
                    // already saved.
                    closeCurrentFragmentSafely()
                }

                "action.denied" -> {
                }
            }
        }
    }
}
