/*
 * Base for activities opened from outside links: on first creation and on every later intent
 * delivered to the running instance, handleIntent makes sure a gate exists and then passes the
 * intent to the subclass's processIntent.
 */
package com.talvenia.selravio.views.externallink;

import android.content.Intent;
import android.os.Bundle;

import com.talvenia.selravio.views.SelravioActivity;

import unnamed.AppGate;

public abstract class LinkActivity<E extends AppGate> extends SelravioActivity {


    protected SelravioActivity parentActivity;
    protected E viewModel;

    /**
     * perform per concrete class logic
     * @return an instance of AppGate
     */
    protected abstract E createGate();

    /**
     * do your per class logic
     * @param i the intent
     */
    protected abstract void processIntent(final Intent i);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        parentActivity = getInstance();
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(final Intent i) {

        // The gate is built once per instance and kept across onNewIntent calls.
        if (this.viewModel == null) {
            this.viewModel = createGate();
        }
        processIntent(i);
    }
}
