package com.talvenia.selravio.views.customviews.edittext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class EditTextIBANTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sets the text and calls the focus listener directly with hasFocus false, as leaving the
     * field does; grouping and validity are worked out on that call.
     */
    private EditTextIBAN typeAndLeave(String typed) {
        EditTextIBAN field = new EditTextIBAN(context);
        EditText input = field.getInputText();
        input.setText(typed);
        input.getOnFocusChangeListener().onFocusChange(input, false);
        return field;
    }

    @Test
    public void leavingTheFieldGroupsAValidIbanInBlocksOfFour() {
        // Lower case goes in and upper case comes out; getPlainIbanText gives the same text
        // without the grouping spaces.
        EditTextIBAN field = typeAndLeave("de89370400440532013000");

        assertEquals("DE89 3704 0044 0532 0130 00", field.getText());
        assertEquals("DE89370400440532013000", field.getPlainIbanText());
        assertTrue(field.isValid());
    }

    @Test
    public void anIbanWithWrongCheckDigitsIsGroupedButNotValid() {
        // The check digits are wrong but the shape is right, so the text is still grouped on
        // leaving.
        EditTextIBAN field = typeAndLeave("DE00370400440532013000");

        assertEquals("DE00 3704 0044 0532 0130 00", field.getText());
        assertFalse(field.isValid());
    }

    @Test
    public void theCheckNeedsTheIbanShapeAndRemainderOne() {
        assertTrue(EditTextIBAN.isValidIban("GB82WEST12345698765432"));
        // Only the last digit differs from the line above, which is enough to move the remainder
        // away from one.
        assertFalse(EditTextIBAN.isValidIban("GB82WEST12345698765433"));
        // A grouped text this short fails before any remainder is taken, and null is refused, not
        // thrown on.
        assertFalse(EditTextIBAN.isValidIban("DE89 3704"));
        assertFalse(EditTextIBAN.isValidIban(null));
    }
}
