/*
 * Ties reminder notifications and shared session flags to the app's process and activity
 * lifecycle. Once initNotificationLifecycle registers this object for both activity callbacks and
 * process lifecycle events, ON_STOP marks the app as in the background, cancels the usage timer
 * and, for non-VIP users, schedules three reminders that each open SplashActivity. ON_START
 * reverses the flags, restarts the timer and cancels those reminders. Destroying MainActivity
 * resets the usage time, schedules the same reminders for non-VIP users and removes both
 * registrations, so nothing here runs again until init is called again.
 */
package com.lorbevel.best_ringtone.free2017.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.billing.BillingManager
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.ui.base.BaseActivity
import com.lorbevel.best_ringtone.free2017.ui.detail.DetailActivity
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.ui.splash.SplashActivity
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import notification.NotificationScheduler
import app.playback.RingtonePlayer

class NotificationLifecycle : Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Stays null until initNotificationLifecycle runs; while it is null, every VIP check below
     * treats the user as non-VIP, so reminders are still scheduled.
     */
    private var mBillingManager: BillingManager? = null
    /**
     * Updated on every resumed BaseActivity; this class only writes it.
     */
    private var mostCurrentActivity: Activity? = null

    /**
     * The billing manager is stored before subscribing, so the VIP checks in the callbacks can see
     * it as soon as events arrive.
     */
    fun initNotificationLifecycle(billingManager: BillingManager) {
        mBillingManager = billingManager

        MainApp.Companion.getInstance().registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Only MainActivity's destruction acts here; all other activities are ignored.
        if (activity is MainActivity) {
            AppLogger.logInfoWithTag(TAG_NAME,"MainActivity destroy")

            MainApp.Companion.getInstance().timeUseApp = 0

            // The null test short-circuits before the !! dereference. A missing manager therefore
            // counts as non-VIP and never throws.
            if (mBillingManager == null || !mBillingManager!!.isVip()) {
                // The last argument is true when the splash screen has not yet been shown in this
                // session.
                NotificationScheduler.scheduleNotify10mAfterUsingApp(
                    MainApp.Companion.getInstance(),
                    SplashActivity::class.java,
                    !AppSessionMng.Companion.getInstance().splashShown
                )

                NotificationScheduler.scheduleNotify30mAfterUsingApp(
                    MainApp.Companion.getInstance(),
                    SplashActivity::class.java
                )
                NotificationScheduler.scheduleNotifyWhenOpenApp(
                    MainApp.Companion.getInstance(),
                    SplashActivity::class.java
                )
            }
            // After both registrations are removed, later foreground and background transitions
            // neither cancel nor schedule reminders.
            MainApp.Companion.getInstance().unregisterActivityLifecycleCallbacks(this)
            ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    /**
     * The flag passed to showNotification is true only for DetailActivity. If sessionCallback is
     * null, no notification is refreshed.
     */
    override fun onActivityResumed(activity: Activity) {
        if (activity is BaseActivity) {
            mostCurrentActivity = activity

            ( MainApp.Companion.getInstance().ringtonePlayer.get() as RingtonePlayer)
                .sessionCallback?.showNotification(activity is DetailActivity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onApplicationBecameActive() {
    }

    /**
     * Runs when the whole process moves to the background, not when a single activity stops.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onApplicationInBackground() {
        AppLogger.logInfoWithTag(TAG_NAME,"App is in background")

        //handle callback
        MainApp.Companion.getInstance().isAppForeground = false
        (MainApp.Companion.getInstance().appSessionApp.get() as AppSessionApp).setForeground(
            false
        )
        // Runs the session callback only if one is set.
        AppSessionMng.Companion.getInstance().callback?.invoke()
        MainApp.Companion.getInstance().cancelJobTime()

        // notify is false only when a billing manager exists and reports VIP. For example, a null
        // manager gives isVip ?: false = false, so notify is true.
        val notify = !((mBillingManager?.isVip() ?: false))
        AppLogger.logInfo("==========> Scheduler Notify: " + notify + " ")

        // VIP users still get the foreground flag updates and timer cancel above, but no
        // reminders.
        if (!notify) return

        //Schedule 10m
        NotificationScheduler.scheduleNotify10mAfterUsingApp(
            MainApp.Companion.getInstance(), SplashActivity::class.java,
            !AppSessionMng.Companion.getInstance().splashShown
        )
        //Schedule 30m
        NotificationScheduler.scheduleNotify30mAfterUsingApp(
            MainApp.Companion.getInstance(), SplashActivity::class.java
        )
        //schedule user open app
        NotificationScheduler.scheduleNotifyWhenOpenApp(
            MainApp.Companion.getInstance(), SplashActivity::class.java
        )
    }

    /**
     * Mirrors onApplicationInBackground: the flags go back to true, the usage timer restarts, and
     * all three reminders are cancelled, so they only fire while the app stays in the background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onApplicationMoveToForeground() {
        AppLogger.logInfoWithTag(TAG_NAME,"App is Foreground")
        MainApp.Companion.getInstance().isAppForeground = true
        (MainApp.Companion.getInstance().appSessionApp.get() as AppSessionApp).setForeground(true)

        MainApp.Companion.getInstance().runJobTimeUse()

        //cancel schedule when open app
        NotificationScheduler.cancelNotify10mAfterUsingApp(MainApp.Companion.getInstance())
        NotificationScheduler.cancelNotify30mAfterUsingApp(MainApp.Companion.getInstance())
        NotificationScheduler.cancelNotifyRemindOpenApp(MainApp.Companion.getInstance())
    }

    companion object{
        private const val TAG_NAME = "NotificationLifecycle"
    }
}
