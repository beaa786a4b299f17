/*
 * An exit dialog that asks the user to rate the app before leaving and collects written feedback
 * when they decline. Rate later, rate yes, send and cancel each close the app through
 * finishAffinity after a thank-you toast. Rate no instead turns the layout into a feedback form,
 * whose send button queues the text on a background task. A CLOSE_WAIT broadcast with showRater
 * set goes out from finishAfterRating and again from onDestroy.
 */
package com.android.internal.commons;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class DialogExitActivity extends AppCompatActivity {

    private EditText feedbackInput;

    private void sendCloseBroadcast() {

        Intent broadcastIntent = new Intent("CLOSE_WAIT");
        broadcastIntent.putExtra("showRater", true);
        getApplicationContext().sendBroadcast(broadcastIntent);
    }

    /**
     * Swaps the rating buttons for the feedback form. Send and cancel appear; later, yes and no
     * are hidden; the text field shows; and the message changes to the rate title. Only a
     * btn_rate_no click reaches this method.
     */
    private void showRatingPrompt() {

        findViewById(IdRes.btn_rate_send).setVisibility(View.VISIBLE);
        findViewById(IdRes.btn_rate_cancel).setVisibility(View.VISIBLE);
        findViewById(IdRes.btn_rate_later).setVisibility(View.GONE);
        findViewById(IdRes.btn_rate_yes).setVisibility(View.GONE);
        findViewById(IdRes.btn_rate_no).setVisibility(View.GONE);
        feedbackInput.setVisibility(View.VISIBLE);

        ((TextView) findViewById(IdRes.txtMessageDialog)).setText(getString(StringIds.rate_title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            savedInstanceState.clear();
        }
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.activity_dialog_exit);
        // The window is 90% of the screen width, and its height follows the content.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9f);
        getWindow().setLayout(width, LayoutParams.WRAP_CONTENT);
        feedbackInput = (EditText) findViewById(IdRes.feedbackForm);
        findViewById(IdRes.btn_rate_no).setOnClickListener(new RatingClickListener());
        findViewById(IdRes.btn_rate_yes).setOnClickListener(new RatingClickListener());
        findViewById(IdRes.btn_rate_later).setOnClickListener(new RatingClickListener());
        findViewById(IdRes.btn_rate_send).setOnClickListener(new RatingClickListener());
        findViewById(IdRes.btn_rate_cancel).setOnClickListener(new RatingClickListener());
    }

    @Override
    protected void onDestroy() {
        sendCloseBroadcast();
        super.onDestroy();
    }

    private class RatingClickListener implements View.OnClickListener {

        /**
         * Shows the thank-you toast and announces the close. It then finishes this activity
         * together with the activities below it in the task that share its affinity.
         */
        public void finishAfterRating() {

            Toast.makeText(getApplicationContext(), StringIds.thanks_for_use, Toast.LENGTH_LONG).show();
            sendCloseBroadcast();
            finishAffinity();
        }

        @Override
        public void onClick(View arg0) {
            // Each branch stores dont_show_again before acting: later sets it true, while yes and
            // no set it false. Cancel matches no branch and goes straight to the finish below.
            if (arg0.getId() ==  IdRes.btn_rate_later) {
                // dont show exit rating in next entry app
                AppPrefs.getInstance().setBoolean("dont_show_again", Boolean.valueOf(true));
            } else if (arg0.getId() ==  IdRes.btn_rate_yes) {
                // rate app
                AppPrefs.getInstance().setBoolean("dont_show_again", Boolean.valueOf(false));
                // Opens the store listing for this same package and records a ClickRateApp event.
                AppUtils.openAppInStore(arg0.getContext(), arg0.getContext().getPackageName());
                Analytics.getInstance().logEvent("ClickRateApp", 1);
            } else if (arg0.getId() ==  IdRes.btn_rate_no) {
                // show form feedback
                AppPrefs.getInstance().setBoolean("dont_show_again", Boolean.valueOf(false));
                showRatingPrompt();
            } else if (arg0.getId() ==  IdRes.btn_rate_send) {
                // The feedback text is read on the UI thread and handed to the pool executor, so
                // sending runs alongside the finish below instead of blocking it.
                new SendFeedbackTask().executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR,
                        feedbackInput.getText().toString());
            }
            // Every button except no ends the app, including send, right after starting its task.
            // No keeps the dialog open with the form showing.
            if (arg0.getId() !=  IdRes.btn_rate_no)
                finishAfterRating();
        }
    }

    /**
     * The class is static, so the task keeps no implicit reference to the finishing activity; it
     * receives only the text.
     */
    private static class SendFeedbackTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {
            String message = params[0];
            // Blank or whitespace-only feedback is dropped. Otherwise the text is sent with an
            // empty sender and exit as the source tag.
            if (message != null && message.trim().length() > 0) {
                FeedbackSender.send(message, "", "exit");
            }
            return null;
        }

    }
}
