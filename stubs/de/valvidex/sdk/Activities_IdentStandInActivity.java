package de.valvidex.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Stand-in for the SDK's video identification screen (the video call with an agent can't be
 * had). It answers at once: a request with a company id and a transaction token succeeds, one
 * missing either fails with an error. The token goes back in the result data.
 */
public class Activities_IdentStandInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String token = getIntent().getStringExtra(IDnowSDK.RESULT_DATA_TRANSACTION_TOKEN);
        String companyId = getIntent().getStringExtra(IDnowSDK.EXTRA_COMPANY_ID);
        Intent data = new Intent().putExtra(IDnowSDK.RESULT_DATA_TRANSACTION_TOKEN, token);
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(companyId)) {
            data.putExtra(IDnowSDK.RESULT_DATA_ERROR,
                    TextUtils.isEmpty(token) ? "no transaction token" : "no company id");
            setResult(IDnowSDK.RESULT_CODE_FAILED, data);
        } else {
            setResult(IDnowSDK.RESULT_CODE_SUCCESS, data);
        }
        finish();
    }
}
