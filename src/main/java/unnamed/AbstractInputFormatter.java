package unnamed;

import android.widget.EditText;

import com.talvenia.selravio.views.customviews.edittext.EditTextO2;

import app.strings.NativeBridge;

/**
 * An abstract Base Formatter for
 * Plain Text Fields {#onTextChange, #onTextUpdated, #onFocusChanged}
 */
public abstract class AbstractInputFormatter implements EditTextO2.EditTextListener {

    // turn off observation on text state changes and skip formatting on next invoke
    protected boolean ignoreChanges = false;
    protected EditTextO2 field;

    public AbstractInputFormatter(EditTextO2 inputField) {
        this.field = inputField;
    }

    /**
     * replaceAll treats each umlaut as a regex, which is fine because none of them is a
     * metacharacter. Throws NullPointerException on null input.
     */
    public static String replaceUmlauts(String input) {
        // replace all umlauts
        String output = input.replaceAll("\u00e4", NativeBridge.lookupString(15397));
        output = output.replaceAll("\u00c4", NativeBridge.lookupString(15398));
        output = output.replaceAll("\u00f6", NativeBridge.lookupString(15399));
        output = output.replaceAll("\u00d6", NativeBridge.lookupString(15400));
        output = output.replaceAll("\u00fc", NativeBridge.lookupString(15401));
        output = output.replaceAll("\u00dc", NativeBridge.lookupString(15402));
        return output;
    }

    /**
     * Format the final text
     *
     * @param plainInput cleaned input without any weird characters for this kind of input
     */
    abstract protected void formatText(EditText input, String plainInput, int inputCursor);

    /**
     * Replaces the text with the formatted one, restores the cursor if it is in range
     * and turns observation of text changes back on.
     */
    protected void setTextKeepCursor(EditText inputField, String formatted, int restoreCursor) {
        DebugLog.debug(NativeBridge.lookupString(15403), NativeBridge.lookupString(15404) + inputField.length() + NativeBridge.lookupString(15405) + formatted);
        // Replaces the whole content in one edit, keeping the same Editable instance and its
        // listeners.
        inputField.getEditableText().replace(0, inputField.length(), formatted, 0, formatted.length());

        // A cursor past the new length is skipped instead of passed to setSelection, which would
        // throw.
        if (restoreCursor <= inputField.length()) {
            inputField.setSelection(restoreCursor);
        }
        // Cleared last, so change events fired by the replace above are still ignored.
        ignoreChanges = false;
    }

}
