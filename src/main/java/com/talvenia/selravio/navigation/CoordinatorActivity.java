/*
 * Base activity that saves two values supplied by a subclass into the instance-state bundle under
 * "current_state" and "object_request". On recreation it hands each stored value back through the
 * matching restore hook.
 */
package com.talvenia.selravio.navigation;

import android.os.Bundle;

import com.talvenia.selravio.views.SelravioActivity;

import java.io.Serializable;

public abstract class CoordinatorActivity extends SelravioActivity {

    protected abstract void restoreCurrentState(Serializable currentstate);
    protected abstract void restoreObjectRequest(Serializable objectRequest);
    protected abstract Serializable getCurrentState();
    protected abstract Serializable getObjectRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each restore hook runs only when its key holds a non-null value, and only after
        // super.onCreate has finished.
        if (savedInstanceState != null && savedInstanceState.getSerializable("current_state") != null) {
            this.restoreCurrentState(savedInstanceState.getSerializable("current_state"));
        }
        if (savedInstanceState != null && savedInstanceState.getSerializable("object_request") != null) {
            this.restoreObjectRequest(savedInstanceState.getSerializable("object_request"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        Serializable currentState = getCurrentState();
        Serializable objectRequest = getObjectRequest();
        // Both values are stored only when both are non-null. If either one is null, neither is
        // saved, so neither restore hook runs after recreation.
        if(currentState!=null && objectRequest!=null) {
            savedInstanceState.putSerializable("current_state", currentState);
            savedInstanceState.putSerializable("object_request", objectRequest);
        }
        super.onSaveInstanceState(savedInstanceState);
    }
}
