/*
 * Shows categories in a two-column grid inside a dialog-style activity that covers the full screen
 * width. onCreate sizes the window, attaches three listeners that close it, and starts
 * LoadCategoriesTask on the thread pool. When the fetched list is not null, the task hides the
 * progress bar and calls showCategories, which builds the adapter and grid layout in one pass.
 */
package com.lorbevel.best_ringtone.free2017;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.internal.commons.FeedbackSender;
import com.android.internal.commons.model.Category;

import java.lang.ref.WeakReference;
import java.util.List;

public class DialogCategory extends AppCompatActivity {

    private RecyclerView categoryRecyclerView;

    /**
     * Holds the activity weakly, so a fetch that finishes after the dialog has closed touches no
     * views.
     */
    private static class LoadCategoriesTask extends AsyncTask<Void, Void, List<Category>> {

        private WeakReference<DialogCategory> activityRef;

        private LoadCategoriesTask(DialogCategory activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            DialogCategory activity = activityRef.get();
            if (activity != null)
                activity.findViewById(R.id.progress_bar_loading).setVisibility(View.VISIBLE);
        }

        @Override
        protected List<Category> doInBackground(Void... voids) {
            DialogCategory activity = activityRef.get();
            // Categories are fetched only while the activity still exists; otherwise the task
            // hands null to onPostExecute.
            if (activity != null)
                return FeedbackSender.getCategories();
            return null;
        }

        @Override
        protected void onPostExecute(List<Category> categories) {
            DialogCategory activity = activityRef.get();
            if (activity != null) {
                // A null list leaves the progress bar visible and shows no grid.
                if (categories != null) {
                    activity.findViewById(R.id.progress_bar_loading).setVisibility(View.GONE);
                    activity.showCategories(categories);
                }
            }
        }
    }

    public void showCategories(List<Category> categories) {
        CategoryAdapter adapter = new CategoryAdapter(this, categories);
        // The grid has 2 spans; CategorySpanSizeLookup, given the adapter, decides how many of
        // them each item fills.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new CategorySpanSizeLookup(this, adapter));
        categoryRecyclerView.setLayoutManager(layoutManager);
        categoryRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // overridePendingTransition is called right after finish so the hide animation replaces
        // the default close transition.
        finish();
        overridePendingTransition(R.anim.anim_hide_dialog_cate, R.anim.anim_hide_dialog_cate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_catecory);
        setFinishOnTouchOutside(true);
        // Sets the window width to the screen width in pixels and its height to MATCH_PARENT, so
        // the dialog fills the whole screen.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setLayout(width, height);
        categoryRecyclerView = (RecyclerView) findViewById(R.id.list_category);
        categoryRecyclerView.setItemAnimator(new DefaultItemAnimator());

        findViewById(R.id.icon_hide_dialog_category).setOnClickListener(new HideDialogIconClickListener(this));
        findViewById(R.id.view_hide_dialog_category).setOnClickListener(new HideDialogViewClickListener(this));
        findViewById(R.id.icon_close).setOnClickListener(new CloseDialogClickListener(this));

        // The thread-pool executor lets this fetch run without waiting behind other AsyncTasks on
        // the default serial executor.
        new LoadCategoriesTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
