package com.talvenia.selravio.views.apprating;

import android.os.Bundle;

import com.talvenia.selravio.views.SelravioActivity;

import unnamed.CloseListener;
import unnamed.RatingBanner;

/**
 * Shows the app rating prompt and closes itself once the prompt is dismissed.
 */
public class RateAppDialogActivity extends SelravioActivity implements CloseListener {

    /**
     * Called by the rating banner when its prompt is dismissed; finishing here means the activity
     * never outlives the prompt.
     */
    @Override
    public void dismiss() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is passed twice, once as context and once as the close listener that
        // receives dismiss.
        new RatingBanner(this, this).showPrompt();
    }

}
