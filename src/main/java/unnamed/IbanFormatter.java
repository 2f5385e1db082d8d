/*
 * Formats an IBAN field only when the field loses focus. While the user types, the field is just
 * marked active again. On focus loss the stripped text is grouped into blocks of four, checked
 * with EditTextIBAN.isValidIban to mark the field active or inactive, and then set again in upper
 * case. The base class's ignoreChanges flag is raised by the first onTextUpdated and lowered only
 * by setTextKeepCursor, so after an edit, onTextChange stops re-enabling the field until the next
 * formatting on focus loss.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;
import android.text.Editable;
import android.widget.EditText;

import com.talvenia.selravio.views.customviews.edittext.EditTextIBAN;
import com.talvenia.selravio.views.customviews.edittext.EditTextO2;

import app.strings.NativeBridge;

public class IbanFormatter extends AbstractInputFormatter {

    private boolean manufacturerMatch = false;

    public IbanFormatter(EditTextO2 inputField) {
        super(inputField);
        manufacturerMatch = isGermanIban(Build.MANUFACTURER);
    }

    private void formatIban(EditText input, String raw, int cursor) {

        // cursorAfterFormatting is given ' ' as the separator, so the cursor position is corrected
        // for the spaces that appear in the grouped text.
        String formatted = TextFormatUtils.groupBlocks(raw, 4);
        int cursorPositionAfterFormatting = TextFormatUtils.cursorAfterFormatting(formatted, cursor, ' ');

        DebugLog.debug(NativeBridge.lookupString(15385), NativeBridge.lookupString(15386) + raw + NativeBridge.lookupString(15387) + formatted + NativeBridge.lookupString(15388) + cursorPositionAfterFormatting);
        setTextKeepCursor(input, formatted, cursorPositionAfterFormatting);
    }

    @Override
    protected void formatText(EditText input, String raw, int cursor) {
        // Only used to log how long formatting took, measured in milliseconds of elapsed real
        // time.
        float start = SystemClock.elapsedRealtime();
        DebugLog.debug(NativeBridge.lookupString(15389), NativeBridge.lookupString(15390) + raw + NativeBridge.lookupString(15391) + cursor);


        // formatting
        formatIban(input, raw, cursor);

        DebugLog.debug(NativeBridge.lookupString(15392), NativeBridge.lookupString(15393) + (SystemClock.elapsedRealtime() - start));
    }

    @Override
    public void onTextUpdated(EditTextO2 editText, Editable s, int cursor) {
        if (ignoreChanges) {
            return;
        }
        // No formatting happens here; raising the flag only silences onTextChange until
        // setTextKeepCursor lowers it again.
        ignoreChanges = true;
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

         String raw = TextFormatUtils.stripFormatting(field.getText());

        // An empty field is treated like a focused one: it stays active and is neither formatted
        // nor validated.
        if (hasFocus || raw.isEmpty()) { // no nagging on focus change
            this.field.setInputActive(true);
        } else {
            // format the text when the focus is lost
            formatText(this.field.getInputText(), TextFormatUtils.stripFormatting(this.field.getText()), this.field.getText().length());
            if (EditTextIBAN.isValidIban(TextFormatUtils.stripFormatting(this.field.getText()))) {
                this.field.setInputActive(true);
            } else {
                this.field.setInputActive(false);
            }

            // Upper-casing runs after validation, so isValidIban receives the text in the case the
            // user typed it.
            if (this.field.getText() != null) { // iban form requires uppercase
                this.field.setText(this.field.getText().toUpperCase());
            }

        }
    }


    /**
     * Returns false for a null manufacturer; otherwise it upper-cases the name and checks whether
     * it contains the looked-up string.
     */
    public boolean isGermanIban(String manufacturer) {
        boolean germanIban;
        if (manufacturer != null) {
            germanIban = manufacturer.toUpperCase().contains(NativeBridge.lookupString(15394));

        } else {
            germanIban = false;
        }

        return germanIban;
    }
}
