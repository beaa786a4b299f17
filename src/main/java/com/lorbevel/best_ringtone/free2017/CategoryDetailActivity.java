/*
 * Shows the ringtones of one category, which arrives as JSON in the "key_category" extra.
 * setupContent parses that category, sets the title and list, and starts LoadRingtonesTask on the
 * thread pool. The task raises pageCount and fetches that page by category id, then passes the
 * result to showRingtones. On the first result showRingtones builds the adapter and scroll
 * listener; later results are appended to that adapter. pageCount is shared between the task and
 * showRingtones, which uses it to tell the first page from later ones.
 */
package com.lorbevel.best_ringtone.free2017;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.internal.commons.KeyEventListener;
import com.android.internal.commons.FeedbackSender;
import com.android.internal.commons.ListWrapper;
import com.android.internal.commons.model.Category;
import com.android.internal.commons.model.Ringtone;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.List;

public class CategoryDetailActivity extends BaseActivity {

    /**
     * Raised before each fetch, so the first request asks for page 1; showRingtones appends only
     * once it is above 1.
     */
    int pageCount = 0;
    RecyclerView recyclerView;

    public KeyEventListener<Ringtone> ringtoneListener = new CategoryRingtoneListener(this);

    Category category;

    /**
     * Reaches the activity only through a WeakReference, so a running fetch does not hold a closed
     * activity in memory; each callback does nothing once the reference is cleared.
     */
    private static class LoadRingtonesTask extends AsyncTask<String, Void, List<Ringtone>> {

        private WeakReference<CategoryDetailActivity> activityRef;

        private LoadRingtonesTask(CategoryDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            CategoryDetailActivity activity = activityRef.get();
            if (activity != null) {
                activity.findViewById(R.id.progress_bar_loading).setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected List<Ringtone> doInBackground(String... id) {
            CategoryDetailActivity activity = activityRef.get();
            if (activity != null) {
                // This runs on a worker thread. The increment comes before the call, so the first
                // fetch asks for page 1, the next for page 2, and so on.
                activity.pageCount++;
                // id[0] is the category id as text; a non-numeric value makes Integer.valueOf
                // throw NumberFormatException.
                return FeedbackSender.getRingtonesByCategory(Integer.valueOf(id[0]), activity.pageCount);
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<Ringtone> ringtones) {
            CategoryDetailActivity activity = activityRef.get();
            if (activity != null) {
                activity.findViewById(R.id.progress_bar_loading).setVisibility(View.GONE);
                // On a null result only the progress bar is hidden, and any rows already shown
                // stay as they are.
                if (ringtones != null) {
                    activity.recyclerView.setBackgroundResource(R.color.transparent);
                    activity.showRingtones(ringtones);
                }
            }
        }
    }

    @Override
    public String getBannerAdUnitId() {
        return getString(R.string.admod_ad_category_detail_banner_unit_id);
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        setContentView(R.layout.base_activity_ringtone);

        String categoryStr = getIntent().getStringExtra("key_category");
        // The extra must hold a Category serialized as JSON, because its name and id are read
        // right below with no null check.
        category = (Category) new Gson().fromJson(categoryStr, Category.getType());

        showTitle(category);

        recyclerView = (RecyclerView) findViewById(R.id.lv_ringtone);
        // Gives the list the category name as its shared-element transition name; onBackPressed
        // clears it again.
        recyclerView.setTransitionName(category.name());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadRingtones(category.id());
    }

    private void showTitle(Category category) {
        TextView txtView = (TextView) findViewById(R.id.txt_title_top);
        txtView.setText(category.name());
    }

    private void loadRingtones(String id) {
        new LoadRingtonesTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, id);
    }

    @Override
    public void onClick(View v) {

    }

    public void showRingtones(List<Ringtone> ringtones) {
        RingtoneAdapter adapter = (RingtoneAdapter) recyclerView.getAdapter();
        // A missing adapter means this is the first page, so the layout animation, the adapter
        // with its source and click listener, and the scroll listener are all set up here once.
        if (adapter == null) {
            LayoutAnimationController controller =
                    AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_fall_down);
            recyclerView.setLayoutAnimation(controller);

            ListWrapper ringtoneList = new ListWrapper<>(ringtones);
            adapter = new RingtoneAdapter(this, ringtoneList.getItems(), recyclerView);
            adapter.setSource(ringtoneList);
            adapter.setListener(ringtoneListener);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // The scroll listener is added only inside this branch, so it is never registered
            // twice on the same list.
            recyclerView.addOnScrollListener(new RingtoneScrollListener(this, layoutManager));
            recyclerView.setAdapter(adapter);
        } else if (pageCount > 1) {
            // Later pages are appended to the existing adapter
            if (ringtones != null && !ringtones.isEmpty()) {
                adapter.addRingtones(ringtones);
            }
        }
    }

    public void clickBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Clears the transition name and both shared-element transitions before leaving, so going
        // back does not run the shared-element animation in reverse.
        recyclerView.setTransitionName(null);
        getWindow().setSharedElementReturnTransition(null);
        getWindow().setSharedElementReenterTransition(null);
        super.onBackPressed();
    }
}
