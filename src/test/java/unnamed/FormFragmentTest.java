/*
 * Tests FormFragment through an anonymous subclass whose listener factories return null and whose
 * hooks do nothing, with its binding bound straight to an inflated spinner_form layout instead of
 * going through a fragment lifecycle. One test shows the second and third inputs, types into the
 * second, and checks that only the subtitle is hidden while the hint stays visible. The other
 * attaches the layout to a running activity so focus can move, then checks that Next on the second
 * input is handled and that focus lands on the amount input.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;

import com.talvenia.selravio.views.customviews.edittext.EditTextO2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Typing into an input hides the label that its show method paired it with, and no other; Next moves on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class FormFragmentTest {

    private static FormFragment<FormViewModel> newForm(View root) {
        FormFragment<FormViewModel> form = new FormFragment<FormViewModel>() {
            protected EditTextO2.EditTextListener createTextListener() { return null; }
            protected void setupViews() { }
            protected EditTextO2.EditorActionListener createEditorListener() { return null; }
            protected View.OnTouchListener createTouchListener() { return null; }
            protected AdapterView.OnItemSelectedListener createItemSelectedListener() { return null; }
            public void onTextUpdated(EditTextO2 originator, Editable s, int cursor) { }
            public void onFocusChanged(EditTextO2 originator, boolean hasFocus) { }
        };
        // The binding is set by hand because no view-creation lifecycle runs; both tests reach
        // views only through it.
        form.binding = SpinnerFormBinding.bind(root, null);
        return form;
    }

    @Test
    public void typingIntoTheSecondInputHidesItsOwnLabel() {
        FormFragment<FormViewModel> form = newForm(LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.spinner_form, null));
        // Showing both inputs leaves two labels visible, so the test can tell whether typing hides
        // only the label paired with the input typed into.
        form.showSecondInputField();
        form.showThirdInputField();

        form.onTextChange(form.binding.secondInput, "a", 0, 0, 1);

        // The subtitle, paired with the second input, is gone, while the hint, paired with the
        // third, stays visible; this proves no other label was hidden.
        assertEquals(View.GONE, form.binding.subtitleText.getVisibility());
        assertEquals(View.VISIBLE, form.binding.hintText.getVisibility());
    }

    @Test
    public void nextOnTheSecondInputMovesFocusOnToTheAmount() {
        // setup() takes the activity through its lifecycle, so the content view set below is
        // attached and its views can take focus.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.spinner_form, null);
        activity.setContentView(root);
        FormFragment<FormViewModel> form = newForm(root);
        // Focus starts on the second input so the Next action has somewhere to move from.
        form.binding.secondInput.requestFocus();

        // A true result means the editor action was handled, rather than being left for default
        // processing.
        assertTrue(form.onEditorAction(form.binding.secondInput, EditorInfo.IME_ACTION_NEXT, null));
        assertTrue(form.binding.amountInput.hasFocus());
    }
}
