package unnamed;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.talvenia.selravio.views.customviews.edittext.EditTextO2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The phone field as ForgotPasswordViewModel sets it up: each edit is shown with its prefix. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class PhoneNumberFormatterTest {

    @Test
    public void typedNumberIsShownWithItsPrefixAndTheCursorStaysAfterTheDigit() {
        EditTextO2 field = new EditTextO2(RuntimeEnvironment.getApplication());
        field.setListener(new PhoneNumberFormatter(field));
        EditText input = field.getInputText();

        // The leading 0 gives way to +49 and a space follows the first three digits: 0170123456
        // becomes "+49 170 123456".
        input.setText("0170123456");
        assertEquals("+49 170 123456", field.getText());
        // With the cursor at the end, the insert appends the digit.
        input.setSelection(input.length());
        input.getText().insert(input.getSelectionStart(), "7"); // one more digit typed at the end
        assertEquals("+49 170 1234567", field.getText());
        // "+49 170 1234567" is 15 characters long. The cursor sits after the new digit even though
        // the text was rewritten.
        assertEquals(15, input.getSelectionStart());
    }
}
