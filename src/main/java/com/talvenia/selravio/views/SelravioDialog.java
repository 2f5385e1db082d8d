/*
 * Base for dialog-like screens: tapping the dismiss view goes back, and Back hides the keyboard
 * and finishes.
 */
package com.talvenia.selravio.views;

import android.view.View;

import unnamed.BasePresenter;

public class SelravioDialog<VM extends BasePresenter> extends SelravioActivity<VM> {
    public void setupDismissView(View dismiss, View content) {
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setupUI(content);
        // Setting a listener makes content clickable, so taps on it are consumed there.
        content.setOnClickListener(null);
    }


    @Override
    public void onBackPressed() {
        hideKeyboard();
        finish();
    }
}
