/*
 * A screen showing either the privacy policy or the FAQ, chosen by the key_policy extra, which
 * defaults to the policy. The matching asset file is read whole into a string and rendered as HTML
 * under the matching title. clickBack is a public View handler that goes back.
 */
package com.android.internal.commons;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

public class PolicyActivity extends AppCompatActivity {

    /**
     * Asset file names, opened directly under the assets root.
     */
    private final String policyKey = "policy";

    private final String faqKey = "faq";

    private String loadContentFor(boolean isPolicy) {
        return readAssetText(isPolicy ? policyKey : faqKey);
    }

    /**
     * A missing or unreadable asset is logged and yields an empty string, so the body shows blank
     * instead of failing.
     */
    private String readAssetText(String key) {
        String outResult = "";
        try {
            outResult = AppUtils.readStream(getApplicationContext().getAssets().open(key));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outResult;
    }

    /**
     * Returns the resolved title text rather than a resource id.
     */
    private String getTitleResId(boolean isPolicy) {
        return getString(isPolicy ? StringIds.privacy_policy : StringIds.faq);
    }

    public void clickBack(View view) {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_policy);

        boolean isPolicy = getIntent().getBooleanExtra("key_policy", true);

        TextView txtTitle = (TextView) findViewById(IdRes.txtPolicy);
        txtTitle.setText(getTitleResId(isPolicy));

        TextView txtInfo = (TextView) findViewById(IdRes.text_info);
        txtInfo.setText(Html.fromHtml(loadContentFor(isPolicy)));
    }
}
