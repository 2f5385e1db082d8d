package com.talvenia.selravio.views.registration;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.talvenia.selravio.R;
import java.util.ArrayList;

import app.strings.NativeBridge;
import unnamed.ApiCallbacks;
import unnamed.ActivityRegistration03Binding;
import unnamed.SecurityQuestionsPresenter;

/**
 * Third registration step (security questions and card PIN), started from the personal data step
 * and from the overview while a registration is unfinished. It is the card order's callback of its
 * SecurityQuestionsPresenter: the step goes on with the account migration, so an ordered card
 * needs nothing more, and an error shows through SelravioActivity.onError.
 */
public class Registration03Activity extends RegistrationBaseActivity implements ApiCallbacks.ResultCallback<Object> {

    /** The request QuestionPickerActivity answers with the picked question. */
    private static final int PICK_QUESTION = 1;

    private ActivityRegistration03Binding binding;
    private SecurityQuestionsPresenter presenter;

    /**
     * The questions and PIN form (activity_registration_03, bound by ActivityRegistration03Binding) with its
     * presenter as view model; the question label opens the question picker.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration_03);
        presenter = new SecurityQuestionsPresenter(this, binding);
        binding.setViewModel(presenter);
        binding.secondPinErrorText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Registration03Activity.this, QuestionPickerActivity.class), PICK_QUESTION);
            }
        });
    }

    /**
     * The picked question: the list it was picked from (when the picker fetched one) and its index go
     * to the presenter, which submits questions.get(index), and its text to the label, which the
     * presenter's form check needs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_QUESTION && resultCode == RESULT_OK) {
            ArrayList<String> questions = data.getStringArrayListExtra(NativeBridge.lookupString(1602));
            if (questions != null) {
                presenter.setQuestions(questions);
            }
            binding.secondPinErrorText.setText(data.getStringExtra(NativeBridge.lookupString(1600)));
            presenter.setSelectedIndex(data.getIntExtra(NativeBridge.lookupString(1601), 0));
        }
    }

    @Override
    public void onRetrievedObject(Object card) {
    }
}
