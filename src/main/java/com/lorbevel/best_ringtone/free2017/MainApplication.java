/*
 * Supplies BaseApplication with this app's configuration, built lazily once, and sends two
 * app-wide broadcasts: one when a detail screen closes and one asking lists to refresh after data
 * reloads.
 */
package com.lorbevel.best_ringtone.free2017;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.android.internal.commons.BaseApplication;
import com.android.internal.commons.model.ApplicationInfo;
import com.android.internal.commons.model.IconStatus;

public class MainApplication extends BaseApplication {

    private ApplicationInfo appInfo;

    @Override
    public ApplicationInfo getAppInfo() {
        // Built on the first call and cached, so later calls return the same object.
        if (appInfo == null) {
            appInfo = new ApplicationInfo()
                    .setAppConfigId("dev6v2ringtonefree2017v16")
                    .setAppDefaultDataFileName("dev6v2ringtonefree2017v2")

                    .setAppVersion("_2.4.3")
                    .setPreferencesName("dev6r2free2017v2_pref")

                    //Notification channel
                    .setNotifyChanelName("dev6v2_free2019_notify_channel")
                    //Privacy policy
                    .setPrivacyPolicyURL("https://policy.example/privacy")

                    //Icon
                    .setIconStatus(new IconStatus(R.id.icon_list_ringtone_status)
                            .setIconDownload(R.drawable.icon_download_status)
                            .setIconNormal(R.drawable.icon_normal)
                            .setIconPlaying(R.drawable.icon_playing)
                            .setIconPause(R.drawable.icon_pause)
                            .setIconBigPlaying(R.drawable.icon_playing_big)
                            .setIconBigNormal(R.drawable.icon_ringtone))

                    .setGcmDefaultSenderId(getString(R.string.gcm_defaultSenderId));
            // The two job service classes are registered only on API 23 and above; on older
            // versions this code leaves them unset.
            if (Build.VERSION.SDK_INT >= 23) {
                appInfo.setNotifyJobClassName(NotificationJobService.class.getName());

                appInfo.setOnlineNotifyJobClassName(NotificationOnlineJobService.class.getName());
            }

        }
        return appInfo;
    }

    @Override
    protected void onPrepare() {
        //nothing
    }

    @Override
    public void notifyDetailClosed() {
        // MainActivity's PermissionResultReceiver ignores this broadcast because SendFrom is
        // MainApplication rather than DialogPermissionConfirm.
        Intent itnt = new Intent("CloseDetailActivity");
        itnt.putExtra("SendFrom", MainApplication.class.getSimpleName());
        getApplicationContext().sendBroadcast(itnt);
    }

    @Override
    protected void onAppReady() {
        // Data is reloaded before the update broadcast, so lists that refresh on UpdateListView
        // see the new data.
        AppDataManager.reloadData();

        sendUpdateListBroadcast(getApplicationContext(), String.valueOf(10001));
    }

    /**
     * Broadcasts the UpdateListView action with the given TabName extra.
     */
    public static void sendUpdateListBroadcast(final Context context, final String tabName) {
        Intent updateIntent = new Intent("UpdateListView");
        updateIntent.putExtra("TabName", tabName);
        context.sendBroadcast(updateIntent);
    }
}
