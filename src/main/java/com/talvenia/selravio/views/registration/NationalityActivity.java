package com.talvenia.selravio.views.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talvenia.selravio.R;
import com.talvenia.selravio.controllers.services.countriesinfo.CountryInfoService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.LabelArrayAdapter;

/**
 * Picks the nationality for the personal data step; Registration02Presenter starts it for a result
 * (request code 1), which Registration02Activity hands to the presenter: the nationality's code and
 * the text the form shows, under these names. It lists the system's countries by display name (as
 * QuestionPicker lists its items), and the one picked goes back with RESULT_OK.
 */
public class NationalityActivity extends RegistrationBaseActivity {

    public static final String EXTRA_NATIONALITY = "nationality";
    public static final String EXTRA_NATIONALITY_TEXT = "nationality_text";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nationality);
        final Map<String, String> countries = CountryInfoService.getCountriesInfoFromSystem();
        final List<String> names = new ArrayList<>(countries.keySet());
        LabelArrayAdapter.LabelItem[] labels = new LabelArrayAdapter.LabelItem[names.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = new LabelArrayAdapter.LabelItem(names.get(i));
        }
        ListView list = (ListView) findViewById(R.id.list_view);
        list.setAdapter(new LabelArrayAdapter(this, labels));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = names.get(position);
                setResult(RESULT_OK, new Intent()
                        .putExtra(EXTRA_NATIONALITY, countries.get(name))
                        .putExtra(EXTRA_NATIONALITY_TEXT, name));
                finish();
            }
        });
    }
}
