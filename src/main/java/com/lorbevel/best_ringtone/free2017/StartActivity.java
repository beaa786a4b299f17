/*
 * Shows the start screen. On a first launch (intent extra "firstOpen") it reveals the start layout
 * with its button and hides the progress bar; otherwise it calls showAfterDelay with one second.
 * After setting up the views it makes two more setup calls, the first passing this activity and
 * the app id string resource, then calls onStart on the StartupManager instance.
 */
package com.lorbevel.best_ringtone.free2017;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.android.internal.commons.StartupManager;

/**
 * This is the welcome activity of the application
 */
public class StartActivity extends com.android.internal.commons.BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_starting;
    }

    @Override
    protected void initViews() {
        super.initViews();

        progressBar = (ProgressBar) findViewById(R.id.progressBar_start);

        findViewById(R.id.btnStart).setOnClickListener(new StartClickListener(this));

        Intent intent = getIntent();
        // A missing "firstOpen" extra counts as false, so the delayed path is the default.
        boolean firstOpen = Boolean.valueOf(intent.getBooleanExtra("firstOpen", false));
        if (firstOpen) {
            View startLayout = findViewById(R.id.layout_start);
            startLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            showAfterDelay(1000L);
        }

        c.d.c.S.a(this, getString(R.string.ironsrc_app_id), c.d.c.S.a_2.INTERSTITIAL, c.d.c.S.a_2.BANNER);
        c.d.c.c.b_2.a(this);
        StartupManager.getInstance().onStart();
    }
}
