/*
 * Shows one ringtone in a swipeable pager over the shared ringtone list and lets the user download
 * it, favorite it, or apply it as a system or contact sound. An action button carries its
 * SetAction; confirmation dialogs, permission prompts and the contact picker answer through
 * broadcasts and activity callbacks, and the flow ends in onActionConfirmed and loadAndApply.
 * Offline ringtones are saved on the calling thread, while online ones go through SetRingtoneTask
 * before applySetting writes the setting and shows the result. Static fields such as
 * pendingAction, currentAction, contactUri, downloadOk and downloadingIds are shared by every
 * instance and by the background task. After a successful set, a fake call, alarm or SMS screen
 * can preview the sound, and leaving goes through an interstitial before CloseReceiver finishes
 * the screen.
 */
package com.lorbevel.best_ringtone.free2017;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.internal.commons.AdManager;
import com.android.internal.commons.Analytics;
import com.android.internal.commons.AppConfig;
import com.android.internal.commons.AppPrefs;
import com.android.internal.commons.AppUtils;
import com.android.internal.commons.CacheManager;
import com.android.internal.commons.DialogConfirmDownload;
import com.android.internal.commons.DialogConfirmSetting;
import com.android.internal.commons.DialogContactPermissionConfirm;
import com.android.internal.commons.DialogDownloadSuccess;
import com.android.internal.commons.DialogPermissionConfirm;
import com.android.internal.commons.DialogRingtoneQuestion;
import com.android.internal.commons.DialogSettingRingtoneFeedback;
import com.android.internal.commons.DialogSettingRingtoneSuccess;
import com.android.internal.commons.FeedbackSender;
import com.android.internal.commons.ItemList;
import com.android.internal.commons.KeyEventListener;
import com.android.internal.commons.SoundHelper;
import com.android.internal.commons.TextKeyEvent;
import com.android.internal.commons.model.Ringtone;
import com.android.internal.commons.ui.ViewPagerCustomDuration;
import com.lorbevel.best_ringtone.free2017.action.SetAction;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.lorbevel.best_ringtone.free2017.action.SetAction.CONTACT_RINGTONE;
import static com.lorbevel.best_ringtone.free2017.action.SetAction.DOWNLOAD;
import static com.lorbevel.best_ringtone.free2017.action.SetAction.FAVORITE;

public class DetailActivity extends BaseAdActivity implements View.OnClickListener {
    /**
     * Action the user picked that has not been applied yet. Receivers, permission callbacks and
     * onResume read it, and it is cleared once onActionConfirmed or a contact pick starts applying
     * it.
     */
    static SetAction pendingAction;
    /**
     * Numeric ids already reported through DownloadTask. addIfAbsent makes each id report once for
     * as long as this static list lives, across all instances.
     */
    private static CopyOnWriteArrayList<Integer> downloadingIds = new CopyOnWriteArrayList<>();
    /**
     * Source list for the pager. getPlayableRingtones replaces it with a copy that has the ad
     * entries filtered out.
     */
    public static ItemList<Ringtone> ringtoneList = new ItemList<>(Collections.<Ringtone>emptyList());
    /**
     * Maps action-button view ids to the SetAction each one triggers. bindActionButtons walks
     * every entry.
     */
    private static final SparseArray<SetAction> actionButtons = new ActionMap();
    /**
     * Set back to true before each SetRingtoneTask starts. Set to false when its background save
     * throws.
     */
    private static boolean downloadOk = true;
    /**
     * Contact chosen in the picker. It is cleared before each pick and written to only for
     * CONTACT_RINGTONE.
     */
    private static Uri contactUri = null;
    /**
     * Last action applied successfully. It picks which fake screen to show and the setting type
     * sent to the feedback dialog.
     */
    private static SetAction currentAction = SetAction.RINGTONE;
    Ringtone ringtone;
    private ViewPagerCustomDuration viewPager;
    RingtonePagerAdapter pagerAdapter;
    private TextView nameText;
    private TextView setOnlineText;
    /**
     * Media-store uri from the most recent save. togglePreview plays it.
     */
    private Uri ringtoneUri = null;
    /**
     * Set by maybeShowAd. When true, declining the download-success dialog skips the exit ad.
     */
    boolean adShown;
    /**
     * True once the exit interstitial has been requested. A later back press then exits directly,
     * and only then does a MainApplication close broadcast finish this screen.
     */
    boolean exitPending = false;
    /**
     * When true, closing after the exit ad also broadcasts ShowDownloaded.
     */
    boolean finishAfterDownload;
    /**
     * True while the contact picker has been launched, so onResume and the permission callback do
     * not open it a second time.
     */
    private boolean contactPending = false;
    private boolean settingsOpen = false;

