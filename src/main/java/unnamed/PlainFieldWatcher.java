/*
 * Leaves the text untouched while the user types and judges it only when focus changes. Gaining
 * focus keeps the field active. On focus loss, the stripped text stays active when it equals a
 * looked-up constant or passes InputValidator.isValidEmail, and is marked inactive otherwise. It
 * never touches ignoreChanges, since formatText and both text callbacks are empty.
 */
package unnamed;

import android.text.Editable;
import android.widget.EditText;

import com.talvenia.selravio.views.customviews.edittext.EditTextO2;

import app.strings.NativeBridge;

/**
 * An input formatter that leaves the text unformatted and validates it when the focus is lost.
 */
public class PlainFieldWatcher extends AbstractInputFormatter {

    public PlainFieldWatcher(final EditTextO2 inputField) {
        super(inputField);
    }

    /**
     * Empty, so setTextKeepCursor is never reached and the text is never rewritten.
     */
    @Override
    protected void formatText(EditText input, String plainInput, int inputCursor) {

    }

    @Override
    public void onTextUpdated(EditTextO2 editText, Editable s, int cursor) {
    }

    @Override
    public void onTextChange(EditTextO2 editText, CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void onFocusChanged(EditTextO2 editText, boolean hasFocus) {

        String text = TextFormatUtils.stripFormatting(field.getText());

        if (hasFocus) { // no nagging on focus change
            this.field.setInputActive(true);
        } else {
            // Text equal to the looked-up constant counts as acceptable without calling the
            // validator.
            if (text.compareTo(NativeBridge.lookupString(14051)) == 0) {
                this.field.setInputActive(true);
            } else {
            if (InputValidator.isValidEmail(TextFormatUtils.stripFormatting(this.field.getText()))) {
                this.field.setInputActive(true);
            } else {
                this.field.setInputActive(false);
            }
            }
        }
    }
}
