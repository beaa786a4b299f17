/*
 * Reads routing and notification-type fields from incoming FCM intents and stores them in the
 * session singleton, AppSessionApp and analytics. handleIntent lets the base class handle the
 * intent first, then rebuilds a RemoteMessage from the extras. Only messages that carry a
 * notification with a title are inspected. A non-empty notiType becomes the session id and the
 * start-by-notify source, after which a receive event is logged. onMessageReceived only logs, and
 * onNewToken saves the token in preferences.
 */
package com.lorbevel.best_ringtone.free2017.service

import android.annotation.SuppressLint
import android.content.Intent
import ads2.AdManager
import analytics.events.AnalyticsTracker
import app.prefs.RingtonePreferences
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.tp.tracking.event.NOTIFY_ACTION
import com.tp.tracking.event.NOTIFY_FROM
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class FirebaseNotificationService : Hilt_FirebaseNotificationService() {
    companion object {
    }

    @Inject
    lateinit var appSessionApp: AppSessionApp

    @Inject
    lateinit var preferencesNew: RingtonePreferences

    @Inject
    lateinit var handler: AdManager

    override fun handleIntent(intent: Intent) {
        // Base handling runs before the extras are read, so this field extraction comes after the
        // normal Firebase dispatch.
        super.handleIntent(intent)

        intent.extras?.let { extras ->

            val message = runCatching {
                RemoteMessage(extras)
            }.onFailure { e ->
                AppLogger.logDebug("MyFirebaseService → handleIntent: cannot parse RemoteMessage")
                // Because runCatching is inlined, this return leaves handleIntent itself, so a
                // malformed intent stops all further processing.
                return
            }.getOrNull() ?: return
            val appSessionMng = AppSessionMng.getInstance()
            val analytics = MainApp.instance.eventTrackingManager.get() as AnalyticsTracker

            message.notification?.let { notification ->
                if (notification.title != null) {
                    val openScreenFcm = message.data["OpenScreen"]
                    if (openScreenFcm != null) {
                        // "screen" is checked after "OpenScreen", so when both keys are present
                        // lastMessage holds the "screen" value.
                        AppSessionMng.getInstance().lastMessage = openScreenFcm
                        AppLogger.logInfo("MyFirebaseService ---> openScreenFCM  $openScreenFcm")
                    }

                    val openScreenFcm2 = message.data["screen"]
                    if (openScreenFcm2 != null) {
                        appSessionMng.lastMessage = openScreenFcm2
                        AppLogger.logInfo("MyFirebaseService ---> openScreenFCM  ${appSessionMng.lastMessage}")
                    }

                    val notifyGroupId = message.data["groupId"]
                    // groupId is only logged, and only when it parses as a Long, so "12" is logged
                    // and "12x" is skipped.
                    notifyGroupId?.toLongOrNull()?.let { notifyId ->
                        AppLogger.logInfo("MyFirebaseService: notifyGroupId: $notifyId")
                    }

                    val notifyTypeFcm = message.data["notiType"]
                    if (notifyTypeFcm != null) {
                        AppLogger.logInfo("MyFirebaseService --->: notifyTypeFcm: $notifyTypeFcm")
                        // An empty notiType is logged above but leaves the session, AppSessionApp
                        // and the trackers unchanged.
                        if (notifyTypeFcm.isNotEmpty()) {
                            appSessionMng.sessionId = notifyTypeFcm
                            appSessionApp.setNotiType(notifyTypeFcm)
                            analytics.setStartByNotify(notifyTypeFcm)
                            MainApp.instance.tpMetricsLoggerHelper.get().setStartByNotify(notifyTypeFcm)
                            // The session id passed here is the notiType set just above, so the
                            // receive event carries the notification type.
                            analytics.logNotify(
                                NOTIFY_FROM.ONLINE,
                                NOTIFY_ACTION.RECEIVENTF,
                                appSessionMng.sessionId
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        AppLogger.logInfo("MyFirebaseService ---> onMessageReceived  $message")
        // Besides logging, this reads the notification's title and body. Any exception raised
        // there is printed and logged rather than propagated.
        try {
            message.notification?.let { notification ->
                notification.title
                notification.body
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logDebug("MyFirebaseService ---> onMessageReceived error: ${e.message}")
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        AppLogger.logInfo("MyFirebaseService ---> onNewToken  $token")
        // Called on each token rotation, so the newest token is the one stored in fcmToken.
        preferencesNew.fcmToken = token
    }
}