    /**
     * Set by retryAction when the flow leaves for a permission or settings screen. onResume only
     * resumes the action while this is set.
     */
    private boolean awaitingResult = false;
    /**
     * Default of 10 actions before ads start. onCreateContent replaces it with the "ad_count"
     * preference.
     */
    private int adInterval = 10;
    private android.media.Ringtone playingRingtone;
    private SoundHelper audioPlayer;
    /**
     * Set while the question dialog is open, so onResume does not resume the pending action
     * underneath it.
     */
    private boolean questionAsked;
    private View fakeCallContainer;
    private View fakeCall;
    private View fakeAlarmContainer;
    private View fakeSmsContainer;

    /**
     * Pager position of the current ringtone. NextPlayReceiver advances it by one.
     */
    int currentIndex = 0;
    View settingLayout;
    ImageView settingIcon;
    private SetRingtoneTask setTask;

    /**
     * One listener shared by every action button. It tells them apart by the SetAction stored in
     * each view's tag.
     */
    private View.OnClickListener actionClickListener = new ActionClickListener(this);

    /**
     * Reports a ringtone id and a service name to the API off the main thread. The service is
     * "down" when no second parameter is passed.
     */
    private static class DownloadTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            String id = params[0];
            String service = params.length > 1 ? params[1] : "down";
            FeedbackSender.send(AppConfig.getInstance().getApi().report(id, service), false);
            return null;
        }
    }

    /**
     * The flag is cleared before finish. The broadcast goes through the application context
     * because this activity is finishing.
     */
    private void closeAndShowDownloaded() {
        finishAfterDownload = false;
        finish();

        Intent intent = new Intent("ShowDownloaded");
        getApplicationContext().sendBroadcast(intent);
    }

    /**
     * A true result from toggleFavorite is treated as "now favorited": it shows the success toast
     * and the filled icon. Otherwise the outline icon and the failure toast are shown.
     */
    final void refreshFavorite() {
        ImageView favoriteIcon = (ImageView) findViewById(R.id.icon_favorite);
        if (AppDataManager.toggleFavorite(getApplicationContext(), ringtone)) {
            showToast(FAVORITE.getSuccessMessageRes());
            favoriteIcon.setImageResource(R.drawable.img_favorited);
        } else {
            favoriteIcon.setImageResource(R.drawable.img_favorite);
            showToast(FAVORITE.getFailureMessageRes());
        }

        // Tells every registered list listener so the lists can update this ringtone's favorite
        // mark.
        for (KeyEventListener listener : RingtoneAdapter.getListeners()) {
            listener.onEvent(new TextKeyEvent<>("updateFavorite", ringtone));
        }
    }

    /**
     * Hides all fake preview screens, then opens the feedback dialog with the last applied setting
     * type. "1000000" is sent when no ringtone is loaded.
     */
    private void showFeedback() {
        fakeCallContainer.setVisibility(View.GONE);
        fakeCall.setVisibility(View.GONE);
        fakeAlarmContainer.setVisibility(View.GONE);
        fakeSmsContainer.setVisibility(View.GONE);

        try {
            Intent intent = new Intent(this, DialogSettingRingtoneFeedback.class);
            intent.putExtra("confirmSettingSuccess", currentAction.getSettingType());
            intent.putExtra("ringtoneId", ringtone != null ? ringtone.id() : "1000000");
            startActivity(intent);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @Override
    protected void onCreateContent(Bundle state) {
        String ringtoneModelString = getIntent().getStringExtra("key_broadcast_ringtone");
        // Parses the ringtone passed in the intent extra "key_broadcast_ringtone" into a Ringtone.
        ringtone = (Ringtone) new c.c.c.p().a(ringtoneModelString, Ringtone.getType());

        audioPlayer = SoundHelper.getInstance();
        // Stops the shared player and sets its index to -1, so no list entry stays marked as
        // playing.
        audioPlayer.stop();
        audioPlayer.setPlayingIndex(-1);

        setupViews();

        exitPending = false;
        adInterval = AppPrefs.getInstance().getInt("ad_count", adInterval);
        maybeShowAd();
        registerReceivers();
        setupFakeView();
        loadBannerAd();
        AdManager.getInstance().loadInterstitial();
        onContentReady();
    }

    /**
     * Builds the layout, binds the buttons, sets up the pager and positions it, then syncs the
     * download and favorite icons with the current ringtone.
     */
    private void setupViews() {
        setContentView(R.layout.activity_detail);
        setOnlineText = (TextView) findViewById(R.id.text_set_online);



        bindActionButtons((View) findViewById(R.id.layout_detail_action));


        findViewById(R.id.icon_back).setOnClickListener(new BackClickListener(this));

        nameText = (TextView) findViewById(R.id.txtNameRingtone);
        nameText.setText(ringtone.name());

        viewPager = (ViewPagerCustomDuration) findViewById(R.id.viewpager);
        // Page changes animate over 600 ms.
        viewPager.setScrollDuration(600);
        setupPager();



        // The adapter gets the list with ad entries filtered out. Building it also rewrites the
        // static ringtoneList.
        pagerAdapter = new RingtonePagerAdapter(this, new ItemList<>(getPlayableRingtones()));

        viewPager.setPageTransformer(false, pagerAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        if (ringtone != null) {
            // The index is looked up in the filtered list, so positions match the pager's pages.
            currentIndex = pagerAdapter.indexOf(ringtone);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(currentIndex);
        }

        // ScrollRunnable is posted to run 100 ms later, after this setup has returned.
        viewPager.postDelayed(new ScrollRunnable(this), 100);

        settingLayout = findViewById(R.id.layout_setting_default);
        settingIcon = (ImageView) findViewById(R.id.icon_setting);
        settingIcon.setOnClickListener(this);


        updateDownloadIcons();
        updateFavoriteIcon();
    }

    private void bindActionButtons(View view) {
        for (int i = 0; i < actionButtons.size(); i++) {
            bindActionButton(view, actionButtons.keyAt(i), actionButtons.valueAt(i));
        }
    }

    /**
     * The tag carries the action so the shared actionClickListener can tell which action was
     * tapped.
     */
    private void bindActionButton(View view, int id, SetAction action) {
        View button = view.findViewById(id);
        button.setTag(action);
        button.setOnClickListener(actionClickListener);
    }

    /**
     * A ringtone that is not online is already saved locally, so the download icon and label are
     * dimmed to 0.5 alpha and disabled. Online ringtones get full alpha and stay enabled.
     */
    private void updateDownloadIcons() {
        View icon;
        boolean enabled;

        if (!ringtone.isOnline()) {
            icon = findViewById(R.id.icon_download);
            icon.setAlpha(0.5f);
            findViewById(R.id.text_download).setAlpha(0.5f);
            enabled = false;
        } else {
            icon = findViewById(R.id.icon_download);
            icon.setAlpha(1f);
            findViewById(R.id.text_download).setAlpha(1f);
            enabled = true;
        }

        icon.setEnabled(enabled);
        findViewById(R.id.text_download).setEnabled(enabled);

    }

    /**
     * Keeps every entry whose id is not "nativeAd", ignoring case. A null source gives an empty
     * list. As a side effect, the static ringtoneList is replaced with the filtered list.
     */
    private List<Ringtone> getPlayableRingtones() {
        List<Ringtone> playableRingtones = new ArrayList<>();
        if (ringtoneList == null) return playableRingtones;
        for (Ringtone r : ringtoneList) {
            if (!"nativeAd".equalsIgnoreCase(r.id())) {
                playableRingtones.add(r);
            }
        }
        ringtoneList = new ItemList<>(playableRingtones);

        return playableRingtones;
    }

    /**
     * Announces which ringtone was open, under "RING_ID", when the screen finishes.
     */
    private void broadcastFinished() {
        if (ringtone != null) {
            Intent intent = new Intent("DetailOnFinished");
            intent.putExtra("RING_ID", ringtone.id());
            sendBroadcast(intent);
        }
    }

    // Flags an ad on every fifth action once the configured interval is reached
    private void maybeShowAd() {
        // Example with interval 10: action counts 10, 15 and 20 flag an ad, 12 does not, and no
        // count below 10 does.
        if (AppDataManager.getActionCount() >= adInterval) {

            if (AppDataManager.getActionCount() % 5 == 0) {
                adShown = true;
                AppDataManager.markAdShown();
            }
        }
    }

    /**
     * Saves the ringtone file for the action, then inserts a media-store row marked only for that
     * action. It returns the new row uri, or null for DOWNLOAD, a failed file save, or a failed
     * insert.
     */
    private Uri saveToMediaStore(Ringtone ringtone, SetAction action) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        for (SetAction other : SetAction.values()) {
            // Each SetAction key gets true only for the action being applied. For example,
            // applying ALARM writes ALARM's key as true and every other action's key as false.
            values.put(other.getKey(), other.getKey().equals(action.getKey()) ? true : false);
        }
        values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, false);

        File file = AppUtils.saveRingtoneFile(getApplicationContext(), ringtone, action.getFolderName(), action.getSettingType());
        if (file == null) {
            return null;
        }
        // From here on the ringtone points at its local file and reports isOnline() as false.
        // Later steps rely on this to tell a finished download from a failed one.
        ringtone.setFile(file.getPath()).isOnline(false).getHash();
        // A download only needs the file. The caller treats a null uri plus an offline ringtone as
        // success.
        if (action == DOWNLOAD) {
            return null;
        }
        try {
            values.put(MediaStore.Audio.AudioColumns.ARTIST, "audiosite.example");
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, file.getName());
            values.put(MediaStore.MediaColumns.SIZE, file.length());

            Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
            // Any existing row for the same file path is deleted first, so repeated sets do not
            // pile up duplicate rows.
            getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});

            if (uri != null) {
                return getContentResolver().insert(uri, values);
            }
        } catch (Exception e) {
            AppUtils.logException(e, "DetailActivity", "Exception");
        }

        return null;
    }

    /**
     * Example of the first test: a null uri for RINGTONE is a failure; a null uri for DOWNLOAD is
     * a success only once the ringtone has been marked offline. On success it writes the setting,
     * records currentAction and ringtoneUri, then counts the set.
     */
    private void applySetting(Uri uri, SetAction action, Ringtone ringtone) {
        if (uri == null && (action != DOWNLOAD || ringtone.isOnline())) {
            showToast(action.getFailureMessageRes());
        } else {
            if (action == DOWNLOAD) {
                // The downloaded-ringtone dialog is shown only while the "ask view downloaded"
                // preference is on. Otherwise a toast is shown and the exit ad starts.
                if (AppPrefs.getInstance().isAskViewDownloaded()) {
                    startActivity(new Intent(this, DialogDownloadSuccess.class));
                } else {
                    showToast(action.getSuccessMessageRes());

                    showExitAd();
                }
            } else {
                try {
                    if (action == CONTACT_RINGTONE) {
                        // Without a picked contact nothing is written, yet the success dialog
                        // below still opens.
                        if (contactUri != null) {
                            ContentValues contentValues = new ContentValues(1);
                            contentValues.put(ContactsContract.Contacts.CUSTOM_RINGTONE, uri.toString());
                            getContentResolver().update(contactUri, contentValues, null, null);
                        }
                    } else {
                        RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), action.getRingtoneType(), uri);
                    }

                    // Recorded so the fake preview screens and togglePreview use this action and
                    // this uri.
                    currentAction = action;
                    ringtoneUri = uri;

                    Intent intent = new Intent(this, DialogSettingRingtoneSuccess.class);
                    intent.putExtra("confirmSettingSuccess", action.getSettingType());
                    startActivity(intent);
                } catch (Exception e) {
                    showToast(action.getFailureMessageRes());
                    if (e instanceof SecurityException) {
                        Toast.makeText(getApplicationContext(), R.string.permission_require, Toast.LENGTH_LONG).show();
                    }

                    // Returns early, so a failed write does not count as a set and is not logged
                    // to analytics.
                    return;
                }
            }

            AppDataManager.increaseSetCount();

            Analytics.getInstance().logEvent("SetRingtone", 1);

            // Clears the shared player's source after a successful set.
            audioPlayer.setSource(null, null);
        }
        // Removes the progress indicator and the online hint that onActionConfirmed showed.
        pagerAdapter.hideProgress();
        setOnlineText.setVisibility(View.GONE);
    }

    private void downloadRingtone(String id, SetAction action) {
        try {
            // A non-numeric id throws here. The exception is logged and nothing is cached or
            // reported.
            int ringId = Integer.valueOf(id);
            // Only the first call for a given id caches the ringtone and starts a report. Later
            // calls for the same id do nothing.
            if (downloadingIds.addIfAbsent(ringId)) {
                CacheManager.getInstance().add(ringtone, action.getSettingType());

                new DownloadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, id, action.getSettingType());
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    private void setupPager() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Keeps three pages on each side alive.
        viewPager.setOffscreenPageLimit(3);
        // The negative margin of one fifth of the screen width lets neighbouring pages overlap;
        // for example, a 1080 px wide screen gives -216 px.
        int margin = metrics.widthPixels * -1 / 5;
        viewPager.setPageMargin(margin);
    }

    /**
     * A null ringtone is parsed again from the intent extra. If it is still null, nothing happens.
     */
    private void loadAndApply(Ringtone ringtone, SetAction action) {
        if (ringtone == null) {
            try {
                String ringtoneModelString = getIntent().getStringExtra("key_broadcast_ringtone");
                ringtone = (Ringtone) new c.c.c.p().a(ringtoneModelString, Ringtone.getType());
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        }

        if (ringtone != null) {
            // Ringtone file not exist, download it
            if (ringtone.isOnline()) {
                // Static flags are reset before the task starts, because the task's onPostExecute
                // reads them.
                downloadOk = true;
                ringtoneUri = null;

                showLoading();

                setTask = new SetRingtoneTask(this);
                setTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new RingtoneRequest(ringtone, action));
            } else {
                // An offline ringtone already has its file, so it is saved and applied on the
                // calling thread.
                applySetting(saveToMediaStore(ringtone, action), action, ringtone);
            }
        }
    }

    /**
     * Wires the fake call, alarm and SMS views to onClick and starts their animations. It fills
     * their time fields once, using "HH:mm" and "EE, dd/MM" in the default locale; for example,
     * 14:05 on a Monday shows "14:05" and "Mon, 02/01" style text.
     */
    private void setupFakeView() {

        setAnimFakeCall(findViewById(R.id.icon_accept_call));
        setAnimFakeAlarm(findViewById(R.id.icon_fake_alarm));

        fakeCallContainer = findViewById(R.id.container_fake_call);
        fakeCall = findViewById(R.id.fake_call);
        fakeCall.setOnClickListener(this);
        fakeAlarmContainer = findViewById(R.id.container_fake_alarm);
        fakeAlarmContainer.setOnClickListener(this);
        fakeSmsContainer = findViewById(R.id.container_fake_sms);


        fakeSmsContainer.setOnClickListener(this);
        findViewById(R.id.icon_decline_call).setOnClickListener(this);
        findViewById(R.id.icon_accept_call).setOnClickListener(this);

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        SimpleDateFormat sdf2 = new SimpleDateFormat("EE, dd/MM");

        ((TextView) findViewById(R.id.txt_time_alarm))
                .setText(sdf.format(Calendar.getInstance().getTime()));

        ((TextView) findViewById(R.id.txt_time_sms))
                .setText(sdf.format(Calendar.getInstance().getTime()));

        ((TextView) findViewById(R.id.txt_time_day_sms))
                .setText(sdf2.format(Calendar.getInstance().getTime()));


        ((TextView) findViewById(R.id.txt_msg_fake_sms_time_day))
                .setText(sdf2.format(Calendar.getInstance().getTime()));

        ((TextView) findViewById(R.id.txt_msg_fake_sms_time))
                .setText(sdf.format(Calendar.getInstance().getTime()));
    }

    /**
     * Registers one receiver per broadcast action that the confirmation dialogs, the question
     * dialog, the next-play control and closing use.
     */
    private void registerReceivers() {
        addReceiver(new CloseReceiver(), new IntentFilter("CloseDetailActivity"));
        addReceiver(new RingtoneQuestionReceiver(), new IntentFilter("UnlockItem"));
        addReceiver(new ConfirmSettingReceiver(), new IntentFilter("CONFIRM_SETTING"));
        addReceiver(new ConfirmDownloadReceiver(), new IntentFilter("CONFIRM_DOWNLOAD"));
        addReceiver(new NextPlayReceiver(), new IntentFilter("key_broadcast_next_play"));
    }

    /**
     * A null action is ignored. For an online ringtone it shows the pager progress and the
     * action's hint text before loading. pendingAction is cleared right after the load starts.
     */
    private void onActionConfirmed(SetAction action) {
        awaitingResult = false;
        if (action != null) {
            if (ringtone.isOnline()) {
                pagerAdapter.showProgress();
                setOnlineText.setText(action.getOnlineText());
                setOnlineText.setVisibility(View.VISIBLE);
            }
            loadAndApply(ringtone, action);
            pendingAction = null;
        }
    }

    /**
     * A download with storage permission already granted goes straight to onActionConfirmed. Any
     * other case opens a confirmation dialog first.
     */
    private void handleSetAction(SetAction action) {
        Intent intent;
        if (action == DOWNLOAD) {
            if (hasStoragePermission(getApplicationContext())) {
                onActionConfirmed(action);
                return;
            } else {
                intent = new Intent(getApplicationContext(), DialogConfirmDownload.class);
            }

        } else {
            intent = new Intent(getApplicationContext(), DialogConfirmSetting.class);
        }
        startActivity(intent);
    }

    /**
     * Shows the outer container and exactly one inner screen chosen by currentAction: NOTIFICATION
     * shows the SMS screen, ALARM shows the alarm screen, and any other action shows the call
     * screen.
     */
    private void showFakeView() {

        fakeCallContainer.setVisibility(View.VISIBLE);
        fakeCall.setVisibility(View.GONE);
        fakeAlarmContainer.setVisibility(View.GONE);
        fakeSmsContainer.setVisibility(View.GONE);

        if (currentAction == SetAction.NOTIFICATION) {
            fakeSmsContainer.setVisibility(View.VISIBLE);
        } else if (currentAction == SetAction.ALARM) {
            fakeAlarmContainer.setVisibility(View.VISIBLE);
        } else {

            fakeCall.setVisibility(View.VISIBLE);
        }
    }

    /**
     * exitPending is set before the interstitial is requested, so the close broadcast from
     * MainApplication knows to finish this screen.
     */
    private void showExitAd() {
        exitPending = true;
        AdManager.getInstance().showInterstitial();
    }

    @Override
    public void onBackPressed() {
        // The first back press, with network available and exit ads enabled, shows the ad instead
        // of leaving. A later press, or no network, leaves directly.
        if (!exitPending && AppUtils.isNetworkAvailable(this)
                && AppPrefs.getInstance().isExitAdEnabled()) {
            showExitAd();

        } else {
            hideLoading();
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        togglePreview(false);
        broadcastFinished();
        super.finish();
    }

    /**
     * Builds the preview ringtone from ringtoneUri the first time only. play=true starts it if it
     * is idle; any other case stops it, including play=true while it is already playing. The
     * shared player is paused whenever a preview exists.
     */
    private void togglePreview(boolean play) {
        if (ringtoneUri != null && playingRingtone == null) {
            playingRingtone = RingtoneManager.getRingtone(this, ringtoneUri);
        }

        if (playingRingtone != null) {
            if (play && !playingRingtone.isPlaying()) {
                playingRingtone.play();
            } else {
                playingRingtone.stop();
            }
            SoundHelper.getInstance().pause();
        }
    }

    private void pickContact() {
        try {
            // Clears the old contact and sets contactPending before launching the picker (request
            // 103), so onResume does not open a second picker.
            contactUri = null;
            contactPending = true;
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 103);
        } catch (Exception e) {
            showToast(R.string.not_support_set_contact);
            AppUtils.logException(e);
        }
    }

    /**
     * The pending action is applied only when both a contact uri and a pending action exist. The
     * method always returns true.
     */
    private boolean handleContactPick(Intent data) {
        try {
            contactUri = data.getData();
            if (contactUri != null && pendingAction != null) {
                loadAndApply(ringtone, pendingAction);
                pendingAction = null;
            }
        } catch (Exception e) {
            AppUtils.logException(e, "Set Ringtone for Contact error");
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful pick (request 103) is handled. Contact permission is checked again
        // before the pick result is used.
        if (requestCode == 103 && resultCode == RESULT_OK) {
            if (!checkContactPermission(false)) {
                showMessage(R.string.permission_denied, Toast.LENGTH_LONG);
                return;
            }
            handleContactPick(data);
        }
    }

    private void updateFavoriteIcon() {
        if (AppDataManager.isFavorite(getApplicationContext(), ringtone)) {
            ((ImageView) findViewById(R.id.icon_favorite)).setImageResource(R.drawable.img_favorited);
        } else {
            ((ImageView) findViewById(R.id.icon_favorite)).setImageResource(R.drawable.img_favorite);
        }
    }

    private void showToast(int resId) {
        showMessage(resId, Toast.LENGTH_SHORT);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.icon_setting) {
            settingsOpen = !settingsOpen;
            toggleSettingPanel(settingsOpen);
        } else if (id == R.id.icon_accept_call || id == R.id.icon_decline_call || id
                == R.id.container_fake_call || id == R.id.container_fake_alarm || id
                == R.id.container_fake_sms) {
            togglePreview(false);
            showFeedback();
        }
    }

    /**
     * Showing sets the panel visible at once with the active icon. Hiding only starts an
     * animation, and HideAnimationListener receives its callbacks.
     */
    private void toggleSettingPanel(boolean shown) {
        if (shown) {
            settingLayout.setVisibility(View.VISIBLE);
            settingIcon.setImageResource(R.drawable.img_settings_active);
            Animation startAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.show_layout_setting_default); // load an animation we specify
            settingLayout.setAnimation(startAnimation);
        } else {
            Animation hideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.hide_layout_setting_default);
            hideAnimation.setAnimationListener(new HideAnimationListener(this));
            settingLayout.startAnimation(hideAnimation);
        }
    }

    /**
     * Resets questionAsked and sets awaitingResult so onResume can resume the flow after the user
     * returns. When requestWriteSettings returns true, nothing else runs here and onResume does
     * the retry.
     */
    private void retryAction(SetAction action) {
        questionAsked = false;
        awaitingResult = true;
        if (pendingAction == CONTACT_RINGTONE) {
            contactPending = false;
            if (checkContactPermission(true)) {
                pickContact();
            }
        } else {
            if (!requestWriteSettings()) {
                onActionConfirmed(action);
            }
        }
    }

    /**
     * Switches to the ringtone at the given position: stops the current playback, resets the
     * adapter state, updates the name and icons, starts playback, and moves the pager. Exceptions
     * are logged and leave the screen as it was.
     */
    final void selectRingtone(int position) {
        try {
            if (pagerAdapter != null && position >= 0 && (pagerAdapter == null || position <= pagerAdapter.getRingtoneCount())) {
                ringtone = pagerAdapter.getRingtone(position);
                if (ringtone != null) {
                    pagerAdapter.stopPlaying();
                    pagerAdapter.resetState();
                    nameText.setText(ringtone.name());
                    currentIndex = pagerAdapter.indexOf(ringtone);
                    pagerAdapter.playCurrent();
                    updateDownloadIcons();
                    updateFavoriteIcon();
                    viewPager.setCurrentItem(currentIndex);
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @Override
    public String getBannerAdUnitId() {
        return getString(R.string.admod_ad_detail_banner_unit_id);
    }

    @Override
    public void onDestroy() {
        // Cancels the running set task so its results are not delivered after the screen is gone.
        if (setTask != null) {
            setTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 111: {
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (pendingAction == DOWNLOAD) {
                        showMessage(R.string.download_failed_confirm, Toast.LENGTH_LONG);
                        return;
                    }
                } else if (pendingAction != null) {
                    if (pendingAction == DOWNLOAD || Settings.System.canWrite(this)) {
                        onActionConfirmed(pendingAction);
                    }
                    return;
                }
                break;
            }
            case 102: {
                if ((grantResults.length <= 0 || grantResults[0] == PackageManager.PERMISSION_GRANTED) && !contactPending && pendingAction != null) {
                    if (checkContactPermission(false)) {
                        pickContact();
                        return;
                    }
                }
                break;
            }
            default:
                return;
        }

        showMessage(R.string.permission_reject, Toast.LENGTH_LONG);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Write-settings permission exists from API 23 up. Returning from the settings screen
        // resumes the pending action only when no question dialog is open and a result is awaited.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!questionAsked && awaitingResult && pendingAction != null) {
                if (Settings.System.canWrite(this)) {
                    // A contact action opens the picker unless one is already open. Every other
                    // action also needs storage permission before it is applied.
                    if (pendingAction == CONTACT_RINGTONE) {
                        if (!contactPending && checkContactPermission(false)) {
                            pickContact();
                        }
                    } else if (hasStoragePermission(getApplicationContext())) {
                        onActionConfirmed(pendingAction);
                    }
                }
            }
        }

        // Runs on every resume, whatever the API level.
        AppDataManager.refresh();
    }

    /**
     * The flag stops onResume from resuming the pending action while the question dialog is open.
     */
    final void askQuestion() {
        questionAsked = true;
        startActivity(new Intent(this, DialogRingtoneQuestion.class));
    }

    private class ConfirmSettingReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "isApproved" extra counts as approved.
            boolean isApproved = intent.getBooleanExtra("isApproved", true);
            if (isApproved && pendingAction != null) {
                retryAction(pendingAction);
            }
        }
    }

    private class ConfirmDownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isApproved = intent.getBooleanExtra("isApproved", true);
            // An approval applies the download right away only when ensurePermission(111) returns
            // true. Otherwise the download continues from onRequestPermissionsResult for request
            // 111.
            if (isApproved && ensurePermission(111)) {
                onActionConfirmed(DOWNLOAD);
            } else if (!isApproved) {
                showToast(R.string.download_failed_confirm);
            }
        }
    }

    private class NextPlayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Moves to the next page. selectRingtone checks the new position against the adapter.
            currentIndex += 1;
            selectRingtone(currentIndex);
        }
    }

    private class CloseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Dispatches on the sender's simple class name in "SendFrom". A broadcast from an
            // unrecognised sender finishes the screen.
            String from = intent.getStringExtra("SendFrom");
            if (MainApplication.class.getSimpleName().equalsIgnoreCase(from)) {
                // The close from MainApplication counts only after the exit ad was requested.
                // After a confirmed download-success dialog it also broadcasts ShowDownloaded.
                if (exitPending) {
                    if (finishAfterDownload) {
                        closeAndShowDownloaded();
                    } else {
                        finish();
                    }
                }
            } else if (DialogPermissionConfirm.class.getSimpleName().equalsIgnoreCase(from)) {
                Boolean isConfirm = intent.getBooleanExtra("isApproved", false);
                if (isConfirm) {
                    openPermissionSettings();
                } else {
                    showMessage(R.string.permission_reject, Toast.LENGTH_LONG);
                }
            } else if (DialogContactPermissionConfirm.class.getSimpleName().equalsIgnoreCase(from)) {
                Boolean isConfirm = intent.getBooleanExtra("isApproved", false);
                if (isConfirm && pendingAction == CONTACT_RINGTONE) {
                    // Contact permission is requested only while the pending action is still
                    // CONTACT_RINGTONE.
                    ensurePermission(102);
                } else {
                    showMessage(R.string.permission_reject, Toast.LENGTH_LONG);
                }
            } else if (DialogSettingRingtoneSuccess.class.getSimpleName().equals(from)) {
                Boolean isConfirm = intent.getBooleanExtra("isApproved", false);
                // Accepting "try new ringtone" shows the fake screen for the last action and plays
                // the newly set sound. Declining goes to the exit ad.
                if (isConfirm) {

                    Analytics.getInstance().logEvent("TryNewRingtone", 1);
                    showFakeView();

                    togglePreview(true);
                } else {
                    showExitAd();
                }
            } else if (DialogSettingRingtoneFeedback.class.getSimpleName().equals(from)) {
                showExitAd();
            } else {
                finish();
            }
        }
    }

    private class RingtoneQuestionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // "isApproved" and "isCorrect" both default to false when absent.
            String from = intent.getStringExtra("SendFrom");

            Boolean isOkayed = intent.getBooleanExtra("isApproved", false);
            if (DialogRingtoneQuestion.class.getSimpleName().equals(from)) {
                Boolean isCorrect = intent.getBooleanExtra("isCorrect", false);

                if (isOkayed) {
                    // Only a correct answer with an action still pending moves on to the
                    // confirmation step.
                    if (isCorrect && pendingAction != null) {
                        handleSetAction(pendingAction);
                    } else {
                        showToast(R.string.answer_incorrect);
                    }
                } else {
                    // Dismissing the question ends the wait, so onResume will not resume the
                    // action.
                    awaitingResult = false;
                }
            } else if (DialogDownloadSuccess.class.getSimpleName().equals(from)) {
                Boolean isDoNotShowAgain = intent.getBooleanExtra("dontShowAgain", false);
                if (isDoNotShowAgain) {
                    // "Don't show again" turns off the downloaded-ringtone prompt that
                    // applySetting checks.
                    AppPrefs.getInstance().putBoolean("repeat_ask_view_downloaded_ringtone", false);
                    AppPrefs.getInstance().save();
                }

                if (isOkayed) {
                    // Accepting marks the screen to show the downloaded list when it closes.
                    // Declining while an ad was already flagged skips the exit ad.
                    finishAfterDownload = true;
                } else if (adShown) {
                    return;
                }
                showExitAd();
            }
        }
    }

    /**
     * Saves an online ringtone off the main thread and applies the result on the main thread. It
     * holds only a weak reference, so the task does not keep the activity alive and does nothing
     * once it is gone.
     */
    private static class SetRingtoneTask extends AsyncTask<RingtoneRequest, Integer, Ringtone> {
        private SetAction action;
        private WeakReference<DetailActivity> activityRef;

        public SetRingtoneTask(DetailActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        protected Ringtone doInBackground(RingtoneRequest... params) {
            DetailActivity activity = activityRef.get();
            if (activity == null) return null;

            try {
                RingtoneRequest tuple = params[0];
                action = tuple.action;
                Ringtone r = tuple.ringtone;
                // Stores the uri on the activity; onPostExecute reads it back from there.
                activity.ringtoneUri = activity.saveToMediaStore(r, tuple.action);
                return r;
            } catch (Exception e) {
                AppUtils.logException(e);
                // A failed save returns null, so onPostExecute skips all of its work.
                downloadOk = false;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Ringtone ringtone) {
            DetailActivity activity = activityRef.get();
            if (activity != null && ringtone != null) {
                activity.hideLoading();
                try {
                    // A successful download leaves the ringtone offline. A copy is appended to the
                    // cached set with the next index; for example, 4 cached entries give the new
                    // one index 5.
                    if (downloadOk && !ringtone.isOnline()) {
                        AppPrefs prefs = AppPrefs.getInstance();
                        Set<String> cachedRingtones = prefs.getStringSet("ringtone_cache_data", new HashSet<String>());
                        Ringtone copy = ringtone.clone().isOnline(false).setIndex(cachedRingtones.size() + 1);
                        cachedRingtones.add(copy.toString());
                        prefs.putStringSet("ringtone_cache_data", cachedRingtones);

                        AppDataManager.increaseDownloadCount();
                        // Tells list listeners the ringtone is now downloaded.
                        for (KeyEventListener listener : RingtoneAdapter.getListeners()) {
                            listener.onEvent(new TextKeyEvent<>("updateDownload", ringtone));
                        }
                    }
                    activity.applySetting(activity.ringtoneUri, action, ringtone);
                    // Report only when a media uri exists, or when a DOWNLOAD has already saved the
                    // file and marked it offline.
                    if (activity.ringtoneUri != null || (action == DOWNLOAD && !ringtone.isOnline())) {
                        activity.downloadRingtone(ringtone.id(), action);
                    }
                } catch (Exception e) {
                    AppUtils.logException(e, "DetailActivity", "Process set best_ringtone error: ");
                }
            }
        }
    }

    /**
     * Pairs a ringtone with the action to apply, as the single parameter of SetRingtoneTask.
     */
    private class RingtoneRequest {
        private SetAction action;
        public Ringtone ringtone;

        private RingtoneRequest(Ringtone ringtone, SetAction action) {
            this.ringtone = ringtone;
            this.action = action;
        }
    }
}
