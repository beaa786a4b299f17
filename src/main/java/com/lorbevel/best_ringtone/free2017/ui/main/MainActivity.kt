package com.lorbevel.best_ringtone.free2017.ui.main

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.ads.NotificationLifecycle
import com.lorbevel.best_ringtone.free2017.databinding.ActivityMainBinding
import com.lorbevel.best_ringtone.free2017.ui.adapter.MainHomeAdapter
import com.lorbevel.best_ringtone.free2017.ui.faq.FaqFragment
import com.lorbevel.best_ringtone.free2017.ui.detail.DetailActivity
import com.lorbevel.best_ringtone.free2017.utils.extensions.navigateToFragment
import com.lorbevel.best_ringtone.free2017.ui.dialog.exit.DialogExitApp
import com.lorbevel.best_ringtone.free2017.ui.dialog.rate.InviteRateAppDialog
import com.lorbevel.best_ringtone.free2017.ui.inivite_permission.InviteSettingSystemNotifyFragment
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.utils.extensions.gone
import com.lorbevel.best_ringtone.free2017.utils.extensions.visible
import app.domain.RingtoneStoreUseCase
import dagger.hilt.android.AndroidEntryPoint
import events.PremiumClickEvent
import events.RingDetailItem
import events.SetFlag
import events.ExitAppEvent
import events.OkState
import events.HideDialogCheckNetworkEvent
import events.InterAlarmState
import events.ShowNetworkDialogEvent
import events.ShowRateReviewEvent
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Home shell: the five tabs (Home, Search, Alarm, Library, User) in a pager driven by the bottom
 * navigation, and the container that the other screens open into. Rebuilt from its pieces in this
 * package.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var mobileId: String

    @Inject
    lateinit var notificationLifecycle: NotificationLifecycle

    @Inject
    lateinit var ringtoneStore: RingtoneStoreUseCase

    /**
     * activity_main: `viewPager` is a ViewPager2 (MainTabsAdapter, the five pages of MainHomeAdapter) above
     * `bottomNavigation`; [mainContainer] (id frContainer, added in onCreate) is the FrameLayout the other
     * screens open into, over the pager, and the one BaseFragment.openFragment adds into; `frameAds`,
     * `containerNativeCollapsible` + `ivClose` and `layoutInviteLogin`
     * (`btnAllowLogin`, `btnSkipLogin`) hold the banner, the collapsible native and the login invite.
     */
    val binding: ActivityMainBinding by lazy {
        SetContentViewBinding(this, R.layout.activity_main).invoke() as ActivityMainBinding
    }

    val viewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class, MainViewModelStore(this), MainViewModelFactory(this), MainViewModelExtras(null, this)
    )
    val navViewModel: SharedNavigationViewModel by ViewModelLazy(
        SharedNavigationViewModel::class, NavViewModelStore(this), NavViewModelFactory(this), NavViewModelExtras(null, this)
    )
    val userProfileViewModel: UserProfileViewModel by ViewModelLazy(
        UserProfileViewModel::class, UserProfileViewModelStore(this), UserProfileViewModelFactory(this),
        UserProfileViewModelExtras(null, this)
    )

    var isInternetNotAvailable = false
    var canShowAlertStateNetwork = true
    var isOpenBannerCollapsible = false
    var isStateCollapsible = false
    var openAlarmFromBanner = false
    val isCallShowIapHome = AtomicBoolean(false)

    private var networkCallback: NetworkCallbackImpl? = null

    /** The home page tab in view; HomeFragment reports it as the user switches tabs. */
    private var posTabHome = 0
    fun setPosTabHome(pos: Int) {
        posTabHome = pos
    }
    private lateinit var homeAdapter: MainTabsAdapter

    /**
     * Holds the screens opened over the tabs (NavigationCollector). activity_main has no container of
     * its own, so it is added over the whole layout here, with the id frContainer.
     */
    lateinit var mainContainer: FrameLayout
        private set

    override fun isSetupBilling(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        homeAdapter = MainTabsAdapter(this)
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = homeAdapter
        mainContainer = FrameLayout(this).apply {
            id = R.id.frContainer
            // A screen the system restores with the activity is back on the stack already.
            visibility = if (supportFragmentManager.backStackEntryCount > 0) View.VISIBLE else View.GONE
            // Above the tabs' raised bar, which would otherwise draw over and take the taps of a page's bottom.
            elevation = 16 * resources.displayMetrics.density
        }
        (binding.root as ViewGroup).addView(
            mainContainer,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // Screens opened over the tabs always go on the back stack: the container shows while one is open.
        supportFragmentManager.addOnBackStackChangedListener {
            mainContainer.visibility = if (supportFragmentManager.backStackEntryCount > 0) View.VISIBLE else View.GONE
        }
        // The invite-permission screen's Done and grant close it; a denial keeps it, as in DetailActivity.
        supportFragmentManager.setFragmentResultListener(InviteSettingSystemNotifyFragment.REQUEST_KEY_INVITE_SETTING, this) { _, b ->
            if (b.getString(InviteSettingSystemNotifyFragment.BUNDLE_KEY_ACTION) != InviteSettingSystemNotifyFragment.ACTION_DENIED) {
                navViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.GoBack)
            }
        }
        notificationLifecycle.initNotificationLifecycle(billingManager)
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            // The alarm item has no index of its own in toTabIndex.
            binding.viewPager.currentItem =
                if (item.itemId == R.id.bottomnav_alarm) MainHomeAdapter.PAGE_ALARM else item.itemId.toTabIndex()
            true
        }
        binding.ivClose.setOnClickListener {
            binding.containerNativeCollapsible.gone()
            binding.ivClose.gone()
            isStateCollapsible = false
        }
        openFromIntent()

        viewModel.onFetchDataOpenApp()
        viewModel.applicationOpenDate()
        viewModel.increaseOpenAppCount()
        viewModel.resetCountDownInDay()
        viewModel.checkAndResetTrialRequestMonth()
        viewModel.loadSingerImage()
        viewModel.fetchExchangeRates()
        viewModel.fetchAndUpdateRequestCredits()
        viewModel.syncPendingPurchasedSongs()
        viewModel.syncPendingRequestRings()

        lifecycleScope.launch { collectNavigation(this@MainActivity) }
        lifecycleScope.launch { observeWorldCupModeCoroutine(this@MainActivity) }
        lifecycleScope.launch { appSessionApp.isStartup().collect(AppSessionCollectorBlock(this@MainActivity)) }
        lifecycleScope.launch(ProfileExceptionHandler(CoroutineExceptionHandler)) {
            ProfileSetupBlock(this@MainActivity).execute()
        }
        lifecycleScope.launch { OpenAppCoroutine(this@MainActivity).execute() }
        lifecycleScope.launch { SaleOffAlertTask(this@MainActivity).execute() }
        lifecycleScope.launch { BannerPaddingTask(this@MainActivity).execute() }
        lifecycleScope.launch { goVipByAgeGroupOpenHomeCoroutine(this@MainActivity, viewModel.isCampaignUser()) }

        admanager.nativeHomeCollapsibleLive.observe(this) { nativeAd ->
            lifecycleScope.launch { loadNativeHomeCollapsibleCoroutine(this@MainActivity, nativeAd) }
        }
        billingManager.getVipStatus().observe(this) { isVip ->
            if (isVip) {
                lifecycleScope.launch { updateProfileBuyVipCoroutine(this@MainActivity) }
                lifecycleScope.launch { AdVisibilityUpdate(this@MainActivity).execute() }
            }
        }
        billingManager.getAccount().observe(this) { account ->
            if (account != null && billingPreferences.isLoginPending) {
                lifecycleScope.launch { GoogleLoginCallback(this@MainActivity).execute() }
            }
        }

        networkCallback = NetworkCallbackImpl(this).also {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).registerDefaultNetworkCallback(it)
        }
    }

    /** The extras SplashActivity hands on: the alarm tab, a search key, a request or a data screen. */
    private fun openFromIntent() {
        when {
            intent.getBooleanExtra(EXTRA_OPEN_TAB_ALARM, false) -> gotoTabAlarm()
            !intent.getStringExtra(EXTRA_KEY_SEARCH).isNullOrEmpty() ->
                binding.viewPager.currentItem = MainHomeAdapter.PAGE_SEARCH
            !intent.getStringExtra(EXTRA_ON_REQUEST).isNullOrEmpty() ->
                navViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.ToListRequestRingtone("notify", false))
            !intent.getStringExtra(EXTRA_ON_DATA).isNullOrEmpty() ->
                navViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.ToListCollection())
        }
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroy() {
        networkCallback?.let {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
        }
        super.onDestroy()
    }

    override fun callShowBannerAds() {
        if (preferencesNew.blockAds) return
        binding.frameAds.visible()
        admanager.loadBanner(
            adUnit = getAdaptiveBannerAdId(), container = binding.frameAds, showCollapsible = false,
            autoRefresh = true, impressionPositon = "home"
        )
    }

    override fun onBackPressed() {
        when {
            supportFragmentManager.backStackEntryCount > 0 -> super.onBackPressed()
            binding.viewPager.currentItem != MainHomeAdapter.PAGE_HOME -> gotoTabHome()
            else -> processExitDialog()
        }
    }

    /** The FAQ over the tabs (a rating of type 5 in BaseActivity.onDialogRateEvent). */
    fun onClickFaq() {
        navigateToFragment(FaqFragment(), mainContainer.id, mainContainer, "faq_tag", false)
    }

    fun gotoTabHome() {
        binding.viewPager.currentItem = MainHomeAdapter.PAGE_HOME
        binding.bottomNavigation.selectedItemId = R.id.bottomnav_list
    }

    fun gotoTabAlarm() {
        binding.viewPager.currentItem = MainHomeAdapter.PAGE_ALARM
        binding.bottomNavigation.selectedItemId = R.id.bottomnav_alarm
    }

    fun updateBottomNavTheme(isWorldMode: Boolean) {
        binding.bottomNavigation.setBackgroundColor(
            ContextCompat.getColor(this, if (isWorldMode) R.color.bottom_nav_world_cup else R.color.bottom_nav_default)
        )
    }

    fun showLayoutInviteLogin(scope: CoroutineScope) {
        if (billingManager.getAccount().value != null) return
        scope.launch {
            binding.layoutInviteLogin.visible()
            binding.btnAllowLogin.setOnClickListener {
                hideLayoutInviteLogin()
                loginOrLogout(true)
            }
            binding.btnSkipLogin.setOnClickListener { hideLayoutInviteLogin() }
        }
    }

    fun hideLayoutInviteLogin() {
        binding.layoutInviteLogin.gone()
    }

    fun showLayoutInviteVip(scope: CoroutineScope) {
        if (billingManager.isVip()) return
        scope.launch { processShowIapSaleOff(context = this@MainActivity, fromUI = "invite_vip") }
    }

    fun goVipByAgeGroup(fromUi: String) {
        processShowIapSaleOff(context = this, fromUI = fromUi)
        navViewModel.setMainIapFlowFinished(true)
    }

    /** Callers name the first flag logOut; true signs in, as in BaseActivity. */
    override fun loginOrLogout(logOut: Boolean, isDeleteAccount: Boolean) {
        super.loginOrLogout(logOut, isDeleteAccount)
    }

    suspend fun updateUserProfileLoginSuccess() {
        val profile = userProfileViewModel.createOrGetSaveProfileUser()
        profile.properties.email = billingManager.getSignedInEmail()
        userProfileViewModel.sendAccessProfileUser(profile)
    }

    fun showDialogCheckNetwork() {
        if (canShowAlertStateNetwork) showAlertNetworkLoss()
    }

    fun hideDialogNetwork() {
        EventBus.getDefault().post(HideDialogCheckNetworkEvent())
    }

    fun processExitDialog() {
        AppSessionMng.getInstance().paused = true
        DialogExitApp.newInstance().show(supportFragmentManager, "dialog_exit_app")
        lifecycleScope.launch { dismissAfterDelay(AppSessionMng.getInstance()) }
    }

    @Subscribe
    fun onBackDetailEvent(state: InterAlarmState) {
        lifecycleScope.launch { handleBackDetail(this@MainActivity, state) }
    }

    @Subscribe
    fun onShowNetworkDialogEvent(event: ShowNetworkDialogEvent) {
        showDialogCheckNetwork()
    }

    @Subscribe
    fun onExitAppEvent(event: ExitAppEvent) {
        finish()
    }

    /** The exit dialog's answer: Yes leaves the app. */
    @Subscribe
    fun onExitDialogResult(state: OkState) {
        if (state.isOk) finish()
    }

    @Subscribe
    fun onPremiumClickEvent(event: PremiumClickEvent) {
        processShowIapSaleOff(context = this, fromUI = "premium_collection")
    }

    /** A ringtone row tapped in a list over the tabs (RingtoneAdapter) opens its detail. */
    @Subscribe
    fun onRingDetailItem(event: RingDetailItem) {
        DetailActivity.launch(this, event.ringDetail, event.adapterHashCodeValue, event.uiType)
    }

    /** The detail left for the rate flow (DetailActivity.canShowRate): the rate invitation opens here. */
    @Subscribe(sticky = true)
    fun onRateFlowEvent(event: SetFlag) {
        EventBus.getDefault().removeStickyEvent(event)
        InviteRateAppDialog.newInstance().show(supportFragmentManager, null)
    }

    /** The rate flow's can't-find popup chose a request (rate dialog 7): the request list opens, as for a request notification. */
    @Subscribe
    fun onShowRateReviewEvent(event: ShowRateReviewEvent) {
        navViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.ToListRequestRingtone("notify", false))
    }

    companion object {
        const val EXTRA_OPEN_TAB_ALARM = "IntentOpenTabAlarm"
        const val EXTRA_KEY_SEARCH = "keysearch:"
        const val EXTRA_ON_REQUEST = "onRequest"
        const val EXTRA_ON_DATA = "onData"
    }
}
