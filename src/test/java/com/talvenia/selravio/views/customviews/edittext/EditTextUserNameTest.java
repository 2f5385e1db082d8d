package com.talvenia.selravio.views.customviews.edittext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class EditTextUserNameTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One field is reused across all the steps, so each colour reflects the text typed last, not a
     * fresh field.
     */
    private final EditTextUserName field = new EditTextUserName(context);

    private int colourAfterLeaving(String typed) {
        EditText input = field.getInputText();
        input.setText(typed);
        input.getOnFocusChangeListener().onFocusChange(input, false);
        return input.getCurrentTextColor();
    }

    @Test
    public void leavingTheFieldMarksANameWithCharactersOutsideTheAllowedSetAsAnError() {
        int normal = ContextCompat.getColor(context, R.color.genericTextFieldText);
        int error = ContextCompat.getColor(context, R.color.inputTextsBorderRequired);

        // The angle brackets fall outside the allowed set; the umlauts, space and hyphen in the
        // next name stay inside it.
        assertEquals(error, colourAfterLeaving("Max <Müller>"));
        assertFalse(field.isNameValid());

        assertEquals(normal, colourAfterLeaving("Max Müller-Lüdenscheidt"));
        assertTrue(field.isNameValid());

        // An empty field is shown as active, though isNameValid refuses it.
        assertEquals(error, colourAfterLeaving("Max <Müller>"));
        // The error colour is set first, so this shows that leaving an empty field puts the normal
        // colour back.
        assertEquals(normal, colourAfterLeaving(""));
        // Leaving the field empty shows it as normal, yet isNameValid still refuses the empty
        // name.
        assertFalse(field.isNameValid());
    }
}
