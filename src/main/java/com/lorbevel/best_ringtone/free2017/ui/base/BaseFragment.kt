/*
 * Base class for data-binding fragments: onCreateView inflates getLayoutRes() into _binding, and
 * getBinding()/binding expose it afterwards. It also provides navigation helpers that add
 * fragments to the activity's support fragment manager and close them after a short delay, an
 * interstitial-ad wrapper that hands control back through a callback, and toast and keyboard
 * helpers. None of the lateinit services is assigned here, so each must be set before any method
 * that reads it runs, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.lorbevel.best_ringtone.free2017.ui.base

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.AnimRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo
import com.lorbevel.best_ringtone.free2017.ui.dialog.SetRingSuccessFragment
import com.lorbevel.best_ringtone.free2017.ui.faq.FaqFragment
import com.lorbevel.best_ringtone.free2017.ui.main.categorydetail.CategoryDetailFragment
import com.lorbevel.best_ringtone.free2017.ui.policy.PolicyFragment
import com.lorbevel.best_ringtone.free2017.ui.search.SearchFragment
import com.lorbevel.best_ringtone.free2017.ui.search.SearchResultFragment
import com.lorbevel.best_ringtone.free2017.ui.setting.SettingFragment
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.CommonUtils
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import ads2.AdManager
import ads2.BaseAdLoader
import ads2.RewardedAdListener
import analytics.events.AnalyticsTracker
import app.ads.AdIds
import app.billing.BillingManager
import app.config.ConfigManager
import app.playback.RingtonePlayer
import app.prefs.RingtonePreferences
import monitoring.MetricsLoggerHelper
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseFragment<DB : ViewDataBinding> : Fragment() {
    /**
     * Null until onCreateView runs init, so any binding access before that point fails.
     */
    open var _binding: DB? = null
    lateinit var appSessionApp: AppSessionApp
    lateinit var admanager: AdManager
    lateinit var preferencesNew: RingtonePreferences
    lateinit var eventTrackingManager: AnalyticsTracker
    lateinit var tpMetricsLoggerHelper: MetricsLoggerHelper

    var bannerLoader: BaseAdLoader? = null

    lateinit var billingManager: BillingManager
    lateinit var configManager: ConfigManager<CommonInfo>

    lateinit var ringtonePlayer: RingtonePlayer

    companion object{
        const val TAG = "BaseFragment"
    }

    @LayoutRes
    abstract fun getLayoutRes(): Int

    /**
     * The !! throws NullPointerException before onCreateView has run; because the method is open,
     * an override also changes what binding returns.
     */
    open fun getBinding(): DB {
        return _binding!!
    }

    /** The same binding, under the name the subclasses read. */
    val binding: DB
        /**
         * The JvmName is needed because the default getter would compile to getBinding(), clashing
         * on the JVM with the method above.
         */
        @JvmName("requireBinding") get() = getBinding()

    private fun init(inflater: LayoutInflater, container: ViewGroup?) {
        // attachToParent is false because the fragment manager attaches the returned root to the
        // container itself.
        val newBinding: DB? = DataBindingUtil.inflate(
            inflater, getLayoutRes(), container, false
        )
        _binding = newBinding
    }

    /**
     * Runs after a 500 ms delay in lifecycleScope, so it is cancelled if the view lifecycle ends
     * first. When the back stack is not empty it pops the top entry, which may not be the given
     * fragment; the fragment is removed directly only when the stack is empty.
     */
    protected fun closeFragment(fragment: Fragment = this) {
        lifecycleScope.launch {
            kotlinx.coroutines.delay(500.milliseconds)
            // Check if fragment is still added to prevent crashes
            if (isAdded && context != null) {
                // Failures such as IllegalStateException from parentFragmentManager are logged and
                // not rethrown.
                try {
                    val fragmentManager = parentFragmentManager
                    // Check if there are entries in the back stack
                    if (fragmentManager.backStackEntryCount > 0) {
                        fragmentManager.popBackStack()
                    } else {
                        // If not in back stack (e.g. added directly via add), remove it
                        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                    }
                } catch (e: Exception) {
                    AppLogger.logDebug("BaseFragment: Error during closeFragment: ${e.message}")
                }
            } else {
                AppLogger.logDebug("BaseFragment: Fragment not attached, cannot close")
            }
        }
    }

    /**
     * Does nothing when the fragment is detached. Otherwise it always uses the activity's manager,
     * so a fragment added here has that manager as its parentFragmentManager, which closeFragment
     * then uses.
     */
    fun openFragment(
        fragment: Fragment,
        containerId: Int = R.id.frContainer,
        addToBackstack: Boolean = false,
        backstackTag: String? = null,

        @AnimRes enterAnim: Int? = null,
        @AnimRes exitAnim: Int? = null,
        @AnimRes popEnterAnim: Int? = null,
        @AnimRes popExitAnim: Int? = null
    ) {
        val activity = this.activity
        if (activity != null) {
            val supportFragmentManager = requireActivity().supportFragmentManager

            AppLogger.logInfo(
                "===============> requireActivity: $activity, supportFragmentManager: $supportFragmentManager",
            )
            // With addToBackstack false or a null tag the result is null. With true and "" it
            // becomes the class's simple name, for example "FaqFragment". With true and "home" it
            // stays "home". The same value serves as both fragment tag and back stack name.
            val stackTag = backstackTag.takeIf { addToBackstack && it != null }?.let {
                if (it.isEmpty()) fragment::class.java.simpleName else it
            }
            val transaction = activity.supportFragmentManager.beginTransaction()
            // Each animation left null falls back to fade_in or fade_out.
            transaction.setCustomAnimations(
                enterAnim ?: R.anim.fade_in,
                exitAnim ?: R.anim.fade_out,
                popEnterAnim ?: R.anim.fade_in,
                popExitAnim ?: R.anim.fade_out
            )
            // The transaction is always added to the back stack
            transaction.add(containerId, fragment, stackTag).addToBackStack(stackTag).commitAllowingStateLoss()
        }
    }


    fun processShowIapSaleOff(view: View? = null, context: Activity, fromUI: String, ringId: String? = null
    ) {
        // Bounds are computed only when a view is passed; otherwise null reaches billingManager.
        val viewBounds = view?.let {
            CommonUtils.getViewBounds(
                it
            )
        }

        AppLogger.logInfo("Iap: processShowIapSaleOff")
        billingManager.showIapSaleOff(context, true, fromUI, ringId, viewBounds)
    }

    private fun getNameScreenLog(): String {
        // Checked in order, and the first match wins; both search fragments share one name, and
        // any other subclass gets "".
        if (this is CategoryDetailFragment) {
            return "CategoryDetailScreen"
        } else if (this is SearchResultFragment || this is SearchFragment) {
            return "SearchScreen"
        } else if (this is PolicyFragment) {
            return "PolicyScreen"
        } else if (this is SettingFragment) {
            return "SettingScreen"
        } else if (this is SetRingSuccessFragment) {
            return "SetRingSuccessScreen"
        } else if (this is FaqFragment) {
            return "FaqScreen"
        }
        return ""
    }

    fun showInterAds(
        adsPosEvent: String,
        callback: (() -> Unit)?
    ) {
        // When detached it returns before the ad call, so the callback is never invoked and the
        // caller's continuation does not run.
        val activity = this.activity ?: return

        admanager.showInter(activity,

            object : RewardedAdListener() {

                override fun onAdDismissed() {
                    super.onAdDismissed()
                    // callback is invoked on dismissal, on failure to show and when no ad is shown.
                    callback?.invoke()
                }

                override fun onAdFailedToShow(error: FullScreenContentError) {
                    super.onAdFailedToShow(error)
                    callback?.invoke()
                }

                // An impression does not invoke the callback; the flow resumes only on dismissal,
                // failure or no ad shown.
                override fun onAdImpression() {
                    super.onAdImpression()
                }

                override fun onAdNotShown() {
                    super.onAdNotShown()
                    callback?.invoke()
                }
            }
            ,
            adsPosEvent)
    }

    /**
     * Uses AdIds.bannerCollapsId unless it is empty, then the string resource. getString needs an
     * attached context and throws IllegalStateException otherwise.
     */
    open val adaptiveBannerAdId: String
        get() {
            val bannerAdId = AdIds.bannerCollapsId
            return bannerAdId.ifEmpty {
                getString(R.string.adaptiveBannerAdId)
            }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // init must come first, because getBinding below depends on _binding; the view returned by
        // super is ignored.
        init(inflater, container)
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: DB = getBinding()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AppLogger.logInfoWithTag(TAG,  ">>>>>>>>OnResumeBase: "+this::class.java.name)
        activity?.let {
            getNameScreenLog().length
        }
    }

    fun showToast(message: String) {
        // Launching on Main lets callers use it from any thread; the toast is dropped if the
        // lifecycle is destroyed before the coroutine runs.
        lifecycleScope.launch(Dispatchers.Main) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }


    fun showKeyboard(view: View? = null) {
        // Only a BaseActivity host handles this; any other host makes it a no-op.
        if (activity is BaseActivity) {
            (activity as BaseActivity).showKeyboard(view)
        }
    }

    fun hiddenKeyboard(view: View?) {
        // A null view or a host that is not a BaseActivity leaves the keyboard unchanged.
        if (view != null) {
            if (activity is BaseActivity) {
                (activity as BaseActivity).hideSoftKeyboard(view)
            }
        }
    }

}
