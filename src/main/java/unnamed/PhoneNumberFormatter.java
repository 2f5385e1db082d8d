/*
 * Reformats a phone field on every text update. onTextUpdated strips the text, and normalizePhone
 * rewrites a recognised leading prefix and moves the cursor by a fixed step for each prefix group.
 * formatPhone then builds the display text, which setTextKeepCursor writes back. ignoreChanges is
 * raised before the rewrite so the callbacks it triggers return early, and setTextKeepCursor
 * lowers it afterwards. Typing marks the field active. On focus loss, text equal to a looked-up
 * constant or accepted by InputValidator.isValidName stays active, and any other text is marked
 * inactive.
 */
package unnamed;

import android.os.SystemClock;
import android.text.Editable;
import android.widget.EditText;

import com.talvenia.selravio.views.customviews.edittext.EditTextO2;

import app.strings.NativeBridge;

public class PhoneNumberFormatter extends AbstractInputFormatter {

    public PhoneNumberFormatter(EditTextO2 inputField) {
        super(inputField);
    }

    private void normalizePhone(EditText input, String plainInput, int inputCursor) {

        String plainPhone = plainInput;
        int cursor = inputCursor;

        // replace a known prefix and move the cursor by the added characters
        if (plainInput.startsWith(NativeBridge.lookupString(14168)) || plainInput.startsWith(NativeBridge.lookupString(14169))
                || plainInput.startsWith(NativeBridge.lookupString(14170))) {
            // Nothing is removed here; the looked-up string is put in front and the cursor moves
            // one place right.
            plainPhone = NativeBridge.lookupString(14171) + plainPhone;
            cursor++;
        } else if (plainInput.startsWith(NativeBridge.lookupString(14172)) || plainInput.startsWith(NativeBridge.lookupString(14173))) {
            // The first two characters are replaced by the looked-up prefix, and the cursor moves
            // one place right.
            plainPhone = NativeBridge.lookupString(14174) + plainPhone.substring(2);
            cursor++;
        } else if (plainInput.startsWith(NativeBridge.lookupString(14175)) || plainInput.startsWith(NativeBridge.lookupString(14176))) {
            // The first three characters are replaced, and the cursor moves two places right.
            plainPhone = NativeBridge.lookupString(14177) + plainPhone.substring(3);
            cursor += 2;
        } else if (plainInput.startsWith(NativeBridge.lookupString(14178))) {
            // The first four characters are replaced, and the cursor moves three places right.
            plainPhone = NativeBridge.lookupString(14179) + plainPhone.substring(4);
            cursor += 3;
        }

        String formatted = TextFormatUtils.formatPhone(plainPhone);
        // The prefix-adjusted cursor is then corrected for the ' ' separators in the formatted
        // text.
        int newCursor = TextFormatUtils.cursorAfterFormatting(formatted, cursor, ' ');

        setTextKeepCursor(input, formatted, newCursor);
    }


    @Override
    protected void formatText(EditText input, String plainInput, int inputCursor) {
        float start = SystemClock.elapsedRealtime();

        normalizePhone(input, plainInput, inputCursor);

        DebugLog.debug(NativeBridge.lookupString(14180), NativeBridge.lookupString(14181) + (SystemClock.elapsedRealtime() - start));
    }

    @Override
    public void onTextUpdated(EditTextO2 editText, Editable s, int cursor) {
        if (ignoreChanges) {
            return;
        }
        // Raised before formatText because the replace inside setTextKeepCursor can fire these
        // callbacks again; with the flag set, those calls return early instead of formatting
        // again.
        ignoreChanges = true;
        int customerCursor = cursor;

        String raw = TextFormatUtils.stripFormatting(this.field.getText());

        // else update and format
        formatText(this.field.getInputText(), raw, customerCursor);
    }

    @Override
    public void onTextChange(EditTextO2 editText, CharSequence charSequence, int start, int before, int count) {
        if (ignoreChanges) {
            return;
        }
        // typing activates the button
        this.field.setInputActive(true);
    }

    @Override
    public void onFocusChanged(EditTextO2 editText, boolean hasFocus) {

        String text = TextFormatUtils.stripFormatting(field.getText());

        if (hasFocus) { // no nagging on focus change
            this.field.setInputActive(true);
        } else {
            // A value equal to the looked-up constant is accepted without running the validator.
            if (text.compareTo(NativeBridge.lookupString(14182)) == 0) {
                this.field.setInputActive(true);
            } else {
                if (InputValidator.isValidName(TextFormatUtils.stripFormatting(this.field.getText()))) {
                    this.field.setInputActive(true);
                } else {
                    this.field.setInputActive(false);
                }
            }
        }

    }
}
