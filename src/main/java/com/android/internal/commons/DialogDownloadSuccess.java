/*
 * A standalone success dialog for a downloaded ringtone, shown as a titleless window with yes, no
 * and a don't-show-again checkbox. Yes, no and back all go through sendUnlockBroadcast. It sends
 * one UnlockItem broadcast tagged with this class name, the yes/no answer and the checkbox state,
 * then finishes. The checkbox only updates dontShowAgain, which is read at the moment of sending.
 */
package com.android.internal.commons;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class DialogDownloadSuccess extends AppCompatActivity {

    private CheckBox checkBox;

    /**
     * Mirrors the checkbox. It is updated on each click of the box and reported with whichever
     * answer closes the dialog.
     */
    protected boolean dontShowAgain = false;

    /**
     * Sending and finishing are tied together, so each call ends the activity.
     */
    protected void sendUnlockBroadcast(Boolean result) {
        Intent broadcastIntent = new Intent("UnlockItem");
        broadcastIntent.putExtra("SendFrom", DialogDownloadSuccess.class.getSimpleName());
        broadcastIntent.putExtra("isApproved", result);
        broadcastIntent.putExtra("dontShowAgain", dontShowAgain);
        getApplicationContext().sendBroadcast(broadcastIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back counts as a refusal. super is not called because sendUnlockBroadcast already
        // finishes the activity.
        sendUnlockBroadcast(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            savedInstanceState.clear();
        }
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.dialog_download_successfull);
        // The width is 90% of the screen, so a 1080 px wide display gives 972 px. The height
        // follows the content.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9f);
        getWindow().setLayout(width, LayoutParams.WRAP_CONTENT);
        findViewById(IdRes.btn_no).setOnClickListener(new ButtonClickListener());
        findViewById(IdRes.btn_yes).setOnClickListener(new ButtonClickListener());
        checkBox = (CheckBox) findViewById(IdRes.icon_check_popup);
        checkBox.setOnClickListener(new ButtonClickListener());

        TextView messageView = (TextView) findViewById(IdRes.txt_message);
        messageView.setText(getMessageResId());
    }

    protected int getMessageResId() {
        return StringIds.msg_down_ringtone_success;
    }

    private class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View arg0) {
            // One listener serves all three views. The checkbox only records its state; any other
            // click closes the dialog, with true only for btn_yes and false for btn_no.
            if (arg0.getId() ==  IdRes.icon_check_popup) {
                dontShowAgain = checkBox.isChecked();
            }else {
                sendUnlockBroadcast(arg0.getId() == IdRes.btn_yes ? true : false);
            }
        }
    }
}
