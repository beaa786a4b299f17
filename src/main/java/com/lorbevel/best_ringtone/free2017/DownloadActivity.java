/*
 * Lists either the downloaded or the favorite ringtones, chosen by the boolean "key_download"
 * extra. setupContent sets the matching title, prepares the list, and reads the ringtones from
 * AppDataManager on the calling thread. showRingtones builds the adapter the first time and passes
 * any later list to setRingtones.
 */
package com.lorbevel.best_ringtone.free2017;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.internal.commons.model.Ringtone;

import java.util.List;

public class DownloadActivity extends BaseActivity {

    private RecyclerView recyclerView;

    @Override
    public String getBannerAdUnitId() {
        return getString(R.string.admod_ad_download_banner_unit_id);
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        setContentView(R.layout.base_activity_ringtone);
        // When the extra is missing, the default of true shows downloads.
        boolean isDownload = getIntent().getBooleanExtra("key_download", true);
        updateTitle(isDownload);
        recyclerView = (RecyclerView) findViewById(R.id.lv_ringtone);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadRingtones(isDownload);
    }

    private void updateTitle(boolean download) {
        if (download) {
            TextView txtView = (TextView) findViewById(R.id.txt_title_top);
            txtView.setText(R.string.title_download);
        } else {
            TextView txtView = (TextView) findViewById(R.id.txt_title_top);
            txtView.setText(R.string.title_favorite);
        }
    }

    private void loadRingtones(boolean download) {
        List<Ringtone> ringtones;
        if (download) {
            // Both lists are read directly on the UI thread, with no background task and no
            // progress bar.
            ringtones = AppDataManager.getDownloadedRingtones();
        } else {
            ringtones = AppDataManager.getFavoriteRingtones(getApplicationContext());
        }
        showRingtones(ringtones);
    }

    @Override
    public void onClick(View v) {

    }

    public void showRingtones(List<Ringtone> ringtones) {
        RingtoneAdapter adapter = (RingtoneAdapter) recyclerView.getAdapter();
        // The first call creates and attaches the adapter; later calls reuse it and pass the new
        // list to setRingtones.
        if (adapter == null) {
            adapter = new RingtoneAdapter(this, ringtones, recyclerView);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setRingtones(ringtones);
        }
    }

    public void clickBack(View view) {
        // Calls the superclass back handling directly, so any onBackPressed override in this class
        // would be bypassed.
        super.onBackPressed();
    }
}
