package com.talvenia.selravio.views.registration;

import android.os.Bundle;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.SchufaRejectionPresenter;

/**
 * The screen shown when the credit check rejects a registration (Registration02Presenter and
 * AccountCheckFlow start it; SchufaRejectionPresenter works on it): its continue button logs out.
 * No file of the first commit holds it; written from its callers.
 */
public class SchufaRejectionActivity extends SelravioActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schufa_rejection);
        final SchufaRejectionPresenter presenter = new SchufaRejectionPresenter(this);
        findViewById(R.id.continue_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onContinue();
            }
        });
    }
}
