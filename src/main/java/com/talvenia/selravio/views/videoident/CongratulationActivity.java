/*
 * Congratulation screen whose layout binding drives a CongratulationController. Both a back press
 * and a result for request code 2000 record an analytics event and ask the controller to return to
 * login.
 */
package com.talvenia.selravio.views.videoident;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.Analytics;
import unnamed.CollapsingToolbarBinding;
import unnamed.CongratulationController;

public class CongratulationActivity extends SelravioActivity {

    private CongratulationController presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CollapsingToolbarBinding binding =
                DataBindingUtil.setContentView(this, R.layout.congratulation_screen);
        presenter = new CongratulationController(this, binding);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After teardown the presenter is null, and onBackPressed checks for this.
        presenter = null;

    }

    @Override
    public void onBackPressed() {
        Analytics.trackEvent(this, "dyyeth");
        // A back press after onDestroy still records the event but skips navigation, because the
        // presenter has been cleared.
        if (null != presenter) {
            presenter.returnToLogin();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result for request 2000 is handled like back, whatever its result code, so it takes
        // the same return-to-login path.
        if (requestCode == 2000) {
            onBackPressed();
        }
    }
}
