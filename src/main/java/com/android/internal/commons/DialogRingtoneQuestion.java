/*
 * An unlock dialog that makes the user solve a random addition sum. onCreate generates the
 * question and stores the expected sum. Every exit path calls sendUnlockBroadcast, which compares
 * the typed answer with that sum and finishes after sending one UnlockItem broadcast. The
 * broadcast carries whether the user went ahead (isApproved) and whether the answer was right
 * (isCorrect). The answered flag marks that a broadcast has gone out, so onDestroy does not add a
 * refusal.
 */
package com.android.internal.commons;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class DialogRingtoneQuestion extends AppCompatActivity {

    protected TextView messageView;

    protected TextView questionView;

    /**
     * The sum of the two operands from generateQuestion; it stays 0 until onCreate runs.
     */
    private int expectedAnswer = 0;

    /**
     * Set by sendUnlockBroadcast and by the click listener; onDestroy checks it.
     */
    private boolean answered = false;

    protected void sendUnlockBroadcast(Boolean result) {
        boolean isCorrect = false;
        // An empty or non-numeric answer makes parseInt throw. The error is logged, isCorrect
        // stays false, and the broadcast still goes out.
        try {
            EditText txtAnswer = (EditText) findViewById(IdRes.answer);
            isCorrect = expectedAnswer == Integer.parseInt(txtAnswer.getText().toString());
        } catch (Exception e) {
            AppUtils.logError(e, new String[0]);
        }
        answered = true;
        Intent broadcastIntent = new Intent("UnlockItem");
        broadcastIntent.putExtra("SendFrom", DialogRingtoneQuestion.class.getSimpleName());
        broadcastIntent.putExtra("isApproved", result);
        broadcastIntent.putExtra("isCorrect", isCorrect);
        getApplicationContext().sendBroadcast(broadcastIntent);
        finish();
    }

    private String generateQuestion() {

        Random r = new Random();
        // Each operand is 0 to 49, so the sum ranges from 0 to 98. For example, 17 and 25 give the
        // text "17 + 25 = " and an expectedAnswer of 42.
        int a = r.nextInt(50);
        int b = r.nextInt(50);
        expectedAnswer = a + b;
        AppUtils.log(new String[]{"questionResult = " + expectedAnswer});
        return String.valueOf(a).concat(" + ").concat(String.valueOf(b)).concat(" = ");
    }

    @Override
    public void onBackPressed() {
        sendUnlockBroadcast(false);
        // sendUnlockBroadcast has already set answered and called finish, so onDestroy will not
        // send again.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            savedInstanceState.clear();
        }
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.dialog_question);
        setFinishOnTouchOutside(true);
        findViewById(IdRes.btn_no).setOnClickListener(new AnswerClickListener());
        findViewById(IdRes.answer_btn).setOnClickListener(new AnswerClickListener());

        //set text dialog
        messageView = (TextView) findViewById(IdRes.txtMessageDialog);
        messageView.setText(getMessageResId());

        //question
        questionView = (TextView) findViewById(IdRes.question_txt);
        questionView.setText(generateQuestion());
    }

    @Override
    protected void onDestroy() {
        // Closing with nothing sent yet (a touch outside) reports a refusal here; back, no and the
        // answer button have sent theirs, and a rotation keeps the dialog open.
        if (!answered && !isChangingConfigurations())
            sendUnlockBroadcast(false);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Puts focus on the answer field on every resume so the user can type at once. The null
        // check tolerates a layout without that field.
        if (null != findViewById(IdRes.answer))
            findViewById(IdRes.answer).requestFocus();
    }

    protected int getMessageResId() {
        return StringIds.msg_popup_unlock_ringtone;
    }

    private class AnswerClickListener implements View.OnClickListener {

        @Override
        public void onClick(View arg0) {
            // answered is true only for answer_btn, so btn_no reports isApproved false. Either
            // way, sendUnlockBroadcast then sets answered to true.
            answered = arg0.getId() ==  IdRes.answer_btn;
            sendUnlockBroadcast(answered);
        }
    }
}
