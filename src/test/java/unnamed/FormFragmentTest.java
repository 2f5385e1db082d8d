package unnamed;

import static org.junit.Assert.assertEquals;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.talvenia.selravio.views.customviews.edittext.EditTextO2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Typing into an input hides the label that its show method paired it with, and no other. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class FormFragmentTest {

    @Test
    public void typingIntoTheSecondInputHidesItsOwnLabel() {
        FormFragment<FormViewModel> form = new FormFragment<FormViewModel>() {
            protected EditTextO2.EditTextListener createTextListener() { return null; }
            protected void setupViews() { }
            protected EditTextO2.EditorActionListener createEditorListener() { return null; }
            protected View.OnTouchListener createTouchListener() { return null; }
            protected AdapterView.OnItemSelectedListener createItemSelectedListener() { return null; }
            public void onTextUpdated(EditTextO2 originator, Editable s, int cursor) { }
            public void onFocusChanged(EditTextO2 originator, boolean hasFocus) { }
        };
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.spinner_form, null);
        form.binding = SpinnerFormBinding.bind(root, null);
        form.showSecondInputField();
        form.showThirdInputField();

        form.onTextChange(form.binding.secondInput, "a", 0, 0, 1);

        assertEquals(View.GONE, form.binding.subtitleText.getVisibility());
        assertEquals(View.VISIBLE, form.binding.hintText.getVisibility());
    }
}
