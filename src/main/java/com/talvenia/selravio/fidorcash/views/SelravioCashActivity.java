/*
 * Shared lifecycle for the cash screens. onCreate asks the subclass for its view model, then
 * registers the screen as that view model's output and callbacks, so subclasses can use viewModel
 * as soon as super.onCreate returns. Results come back through onResult, which opens the next
 * screen from an ActionNavigation, and through onCancelled, which always closes the screen.
 */
package com.talvenia.selravio.fidorcash.views;

import android.os.Bundle;

import com.talvenia.selravio.navigation.ActionNavigation;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.ViewModelInput;

import unnamed.ViewModelOutput;
import unnamed.ViewModelCallbacks;

/**
 * Base of the cash screens. Each screen gets its view model from its intent (noActivityStarted),
 * becomes that view model's output and hears its results: an ActionNavigation that the cash flow
 * hands back opens the next screen, and the screen closes when it says it finishes on complete.
 */
public abstract class SelravioCashActivity extends SelravioActivity implements ViewModelCallbacks {

    /**
     * Set in onCreate and never replaced; it is null until super.onCreate has run.
     */
    protected ViewModelInput viewModel;

    /** The screen's view model, as its intent carries it. */
    protected abstract ViewModelInput noActivityStarted();

    public abstract boolean shouldFinishOnComplete();

    public abstract boolean shouldRegisterReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = noActivityStarted();
        // The cast requires every concrete screen to also implement ViewModelOutput; a screen that
        // does not fails here with ClassCastException.
        viewModel.setOutput((ViewModelOutput) this);
        viewModel.setCallbacks(this);
    }

    @Override
    public void onResult(Object data) {
        // Any other result object is ignored, and the screen stays open.
        if (data instanceof ActionNavigation) {
            startActivity(((ActionNavigation) data).createIntent(this));
            // The next screen is started first. Only screens answering true then leave the back
            // stack, and both amount screens answer false.
            if (shouldFinishOnComplete()) {
                finish();
            }
        }
    }

    @Override
    public void onCancelled() {
        finish();
    }
}
