/*
 * A post-setting dialog on DialogBase that first congratulates the user and then collects feedback
 * about the sound just set. initViews reads the setting type and ringtone id from the launch
 * intent and wires the optional rate, share and close buttons. The yes button drives a two-stage
 * flow through onResult. The first press turns the view into a feedback form; the second sends the
 * text on a background task and closes. The setting type picks the message texts for both stages.
 */
package com.android.internal.commons;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.internal.commons.ui.DialogBase;

public class DialogSettingRingtoneFeedback extends DialogBase {

    /**
     * False while the congratulation view shows and true once the feedback form is on screen. It
     * decides what the next yes press does.
     */
    private boolean feedbackShown = false;

    private String settingType = "";

    /**
     * Both defaults are replaced in initViews by the confirmSettingSuccess and ringtoneId extras.
     * Together they form the feedback tag, so alarm and 42 give alarm_42.
     */
    private String ringtoneId = "1000000";


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        TextView btn_yes = (TextView) findViewById(IdRes.btn_yes);
        // Yes starts out labelled as the feedback prompt; onResult relabels it as send on the
        // first press.
        btn_yes.setText(StringIds.feedback_message);
        findViewById(IdRes.feedback_input).setVisibility(View.GONE);
        findViewById(IdRes.email_input).setVisibility(View.GONE);
        findViewById(IdRes.btn_no).setVisibility(View.GONE);

        // The width is 95% of the screen, so 1080 px gives 1026 px; this is wider than the 90%
        // used by the other dialogs.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.95f);
        getWindow().setLayout(width, LayoutParams.WRAP_CONTENT);

        feedbackShown = false;
        settingType = getIntent().getStringExtra("confirmSettingSuccess");
        ringtoneId = getIntent().getStringExtra("ringtoneId");

        // ========================= set rate app
        if (findViewById(IdRes.rate_app_btn) != null) {
            // Once rate_app_key is set, the rate button is hidden; otherwise it gets the rate
            // listener. Each optional button is checked for null first, so a layout without it is
            // tolerated.
            if (AppPrefs.getInstance().getBoolean("rate_app_key")) {
                findViewById(IdRes.rate_app_btn).setVisibility(View.GONE);
            } else {
                RateAppListener rateListener = new RateAppListener(this);
                findViewById(IdRes.rate_app_btn).setOnClickListener(rateListener);
            }
        }

        // ========================= set share app
        if (findViewById(IdRes.btn_share_app) != null) {
            ShareAppListener shareListener = new ShareAppListener(this);
            findViewById(IdRes.btn_share_app).setOnClickListener(shareListener);
        }
        // ========================= set close app
        if (findViewById(IdRes.icon_close) != null) {
            findViewById(IdRes.icon_close).setOnClickListener(new CloseAppListener(this));
        }
    }

    /**
     * Read only on a negative result. While it is false, a no answer closes the dialog through the
     * base handler; while it is true, the dialog stays open.
     */
    boolean keepOpen = false;

    @Override
    protected void onResult(boolean result) {
        if (result) {
            // On the first positive press the feedback field is shown and the rate, share and no
            // buttons are hidden. An email field appears only when no email is stored, yes is
            // relabelled as send, and the message is swapped. The dialog stays open.
            if (!feedbackShown) {
                feedbackShown = true;
                findViewById(IdRes.feedback_input).setVisibility(View.VISIBLE);
                findViewById(IdRes.rate_app_btn).setVisibility(View.GONE);
                findViewById(IdRes.btn_share_app).setVisibility(View.GONE);
                findViewById(IdRes.btn_no).setVisibility(View.GONE);
                if (TextUtils.isEmpty(AppPrefs.getInstance().getEmail())) {
                    findViewById(IdRes.email_input).setVisibility(View.VISIBLE);
                }
                TextView btn_yes = (TextView) findViewById(IdRes.btn_yes);
                btn_yes.setText(StringIds.send);

                TextView txtMessage = (TextView) findViewById(IdRes.txtMessageDialog);
                txtMessage.setText(getFeedbackMessageResId());
            } else {
                // On the second positive press the toast shows before sending. Any error while
                // reading the fields or starting the task is logged, and the dialog still closes
                // with true.
                Toast.makeText(getApplicationContext(), StringIds.msg_feedback_thank_you, Toast.LENGTH_LONG).show();
                try {
                    String message = String.valueOf(((EditText) findViewById(IdRes.feedback_input)).getText());
                    String fromEmail = String.valueOf(((EditText) findViewById(IdRes.email_input)).getText());
                    // A typed email wins over the stored one and is saved only if it is valid; an
                    // empty field falls back to the stored email. An invalid typed address is
                    // still used for this send.
                    if (TextUtils.isEmpty(fromEmail))
                        fromEmail = AppPrefs.getInstance().getEmail();
                    else {
                        if (AppUtils.isValidEmail(fromEmail)) {
                            AppPrefs.getInstance().setEmail(fromEmail);
                        }
                    }
                    // With no email at all, two parameters are passed: the message and the tag.
                    // Otherwise three are passed, and FeedbackSendTask tells the two forms apart
                    // by count.
                    if (TextUtils.isEmpty(fromEmail)) {
                        new FeedbackSendTask().executeOnExecutor(
                                AsyncTask.THREAD_POOL_EXECUTOR,
                                message, settingType + "_" + ringtoneId);
                    } else {
                        new FeedbackSendTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                message, fromEmail, settingType + "_" + ringtoneId);
                    }

                } catch (Exception e) {
                    AppUtils.logError(e, new String[0]);
                }
                super.onResult(true);
            }
        } else {
            if (!keepOpen)
                super.onResult(false);
        }
    }

    /**
     * Static, so it receives everything as parameters: the message, an optional sender email, then
     * the type_id tag.
     */
    private static class FeedbackSendTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {
            String message = params[0];
            String fromEmail = "";
            String extraInfo;
            // Three params mean message, email and tag; two mean message and tag. With one, the
            // tag falls back to ring_1000000. Blank messages are not sent.
            if (params.length > 2) {
                fromEmail = params[1];
                extraInfo = params[2];
            } else {
                extraInfo = params.length > 1 ? params[1] : "ring_1000000";
            }
            if (message != null && message.trim().length() > 0) {
                FeedbackSender.send(message, fromEmail, extraInfo);
            }
            return null;
        }
    }

    @Override
    protected int getLayoutRes() {
        return LayoutIds.dialog_feedback_ringtone;
    }

    @Override
    protected int getMessageResId() {
        // alarm and notify pick their own texts; any other value falls through to the ringtone
        // message.
        if (settingType.equals("alarm")) {
            return StringIds.msg_congratulations_new_alarm;
        } else if (settingType.equals("notify")) {
            return StringIds.msg_congratulations_new_notification;
        }
        return StringIds.msg_congratulations_new_ringtone;
    }

    /**
     * Uses the same type mapping as getMessageResId, here for the second-stage feedback prompt.
     */
    protected int getFeedbackMessageResId() {
        if (settingType.equals("alarm")) {
            return StringIds.msg_feedback_new_alarm;
        } else if (settingType.equals("notify")) {
            return StringIds.msg_feedback_new_notification;
        }
        return StringIds.msg_feedback_new_ringtone;
    }

}
