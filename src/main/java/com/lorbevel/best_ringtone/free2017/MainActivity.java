/*
 * Main screen of the ringtone app: it builds a tabbed category pager with a navigation drawer,
 * wires the drawer menu items to store, download, favorite, request, reset, policy and share
 * actions, and handles extras from a launching notification. At creation it records open dates and
 * daily stats, then launches StartActivity in a new task. Registered broadcast receivers set flags
 * such as reopenPending, AppState.resetRequested and canShowExitDialog, which onResume,
 * onBackPressed and the receivers read later. Back presses move through the tabs toward the first
 * one, then show a rate dialog or the exit activity. finish and onDestroy release singletons and
 * cancel pending work.
 */
package com.lorbevel.best_ringtone.free2017;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import alerts.notify.helper.NotificationHelper;
import com.android.internal.commons.Analytics;
import com.android.internal.commons.ApiClient;
import com.android.internal.commons.AppConfig;
import com.android.internal.commons.AppPrefs;
import com.android.internal.commons.AppState;
import com.android.internal.commons.AppUtils;
import com.android.internal.commons.DialogConfirmResetRingtone;
import com.android.internal.commons.DialogExitActivity;
import com.android.internal.commons.DialogPermissionConfirm;
import com.android.internal.commons.MediaManager;
import com.android.internal.commons.PolicyActivity;
import com.android.internal.commons.ScreenBinder;
import com.android.internal.commons.SessionManager;
import com.android.internal.commons.ViewCache;
import com.android.internal.commons.model.Category;
import com.android.internal.commons.model.MoreApp;
import com.android.internal.commons.service.BaseNotification;
import com.android.internal.commons.service.ServiceController;
import com.android.internal.commons.ui.NonScrollListView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import core.data.tracking.SessionTracker;
import events.bus.core.EventHub;
import rating.dialog.rater.Rater;
import rating.dialog.rater.builder.RaterBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class MainActivity extends BaseAdActivity {
    /**
     * Static, so it is shared by every MainActivity instance. onBackPressed clears it so repeated
     * back presses don't stack exit dialogs. It is set true again on create and on finish, and a
     * CLOSE_WAIT intent sets it from its showRater extra.
     */
    private static boolean canShowExitDialog = true;
    /**
     * Starts empty, and LoadMoreAppsTask replaces the whole list with its result. Whether it is
     * empty decides which branch updateMoreAppList takes.
     */
    private List<MoreApp> moreApps = new ArrayList<>();
    private NonScrollListView moreAppList;

    /**
     * Set by ShowDownloadedReceiver only while this screen is current, and consumed once in
     * onResume to open the download list.
     */
    private boolean reopenPending;
    private TabLayout tabLayout;
    /**
     * Holds the last result of AppUtils.checkFirstLaunch. While it is false, onResume checks again
     * on every resume.
     */
    private boolean firstLaunchDone;
    /**
     * Ensures onResume opens the download list automatically at most once per activity instance.
     */
    private boolean ringtoneDialogShown;
    private View.OnClickListener contactClickListener = new ContactEmailClickListener(this);
    /**
     * Cancelled in onDestroy if it has been set.
     */
    LoadMoreAppsTask loadMoreAppsTask;
    private AdapterView.OnItemClickListener moreAppClickListener = new MoreAppItemClickListener(this);
    boolean dialogShown;

    /**
     * Each call starts a new ReviewTimer, and recordOpenDate calls it on every creation.
     */
    private void startReviewTimer() {
        new ReviewTimer(this, 5000, 5000).start();
    }

    private void updateMoreAppList() {
        // There are three cases. If the list is empty and the network is up, a retry timer is
        // started and nothing visible changes now. If the list is non-empty, the list and its
        // title are shown. If the list is empty and there is no network, both are hidden.
        if (moreApps.isEmpty() && AppUtils.isNetworkAvailable(this)) {
            //cho~ data cap phat xong thi update lai
            new MoreAppRetryTimer(this, 5000, 2000).start();
        } else if (!moreApps.isEmpty()) {
            moreAppList.setVisibility(View.VISIBLE);
            findViewById(R.id.title_more_app).setVisibility(View.VISIBLE);
            // The adapter is created on the first non-empty call; later calls only tell the
            // existing adapter that its data changed.
            if (moreAppList.getAdapter() == null) {
                moreAppList.setAdapter(new MoreAppAdapter(this, moreApps));
            } else {
                ((MoreAppAdapter) moreAppList.getAdapter()).notifyDataSetChanged();
            }
        } else {
            moreAppList.setVisibility(View.GONE);
            findViewById(R.id.title_more_app).setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only when FirstOpenTime is missing or not positive, that is, on the first run,
     * and it stores the time then. LastOpenTime is updated every time. Any exception is logged and
     * the flag as computed so far is returned.
     */
    private boolean recordOpenDate() {
        boolean isFirstOpen = false;
        try {
            AppPrefs appPrefs = AppPrefs.getInstance();
            if (appPrefs.getLong("FirstOpenTime", 0l) <= 0) {
                appPrefs.put("FirstOpenTime", System.currentTimeMillis());
                isFirstOpen = true;
            }
            appPrefs.put("LastOpenTime", System.currentTimeMillis());
            Calendar today = Calendar.getInstance();
            String d = AppUtils.DATE_FORMAT.format(today.getTime());
            // Compares today's formatted date with the stored TODAY value. If TODAY holds
            // yesterday's date, the strings differ, so TODAY is overwritten and the daily stats
            // are reset. A second open on the same day leaves the stats alone.
            if (!d.equals(appPrefs.getString("TODAY"))) {
                appPrefs.put("TODAY", d);
                AppDataManager.resetDailyStats();
            }
            startReviewTimer();
        } catch (Exception e) {
            AppUtils.logException(e, "persistOpenDate error");
        }
        return isFirstOpen;
    }


    /**
     * Called from onBackPressed on the first tab. It shows the rate dialog while FirstOpen is
     * still true (it defaults to true and finish sets it false) or while dont_show_again is
     * explicitly false. Because dont_show_again defaults to true, a later session where it was
     * never set opens DialogExitActivity instead.
     */
    private void showStartupDialog() {
        AppPrefs appPrefs = AppPrefs.getInstance();
        RaterBuilder builder = RaterBuilder.create();
        builder.setContext(this);
        builder.setTitle(AppConfig.getInstance().getRateTitle().getText());
        builder.setMessage(AppConfig.getInstance().getRateMessage("%s").getText());
        builder.setLaunchCount(appPrefs.getLaunchCount());
        builder.setStoreLink(AppConfig.getInstance().getStoreLink());
        if (appPrefs.getBoolean("FirstOpen", true) || !appPrefs.getBoolean("dont_show_again", true)) {
            prepareRateDialog();
            Rater.buildDialog(builder).show();
        } else {
            startActivity(new Intent(this, DialogExitActivity.class));
        }

    }

    final void openCategoryDialog() {
        startActivity(new Intent(this, DialogCategory.class));
    }

    /**
     * Dispatches by view id, and every branch ends by closing the drawer. Tapping rate stores
     * dont_show_again as true, which steers later exits away from the rate dialog once FirstOpen
     * is false.
     */
    private void handleMenuClick(View view) {
        int id = view.getId();
        if (id == R.id.layout_menu_rate) {
            AppPrefs.getInstance().put("dont_show_again", Boolean.valueOf(true));
            Analytics.getInstance().logEvent("Give5Stars", 1);
            //rateus
            AppUtils.openStore(this, getPackageName());
        } else if (id == R.id.layout_menu_download) {
            openDownloadActivity(true);
        } else if (id == R.id.layout_menu_favorite) {
            openDownloadActivity(false);
        } else if (id == R.id.layout_menu_request) {
            //open send request dialog
            Analytics.getInstance().logEvent("RequestNewRingtone", 1);
            openRequestDialog();
        } else if (id == R.id.layout_menu_reset) {
            // The flag must be set before the confirm dialog opens. RingtoneApprovedReceiver
            // resets ringtones only while it is true and then clears it.
            AppState.resetRequested = true;
            startActivity(new Intent(this, DialogConfirmResetRingtone.class));

        } else if (id == R.id.layout_menu_policy) {
            openPolicyActivity(true);
        } else if (id == R.id.layout_menu_share) {
            Analytics.getInstance().logEvent("ShareApplication", 1);
            AppUtils.shareApp(this);
        }
        closeDrawerIfOpen();
    }

    /**
     * Static, so it changes the exit-dialog gate for every instance.
     */
    public static void setCanShowExitDialog(boolean canShowExitDialog) {
        MainActivity.canShowExitDialog = canShowExitDialog;
    }

    private void openDownloadActivity(boolean isDownload) {
        //open download folder
        Intent intent = new Intent(this, DownloadActivity.class);
        // The download menu item passes true and the favorite item passes false.
        intent.putExtra("key_download", isDownload);
        startActivity(intent);
    }

    private void openPolicyActivity(boolean isPolicy) {
        Intent intent = new Intent(this, PolicyActivity.class);
        intent.putExtra("key_policy", isPolicy);
        startActivity(intent);
    }

    final void animateMoreButton(boolean isShow) {
        // The hide animation is loaded first and replaced by the show animation when isShow is
        // true. The listener receives the same isShow.
        Animation showhide = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_hide_btn_more);
        if (isShow) {
            showhide = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_show_btn_more);
        }
        showhide.setAnimationListener(new AnimationEndListener(this, isShow));
        findViewById(R.id.icon_more_cate).startAnimation(showhide);
    }

    @Override
    protected int getProgressBarId() {
        return R.id.progress_bar_loading;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // The content view must be set before any findViewById below.
        setContentView(R.layout.activity_main);

        getScreenHolder().setActive(true);

        ScreenBinder.bind(getScreenHolder().getRoot(), null);

        initBaseViews();

        // Captured here and passed to StartActivity at the end of this method.
        boolean isFirstOpen = recordOpenDate();

        //load categories
        setupCategories(null);

        // tabLayout is non-null here only because setupCategories assigned it on the line above,
        // so the order of these calls matters.
        tabLayout.a(new TabSelectedListener(this));
        //setup toolbar
        final Toolbar toolbar = (Toolbar) findViewById(R.id.top_toolbar);
        // When the layout has no toolbar, the whole action bar and drawer toggle setup is skipped.
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            // Navigation Drawer
            DrawerLayout drawerLayout;
            final DrawerLayout mDrawerLayout = drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
            ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                    R.string.app_name, R.string.app_name);

            // Set the drawer toggle as the DrawerListener
            mDrawerLayout.a(mDrawerToggle);
            mDrawerToggle.a(false);
            mDrawerToggle.b();
        }


        // Every menu item except "set" uses this activity as its listener, so clicks route through
        // onClick to handleMenuClick. The "set" item has its own listener.
        findViewById(R.id.layout_menu_rate).setOnClickListener(this);
        findViewById(R.id.layout_menu_download).setOnClickListener(this);
        findViewById(R.id.layout_menu_favorite).setOnClickListener(this);
        findViewById(R.id.layout_menu_request).setOnClickListener(this);
        findViewById(R.id.layout_menu_set).setOnClickListener(new SetMenuClickListener(this));
        findViewById(R.id.layout_menu_reset).setOnClickListener(this);
        findViewById(R.id.layout_menu_policy).setOnClickListener(this);
        findViewById(R.id.layout_menu_share).setOnClickListener(this);

        SwitchCompat switchCompat = (SwitchCompat) findViewById(R.id.switch_show_notification);
        // The initial state is applied before the listener is attached, so setChecked does not
        // fire NotificationSwitchListener.
        switchCompat.setChecked(AppPrefs.getInstance().isNotificationEnabled());
        switchCompat.setOnCheckedChangeListener(new NotificationSwitchListener(this));

        moreAppList = (NonScrollListView) findViewById(R.id.gv_more_app);
        // moreAppList must be assigned just above, because updateMoreAppList dereferences it in
        // two of its branches.
        updateMoreAppList();
        moreAppList.setOnItemClickListener(moreAppClickListener);

        findViewById(R.id.title_contact_email).setOnClickListener(contactClickListener);
        findViewById(R.id.contact_email).setOnClickListener(contactClickListener);

        findViewById(R.id.icon_more_cate).setOnClickListener(new MoreCategoryClickListener(this));

        //if open from notification
        AppPrefs appPrefs = AppPrefs.getInstance();
        Intent intent = getIntent();
        String idLastSent = intent.getStringExtra("idLastSent");
        // A non-empty idLastSent means the launch came from a notification: the id is recorded and
        // all notifications are cancelled.
        if (idLastSent != null && !idLastSent.isEmpty()) {
            BaseNotification.setLastSentId(idLastSent);
            NotificationHelper.cancelAll(getApplicationContext());
        }

        String onSearchKey = intent.getStringExtra("onSearchKey");
        if (onSearchKey != null && !onSearchKey.isEmpty()) {
            Intent intentSearch = new Intent(this, SearchActivity.class);
            intentSearch.putExtra("onSearchKey", onSearchKey);
            startActivity(intentSearch, ActivityOptions.makeCustomAnimation(this, R.anim.show_search, R.anim.hide_search).toBundle());
            Analytics.getInstance().logEvent("OpenFromNotify", 1);

            // in case ntfType == collection
            String ntfType = intent.getStringExtra("ntfType");
            // For collection notifications, the key with '#' removed is appended to the
            // ';'-separated sentCollection pref unless it is already present. Example: "rock" plus
            // "#pop" becomes "rock;pop", and an empty value plus "#pop" becomes "pop".
            if ("collection".equals(ntfType)) {
                String sentCollection = appPrefs.getString("sentCollection");
                String key = onSearchKey.replace("#", "");
                if (!sentCollection.contains(key)) {
                    sentCollection = sentCollection.isEmpty() ? sentCollection : sentCollection + ";";
                    appPrefs.put("sentCollection", sentCollection + key);
                }
            }
        }

        String openApp = getIntent().getStringExtra("openApp");
        // A non-empty openApp extra is handed to Rater.openLink.
        if (openApp != null && openApp.length() > 0) {
            Rater.openLink(this, openApp);
        }

        // Each receiver reacts to one action: CLOSE_WAIT, CONFIRM_RESET, CloseDetailActivity and
        // ShowDownloaded.
        addReceiver(new CloseWaitReceiver(), new IntentFilter("CLOSE_WAIT"));
        addReceiver(new RingtoneApprovedReceiver(), new IntentFilter("CONFIRM_RESET"));
        addReceiver(new PermissionResultReceiver(), new IntentFilter("CloseDetailActivity"));
        addReceiver(new ShowDownloadedReceiver(), new IntentFilter("ShowDownloaded"));

        SessionManager.getInstance();

        //Allow show dialog exit
        setCanShowExitDialog(true);

        new NotifyPollTimer(this, 20000, 20000).start();

        // The create-time check passes true, while onResume later rechecks with false.
        firstLaunchDone = AppUtils.checkFirstLaunch(this, true);
        Analytics.getInstance().logEvent(ScreenBinder.MAIN_EVENT, 1);

        // This is started from the application context rather than the activity, which is why
        // FLAG_ACTIVITY_NEW_TASK is needed.
        Intent i = new Intent(getApplicationContext(), StartActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("firstOpen", Boolean.valueOf(isFirstOpen));
        getApplicationContext().startActivity(i);
    }

    /**
     * Each call builds a new pager adapter, rebinds the tabs and reassigns the tabLayout field. It
     * is called on create and again from onResume, and a non-null list passes cached categories to
     * the adapter.
     */
    public void setupCategories(final List<Category> categoriesCache) {
        CategoryPagerAdapter categoryPagerAdapter =
                new CategoryPagerAdapter(getSupportFragmentManager(), this, categoriesCache);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(categoryPagerAdapter);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setupWithViewPager(viewPager);

    }

    public void clickOpenMenu(final View view) {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Does nothing when the layout has no drawer.
        if (drawer != null) {
            drawer.h(Gravity.START);
        }
    }

    /**
     * A non-empty package name from remote config is cached in prefs; when it is empty, the cached
     * value is used instead. When forced is true, the no button is hidden so only yes remains. Any
     * exception is logged and the dialog is not shown.
     */
    public void showUpdateDialog(final boolean forced) {
        try {
            String pkgName = FirebaseRemoteConfig.getInstance().getString("update_pkg_name_key");
            if (!TextUtils.isEmpty(pkgName)) {
                AppPrefs.getInstance().put("update_pkg_name_key", pkgName);
            } else {
                pkgName = AppPrefs.getInstance().getString("update_pkg_name_key");
            }
            final Dialog updateDialog = new Dialog(this);
            updateDialog.requestWindowFeature(1);
            updateDialog.setCancelable(true);
            updateDialog.setContentView(R.layout.warning_dialog_layout);
            final String finalPkgName = pkgName;
            if (updateDialog.findViewById(R.id.btn_yes) != null) {
                updateDialog.findViewById(R.id.btn_yes).setOnClickListener(new WarningYesListener(this, updateDialog, finalPkgName));
            }
            if (updateDialog.findViewById(R.id.btn_no) != null) {
                updateDialog.findViewById(R.id.btn_no).setOnClickListener(new WarningNoListener(this, updateDialog));
            }
            if (forced) {
                updateDialog.findViewById(R.id.btn_no).setVisibility(View.GONE);
            }
            updateDialog.show();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Marks FirstOpen false, which changes the next session's exit path. It saves data, cancels
     * requests and releases the media, session and service singletons. If supportOpenWeb, after
     * trimming, starts with "http" or "com.", it is opened. super.finish sits in finally so the
     * activity finishes even if cleanup throws.
     */
    @Override
    public void finish() {
        try {
            //Allow show dialog exit
            setCanShowExitDialog(true);
            AppPrefs.getInstance().put("FirstOpen", Boolean.valueOf(false));
            AppDataManager.saveOnExit();
            ApiClient.cancelAll();
            MediaManager.getInstance().release();
            SessionManager.getInstance().release();
            ServiceController.getInstance().stop();
            //support action khi out app
            String supportOpenWeb = AppPrefs.getInstance().getString("supportOpenWeb");
            if (supportOpenWeb != null && (supportOpenWeb.trim().startsWith("http") || supportOpenWeb.trim().startsWith("com."))) {
                Rater.openLink(this, supportOpenWeb);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        } finally {
            super.finish();
        }
    }

    /**
     * An open drawer takes the first back press. On tab 0 (or with no selection, position -1) the
     * exit dialog shows once while the flag allows it; otherwise the pager moves one tab left.
     * Example: tab 2 goes to tab 1, then tab 0, then the dialog.
     */
    @Override
    public void onBackPressed() {
        if (closeDrawerIfOpen()) {
            return;
        }
        SessionManager.getInstance().onBack();
        if (tabLayout.getSelectedTabPosition() <= 0) {
            if (canShowExitDialog) {
                // show dialog exit
                setCanShowExitDialog(false);
                showStartupDialog();
            }
        } else {
            ((ViewPager) findViewById(R.id.viewpager)).setCurrentItem(tabLayout.getSelectedTabPosition() - 1);
        }
    }

    @Override
    public void onClick(final View v) {
        handleMenuClick(v);
    }

    public class CloseWaitReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            // Acts only when the SendFrom extra is absent or empty. It hides loading and takes the
            // exit flag from showRater, which defaults to false.
            if (TextUtils.isEmpty(intent.getStringExtra("SendFrom"))) {
                hideLoading();
                setCanShowExitDialog(intent.getBooleanExtra("showRater", false));
            }
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Cleanup runs in this order: stop the service, unregister from EventHub, cancel the
            // more-apps task, clear data, deactivate the screen holder, clear the view cache, then
            // call super.
            ServiceController.getInstance().stop();
            EventHub.getDefault().unregister(this);

            if (loadMoreAppsTask != null) {
                loadMoreAppsTask.cancel(true);
            }

            AppDataManager.clear();
            getScreenHolder().setActive(false);

            ViewCache.getInstance().clear();
            super.onDestroy();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        SessionTracker.onPause(this);
    }

    @Override
    public void onResume() {
        // While firstLaunchDone is false, a false recheck with launchStep at least 1 opens the
        // download list once if anything was downloaded. Otherwise launchStep becomes 1 and the
        // categories are rebuilt. Example: with step 0 and the check false, the first resume
        // rebuilds; the next resume opens downloads.
        super.onResume();
        SessionTracker.onResume(this);
        refreshViews();
        animateMoreButton(true);
        // ShowDownloadedReceiver compares against this value; onPause does not reset it.
        AppState.currentScreen = MainActivity.class.getSimpleName();
        if (!firstLaunchDone) {
            if (!(firstLaunchDone = AppUtils.checkFirstLaunch(getApplicationContext(), false))
                    && AppUtils.launchStep >= 1) {
                if (!ringtoneDialogShown) {
                    try {
                        if (AppDataManager.getDownloadedList().size() > 0) {
                            //open ringtone download folder
                            ringtoneDialogShown = true;
                            openDownloadActivity(true);
                        }
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                }
            } else {
                AppUtils.launchStep = 1;
                setupCategories(null);
            }
        }
        if (reopenPending) {
            reopenPending = false;
            openDownloadActivity(true);
        }

    }

    /**
     * A CLOSE_WAIT sent through this activity is handled locally and never broadcast, so
     * CloseWaitReceiver sees only CLOSE_WAIT intents sent from other contexts. All other actions
     * pass through to super.
     */
    @Override
    public void sendBroadcast(Intent intent) {
        String action = intent.getAction();
        if ("CLOSE_WAIT".equals(action)) {
            setCanShowExitDialog(intent.getBooleanExtra("showRater", false));
            hideLoading();
        } else {
            super.sendBroadcast(intent);
        }
    }

    private class ShowDownloadedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The download list is not opened here; it is deferred to onResume through
            // reopenPending.
            if (MainActivity.class.getSimpleName().equals(AppState.currentScreen)) {
                reopenPending = true;
            }
        }
    }

    private class PermissionResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String sendFrom = intent.getStringExtra("SendFrom");
            // Handles the result only when a permission request is pending and SendFrom matches
            // DialogPermissionConfirm, ignoring case. The same action sent by MainApplication
            // carries a different SendFrom and is ignored.
            if (AppState.permissionRequested && sendFrom != null && sendFrom.equalsIgnoreCase(DialogPermissionConfirm.class.getSimpleName())) {
                if (Boolean.valueOf(intent.getBooleanExtra("isApproved", false))) {
                    onPermissionGranted();
                } else {
                    showToast(R.string.permission_denied, 1);
                }
            }
        }
    }

    private class RingtoneApprovedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Boolean isAprroved = intent.getBooleanExtra("isApproved", false);
            // The reset needs both the pending flag and approval. Clearing the flag first means a
            // duplicate broadcast does nothing.
            if (AppState.resetRequested && isAprroved) {
                AppState.resetRequested = false;
                // Resets the three ringtone, notification and alarm keys in one call.
                resetRingtones("ringtone_uri", "notification_uri", "alarm_uri");
            }
        }
    }

    static class LoadMoreAppsTask extends AsyncTask<String, Integer, List<MoreApp>> {
        /**
         * Holds the activity weakly so a running task does not keep a destroyed activity alive.
         * Both callbacks return early when it has been collected.
         */
        private WeakReference<MainActivity> activityRef;

        LoadMoreAppsTask(final MainActivity mainActivity) {
            activityRef = new WeakReference<>(mainActivity);
        }

        @Override
        protected List<MoreApp> doInBackground(String... notifyId) {
            MainActivity mainActivity = activityRef.get();
            if (mainActivity == null) {
                return Collections.emptyList();
            }
            return AppDataManager.getMoreApps();
        }

        @Override
        protected void onPostExecute(List<MoreApp> result) {
            super.onPostExecute(result);
            MainActivity mainActivity = activityRef.get();
            if (mainActivity == null) {
                return;
            }
            // Replaces the list and always creates a fresh adapter, unlike updateMoreAppList,
            // which reuses an existing one.
            mainActivity.moreApps = result;
            if (!mainActivity.moreApps.isEmpty()) {
                mainActivity.moreAppList.setVisibility(View.VISIBLE);
                mainActivity.findViewById(R.id.title_more_app).setVisibility(View.VISIBLE);
                mainActivity.moreAppList.setAdapter(new MoreAppAdapter(mainActivity, mainActivity.moreApps));
            } else {
                mainActivity.moreAppList.setVisibility(View.GONE);
                mainActivity.findViewById(R.id.title_more_app).setVisibility(View.GONE);
            }
        }
    }

    static class ClearCacheTask extends AsyncTask<String, Integer, Void> {
        @Override
        protected Void doInBackground(String... params) {
            try {
                // A call with no argument throws inside the try, and the exception is only
                // printed.
                ApiClient.clearCache(params[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
