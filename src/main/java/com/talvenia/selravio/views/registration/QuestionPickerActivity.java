package com.talvenia.selravio.views.registration;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.ListLayoutBinding;
import unnamed.QuestionPicker;

/**
 * The security question picker that Registration03Activity's question label opens for a result: the
 * first commit's QuestionPicker on its list (activity_security_question, ListLayoutBinding). Given no
 * questions, it fetches them, and the one picked goes back with its position and the fetched list.
 * No file of the first commit holds this screen; written from QuestionPicker.
 */
public class QuestionPickerActivity extends SelravioActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_security_question);
        new QuestionPicker(this, binding, null);
    }
}
