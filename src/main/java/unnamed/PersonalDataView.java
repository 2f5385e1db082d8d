/*
 * Calls the personal-data form makes on its view model, on top of those it inherits from
 * FormViewModel.
 */
package unnamed;

import com.talvenia.selravio.views.customviews.edittext.EditTextO2;

public interface PersonalDataView extends FormViewModel {

    void setSelectedIndex(int index);

    void showError(String error);

    void onFieldFocusChanged(EditTextO2 v, boolean hasFocus);

    void onCountrySelected(String country);

}
