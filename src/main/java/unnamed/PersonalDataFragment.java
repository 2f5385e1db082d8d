/*
 * Handles a personal-data form: it forwards loss of focus on four fields and the spinner's
 * selected position to the view model, and it moves focus on once the second input is long enough.
 * Each create...Listener hook returns the fragment itself, so one object serves as the text,
 * item-selected, touch and editor listener. fillDefaultValues, setCountry and clearPreviousAddress
 * set the form's fields directly through the binding.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

import com.talvenia.selravio.views.customviews.edittext.EditTextO2;

import app.strings.NativeBridge;

public class PersonalDataFragment extends FormFragment<PersonalDataView> implements AdapterView.OnItemSelectedListener {


    public static PersonalDataFragment newInstance(){
        return new PersonalDataFragment();
    }

    @Override
    public void onTextUpdated(EditTextO2 v, Editable s, int type) {
        // Only second_input is handled here. Once its text passes 4 characters, so on the fifth,
        // focus jumps to titleText and the cursor is made visible there.
        switch (v.getId()){
            case R.id.second_input:
                if(s.length() > 4){
                    v.getInputText().clearFocus();
                    binding.titleText.getInputText().requestFocus();
                    binding.titleText.getInputText().setCursorVisible(true);
                }
        }
    }

    @Override
    public void onFocusChanged(EditTextO2 v, boolean hasFocus) {
        // Focus gain is ignored, so the view model only ever receives hasFocus as false from this
        // method.
        if(!hasFocus){
            switch (v.getId()){
                case R.id.title_text:
                case R.id.first_input:
                case R.id.second_input:
                case R.id.rootLayout:
                    viewModel.onFieldFocusChanged(v, hasFocus);
                    break;
            }
        }
    }

    @Override
    protected EditTextO2.EditTextListener createTextListener() {
        return this;
    }

    @Override
    protected AdapterView.OnItemSelectedListener createItemSelectedListener() {
        return this;
    }

    @Override
    protected void setupViews() {
        viewModel.showError(getString(R.string.sample_countries_error));
    }

    @Override
    protected View.OnTouchListener createTouchListener() {
        return this;
    }

    @Override
    protected EditTextO2.EditorActionListener createEditorListener() {
        return this;
    }

    /**
     * Moves labelText's selection to position 0 and fills four fields with fixed strings.
     */
    public void fillDefaultValues() {
        binding.labelText.setSelection(0);
        binding.titleText.setText(NativeBridge.lookupString(16409));
        binding.thirdInput.setText(NativeBridge.lookupString(16410));
        binding.viewIdMap.setText(NativeBridge.lookupString(16411));
        binding.rootLayout.setText(NativeBridge.lookupString(16412));
    }

    /** Selects the given country in the spinner; a country it doesn't list leaves the selection. */
    public void setCountry(Countries.Country2 country) {
        // A null country skips the loop. The loop does not stop at a match, so if several
        // positions equal the country, the last of them ends up selected.
        for (int i = 0; country != null && i < binding.currencySpinner.getCount(); i++) {
            if (country.equals(binding.currencySpinner.getItemAtPosition(i))) {
                binding.currencySpinner.setSelection(i);
            }
        }
    }

    /** Empties the previous address: its four inputs and the country spinner's choice. */
    public void clearPreviousAddress() {
        binding.firstInput.setText(null);
        binding.thirdInput.setText(null);
        binding.secondInput.setText(null);
        binding.amountInput.setText(null);
        binding.currencySpinner.setSelection(0);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Only the position is passed on; the row id l is not used.
        viewModel.setSelectedIndex(i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
