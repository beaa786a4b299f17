/*
 * Lets the user search ringtones by keyword or hashtag, and shows a trend list when the query is
 * empty. The launch intent's "onSearchKey", the search button and the back key all lead into
 * runSearch. An empty key starts a TrendLoadTask; any other key starts a SearchTask, and both run
 * on the AsyncTask thread pool. Each task holds the activity weakly, fetches in the background,
 * then sets the adapter on resultList on the main thread. pageIndex is shared paging state: it is
 * reset to 0 for trends or a button search, SearchTask increments it before each fetch, and page 1
 * rebuilds the adapter while later pages append to it.
 */
package com.lorbevel.best_ringtone.free2017;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.internal.commons.AdManager;
import com.android.internal.commons.AppUtils;
import com.android.internal.commons.FeedbackSender;
import com.android.internal.commons.KeyEventListener;
import com.android.internal.commons.ScreenTracker;
import com.android.internal.commons.model.Collection;
import com.android.internal.commons.model.Ringtone;
import com.android.internal.commons.ui.SearchAutoCompleteTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SearchActivity extends BaseAdActivity implements View.OnClickListener {
    RecyclerView resultList;
    private ImageView searchButton;
    SearchAutoCompleteTextView searchInput;
    RingtoneAdapter ringtoneAdapter;
    private TrendAdapter trendAdapter;
    /**
     * Page number of the latest search; SearchTask.onPreExecute turns 0 into 1 for a first page,
     * and fetchByKeyword and onPostExecute branch on it being 1 or at most 1.
     */
    int pageIndex = 0;
    private com.lorbevel.best_ringtone.free2017.SearchActivity.SearchTask searchTask;
    private TrendLoadTask trendTask;
    /**
     * Set true only when a search page brought at least 40 ringtones; trend lists always set it
     * false.
     */
    boolean hasMoreResults;
    /**
     * Set by ShowDownloadedReceiver and consumed once in onResume, so DownloadActivity is started
     * when this screen comes back to the foreground.
     */
    private boolean openDownloadOnResume;
    /**
     * When set, its id replaces a '#' key for the collection lookup in SearchTask, and it is
     * cleared once that lookup path has run.
     */
    Ringtone pendingRingtone;

    private RingtoneAdapter.ItemClickListener itemClickListener = new RingtoneItemClickListener(this);

    private KeyEventListener<KeyEvent> keyListener = new SearchKeyEventListener(this);

    private KeyEventListener<Ringtone> ringtoneListener = new RingtoneSelectListener(this);

    private BroadcastReceiver detailFinishedReceiver = new DetailFinishedReceiver(this);

    /**
     * If the string resource lookup throws, a literal title is used instead; the result is
     * upper-cased either way, so the fallback shows as "SEARCH TRENDS".
     */
    private String getTrendTitle() {
        String trend;
        try {
            trend = getString(R.string.search_trends);
        } catch (Exception e) {
            AppUtils.logException(e);
            trend = "search trends";
        }
        return trend.toUpperCase();
    }

    private void openDownloads() {
        Intent intent = new Intent(this, DownloadActivity.class);
        intent.putExtra("key_download", true);
        startActivity(intent);
    }

    /**
     * Returns an empty list when the feed is null, empty or throws; otherwise the title sits at
     * index 0 ahead of the feed entries, which TrendLoadTask.onPostExecute relies on. It is
     * synchronized on the activity, so overlapping trend tasks run it one at a time.
     */
    private synchronized List<String> loadTrendList() {
        List<String> trends = new ArrayList();
        try {
            List<String> trendFeeds = FeedbackSender.getTrends();
            if (trendFeeds != null && !trendFeeds.isEmpty()) {
                trends.add(getTrendTitle());
                trends.addAll(trendFeeds);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return trends;
    }

    /**
     * A key that AppUtils.isEmpty accepts shows the trend list and resets paging; any other key
     * goes to startSearchTask without touching pageIndex.
     */
    private void runSearch(String key) {
        if (AppUtils.isEmpty(key)) {
            this.pageIndex = 0;
            this.trendTask = new TrendLoadTask(this);
            this.trendTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            return;
        }
        startSearchTask(key);
    }

    /**
     * Strips every '#' from the keyword, then matches it case-insensitively against each
     * collection's id, name or hashtag, returning the first match. It returns null when nothing
     * matches, or when any exception (for example a null field) is logged.
     */
    private Collection findCollection(String keyword) {
        try {
            keyword = keyword.replace("#", "");
            List<Collection> collections = FeedbackSender.getCollections(false);
            if (collections.size() == 0) {
                FeedbackSender.loadCollections();
            }
            for (Collection collection : collections) {
                if (collection.getId().equalsIgnoreCase(keyword) || collection.getName().equalsIgnoreCase(keyword) || collection.getHashtag().equalsIgnoreCase(keyword)) {
                    return collection;
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return null;
    }


    /**
     * Does nothing if AppUtils.checkNetwork reports no connection. A running SearchTask is
     * cancelled with cancel(true), so AsyncTask skips its onPostExecute and stale results cannot
     * overwrite the new ones.
     */
    private void startSearchTask(String key) {
        if (AppUtils.checkNetwork(this, true)) {
            showLoading();
            toggleKeyboard(8);
            if (this.searchTask != null) {
                this.searchTask.cancel(true);
            }
            this.searchTask = new SearchTask(this);
            this.searchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{key});
        }
    }

    /**
     * Focus is cleared in both cases; 0 shows the keyboard and any other value hides it, which is
     * why startSearchTask passes 8.
     */
    final void toggleKeyboard(int state) {
        this.searchInput.clearFocus();
        InputMethodManager input = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (state == 0) {
            input.showSoftInput(this.searchInput, 1);
        } else {
            input.hideSoftInputFromWindow(this.searchInput.getWindowToken(), 2);
        }
    }


    @Override
    public String getBannerAdUnitId() {
        return getString(R.string.admod_ad_search_banner_unit_id);
    }

    @Override
    protected void onCreateContent(Bundle bundleId) {
        setContentView(R.layout.activity_search);
        initBaseViews();
        this.searchButton = (ImageView) findViewById(R.id.button_search_top);
        this.searchButton.setOnClickListener(this);
        this.searchInput = (SearchAutoCompleteTextView) findViewById(R.id.input_search);
        this.searchInput.setEventListener(this.keyListener);
        this.searchInput.setThreshold(1);
        this.searchInput.setAdapter(new SuggestionAdapter(this));
        this.searchInput.setLoadingIndicator((ProgressBar) findViewById(R.id.pb_loading_indicator));
        this.searchInput.setOnItemClickListener(new SuggestionClickListener(this));
        this.resultList = (RecyclerView) findViewById(R.id.list_search_ringtone);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        this.resultList.setLayoutManager(layoutManager);
        this.resultList.setItemAnimator(new DefaultItemAnimator());
        findViewById(R.id.btn_request_new).setOnClickListener(new RequestNewClickListener(this));
        String key = getIntent().getStringExtra("onSearchKey");
        if (key == null || key.isEmpty()) {
            key = "";
        } else {
            ((SuggestionAdapter) this.searchInput.getAdapter()).setKeyword(key);
            this.searchInput.setText(key);
        }
        // Trimming makes a whitespace-only key count as empty, so it shows trends instead of
        // searching.
        runSearch(key.trim());
        addReceiver(new ShowDownloadedReceiver(), new IntentFilter("ShowDownloaded"));
        addReceiver(this.detailFinishedReceiver, new IntentFilter("DetailOnFinished"));
    }

    public void clickBack(View ignored) {
        onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        this.ringtoneAdapter = null;
        this.trendAdapter = null;
    }

    /**
     * With text in the input, back clears it and returns to the trend list; only an already empty
     * input leaves the screen.
     */
    @Override
    public void onBackPressed() {
        AdManager.getInstance().onBackPressed();
        if (this.searchInput.getText().toString().isEmpty()) {
            super.onBackPressed();
            return;
        }
        this.searchInput.setText("");
        runSearch("");
    }

    @Override
    public void onClick(View clickView) {
        if (clickView == this.searchButton) {
            // Resetting here makes a button search start again at page 1, since onPreExecute will
            // increment to 1.
            this.pageIndex = 0;
            runSearch(this.searchInput.getText().toString());
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling both tasks keeps them from touching views after destruction, because
        // cancelled AsyncTasks do not call onPostExecute.
        if (this.trendTask != null) {
            this.trendTask.cancel(true);
        }
        if (this.searchTask != null) {
            this.searchTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        AdManager.getInstance().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // ShowDownloadedReceiver compares against this name to know whether this screen is
        // current.
        ScreenTracker.currentScreen = SearchActivity.class.getSimpleName();
        if (this.openDownloadOnResume) {
            this.openDownloadOnResume = false;
            openDownloads();
        }
    }

    /**
     * Both tasks keep only a WeakReference, so a pending task does not keep a closed activity
     * reachable; every callback checks for null first.
     */
    static class TrendLoadTask extends AsyncTask<Void, Void, List<String>> {
        private WeakReference<SearchActivity> activityRef;

        public TrendLoadTask(SearchActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        protected List<String> doInBackground(Void... args) {
            SearchActivity activity = this.activityRef.get();
            if (activity == null) {
                return Collections.emptyList();
            }
            return activity.loadTrendList();
        }

        @Override
        protected void onPostExecute(List<String> trends) {
            SearchActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }

            activity.hideLoading();
            // The feed title stays first, then the three preset keywords, then feed entries from
            // the index equal to the list's size. Example: feed [TITLE, a, b, c, d, e] gives
            // [TITLE, LEAD, FIXED, PAGED, d, e], so the presets displace a, b and c. An empty feed
            // gives only the three presets.
            List<String> displayTrends = new ArrayList();
            if (trends.size() > 0) {
                displayTrends.add(0, trends.get(0));
            }

            displayTrends.addAll(Arrays.asList(new String[]{AppDataManager.KEY_LEAD_PRESET, AppDataManager.KEY_FIXED_PRESET, AppDataManager.KEY_PAGED_PRESET}));

            if (trends.size() > displayTrends.size()) {
                displayTrends.addAll(trends.subList(displayTrends.size(), trends.size()));
            }

            LayoutAnimationController controller;
            // The first load creates the adapter with a fall-down animation; later loads swap in
            // the data and replay the same animation.
            if (activity.trendAdapter == null) {
                controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
                activity.resultList.setLayoutAnimation(controller);
                activity.trendAdapter = new TrendAdapter(activity.getApplicationContext(), displayTrends);
                activity.trendAdapter.setTrendClickListener(new TrendItemClickListener(this, activity));
            } else {
                activity.trendAdapter.setTrends(displayTrends);
                activity.resultList.scheduleLayoutAnimation();
            }

            activity.hasMoreResults = false;
            activity.resultList.setAdapter(activity.trendAdapter);
        }
    }

    private static class SearchTask extends AsyncTask<String, Void, List<Ringtone>> {
        private WeakReference<SearchActivity> activityRef;

        public SearchTask(SearchActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * Swaps each result that equals a cached ringtone for the cached instance and keeps the
         * original order.
         */
        private List<Ringtone> mergeWithCache(Context context, List<Ringtone> ringtones) {

            List<Ringtone> displayList = new ArrayList();
            List<Ringtone> downloadCache = AppDataManager.getCachedRingtones();
            for (Ringtone ringtone : ringtones) {
                int index = downloadCache.indexOf(ringtone);
                if (index >= 0) {
                    ringtone = downloadCache.get(index);
                }
                displayList.add(ringtone);
            }

            return displayList;
        }

        /**
         * Preset keywords map to dedicated feeds. The fixed and lead presets return data only on
         * page 1, while the paged and hidden presets pass the page number. Null means no preset
         * applied, and the caller falls back to other lookups.
         */
        private List<Ringtone> fetchByKeyword(SearchActivity activity, String key) {


            if (key.equals(AppDataManager.KEY_FIXED_PRESET)) {
                if (activity.pageIndex == 1) {
                    return FeedbackSender.getFixedPresetRingtones();
                }
            } else if (key.equals(AppDataManager.KEY_LEAD_PRESET)) {
                if (activity.pageIndex == 1) {
                    return FeedbackSender.getLeadPresetRingtones();
                }
            } else if (key.equals(AppDataManager.KEY_PAGED_PRESET)) {
                return FeedbackSender.getPagedPresetRingtones(activity.pageIndex);
            } else {
                if (key.equals(AppDataManager.KEY_HIDDEN_PRESET)) {
                    return FeedbackSender.getHiddenPresetRingtones(activity.pageIndex);
                }
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            SearchActivity activity = this.activityRef.get();
            if (activity != null) {
                // Done on the main thread before fetching, so every fetch in this task sees the
                // new page number.
                activity.pageIndex++;
            }
        }

        /**
         * Tries the preset feeds first, then hashtag collections, then a regular keyword search.
         * An exception yields an empty list, which onPostExecute reports as no record.
         */
        @Override
        protected List<Ringtone> doInBackground(String... args) {
            SearchActivity activity = this.activityRef.get();
            if (activity == null) {
                return Collections.emptyList();
            }

            String key = args[0];

            try {
                List<Ringtone> searchResult = null;


                searchResult = fetchByKeyword(activity, key);


                // Only keys starting with '#' and longer than two characters qualify: "#ab" does,
                // "#a" does not.
                if (searchResult == null && key.startsWith("#") && key.length() > 2) {

                    String name = activity.pendingRingtone != null ? activity.pendingRingtone.id() : key;

                    Collection collection = activity.findCollection(name);

                    if (collection != null) {

                        // A collection's hashtag may itself be a preset keyword; if not, page 1
                        // loads the collection's ringtones. A later page returns null, which
                        // onPostExecute treats as no results.
                        searchResult = fetchByKeyword(activity, collection.getHashtag());

                        if (searchResult == null) {
                            // collection ringtones are only loaded for the first result page

                            if(activity.pageIndex == 1)
                                searchResult = FeedbackSender.getCollectionRingtones("", collection.getId());
                            else
                                return null;
                        }
                    }

                    // Cleared whether or not a collection matched, so a pending ringtone affects
                    // only one search.
                    activity.pendingRingtone = null;
                }

                // default
                if (searchResult == null) {
                    // search regular
                    searchResult = FeedbackSender.searchRingtones(key, activity.pageIndex);
                }


                return mergeWithCache(activity.getApplicationContext(), searchResult);
            } catch (Exception e) {
                AppUtils.logException(e);
            }
            return new ArrayList();
        }


        /**
         * Null or empty results only show a toast and leave the list as it was. Page 1, or a
         * missing adapter, builds a new adapter and animates it; later pages append to the
         * existing one.
         */
        @Override
        protected void onPostExecute(List<Ringtone> ringtones) {
            SearchActivity activity = this.activityRef.get();
            if (activity != null) {
                activity.hideLoading();
                if (ringtones == null || ringtones.isEmpty()) {
                    Toast.makeText(activity, R.string.no_record, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (activity.ringtoneAdapter == null || activity.pageIndex <= 1) {
                    LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
                    activity.resultList.setLayoutAnimation(controller);
                    activity.ringtoneAdapter = new RingtoneAdapter(activity, ringtones, activity.resultList);
                    activity.ringtoneAdapter.setItemClickListener(activity.itemClickListener);
                    activity.ringtoneAdapter.setRingtoneListener(activity.ringtoneListener);
                    activity.resultList.setAdapter(activity.ringtoneAdapter);
                    if (activity.pageIndex <= 1) {
                        activity.resultList.scheduleLayoutAnimation();
                    }
                } else {
                    activity.ringtoneAdapter.addRingtones(ringtones);
                }
                // A page of 40 or more counts as full and allows another page; for example 40
                // gives true and 39 gives false.
                boolean z = !ringtones.isEmpty() && ringtones.size() >= 40;
                activity.hasMoreResults = z;
            }
        }
    }

    /**
     * Only raises the flag while this screen is current; the navigation itself waits for onResume.
     */
    private class ShowDownloadedReceiver extends BroadcastReceiver {
        private ShowDownloadedReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (SearchActivity.class.getSimpleName().equals(ScreenTracker.currentScreen)) {
                SearchActivity.this.openDownloadOnResume = true;
            }
        }
    }
}
