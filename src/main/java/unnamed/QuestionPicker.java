/*
 * Fills a list view with security questions and returns the picked one to the calling activity as
 * its result. If the constructor receives items, they are shown at once. Otherwise the questions
 * are fetched through CustomerController and localized before being shown, with a progress
 * indicator during the request. A tap puts the chosen text and its position into the result
 * intent, adds the raw question list when it was fetched, and finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.controllers.services.registration.QuestionsListener;
import com.talvenia.selravio.views.SelravioActivity;

import java.util.ArrayList;

import app.strings.NativeBridge;

public class QuestionPicker {

    private SelravioActivity activity;
    private ListLayoutBinding binding;
    private ArrayList<String> items;
    /**
     * Raw questions as fetched from the server. This stays null when items were passed in, and
     * then no question list is returned.
     */
    private ArrayList<String> questions;
    private CustomerController customerController;
    private LabelArrayAdapter adapter;

    public QuestionPicker(SelravioActivity activity, ListLayoutBinding binding, ArrayList<String> items) {
        this.activity = activity;
        this.binding = binding;

        // get items
        this.items = items;
        // A null list selects the fetch path. An empty list still goes to setupList and shows
        // nothing.
        if (items != null) {
            setupList();
        } else {
            loadQuestions();
        }
    }

    private void loadQuestions() {
        activity.showProgress();

        requestQuestions(new QuestionsListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onSuccesSet() {

            }

            @Override
            public void onSuccesCurrent(String message) {

            }

            @Override
            public void onSuccessQuestions(ArrayList<String> questions) {
                // The raw list is kept next to the localized items so both share the same indexes,
                // and a clicked position means the same question in each.
                QuestionPicker.this.questions = questions;
                items = LocaleFormatter.localizeAll(questions, MyApplication.getAppContext());
                setupList();
                // Progress is hidden after both success and error, so the indicator does not stay
                // up after either outcome.
                activity.hideProgress();
            }

            @Override
            public void onError(SelravioException error) {
                activity.onError(error);
                activity.hideProgress();
            }
        });
    }

    private void setupList() {
        // create labels
        LabelArrayAdapter.LabelItem[] labels = new LabelArrayAdapter.LabelItem[items.size()];

        // Labels are built in item order, so an adapter position indexes items directly in the
        // click handler.
        for (int i = 0; i < items.size(); i++) {
            labels[i] = new LabelArrayAdapter.LabelItem(items.get(i));
        }

        // setup adapter
        adapter = new LabelArrayAdapter(activity, labels);
        binding.listView.setAdapter(adapter);

        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // get selected question
                String selectedQuestion = items.get(position);

                Intent returnIntent = new Intent();
                returnIntent.putExtra(NativeBridge.lookupString(1600), selectedQuestion);
                returnIntent.putExtra(NativeBridge.lookupString(1601), position);
                if (questions != null) {
                    returnIntent.putStringArrayListExtra(NativeBridge.lookupString(1602), questions);
                }
                activity.setResult(Activity.RESULT_OK, returnIntent);
                activity.finish();
            }
        });
    }

    public void requestQuestions(QuestionsListener listener) {
        customerController = new CustomerController(activity);
        customerController.fetchSecurityQuestions(listener);
    }

}
