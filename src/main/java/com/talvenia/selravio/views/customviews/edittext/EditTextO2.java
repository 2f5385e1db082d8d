/*
 * Compound form field made of an AutoCompleteTextView input with an infobox TextView laid out
 * under it, both created in init from the constructors. The field is the input's own TextWatcher
 * and focus listener, passes every text and focus change on to its registered EditTextListeners,
 * and toggles any attached captions. The infobox serves as both tip line and error line.
 * showTipMessage colours it normally, showError and the inactive state use borderRequiredColor,
 * and setInputActive(true) hides it.
 */
package com.talvenia.selravio.views.customviews.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.talvenia.customviews.CustomView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppResources;

/**
 * Input field of the app's forms: a text input with an infobox below it for tips and errors. Every
 * listener set on it hears the input's text changes and focus changes, with the field as originator.
 */
public class EditTextO2 extends CustomView implements TextWatcher, View.OnFocusChangeListener {

    /**
     * Formatters such as IbanFormatter implement this; onTextUpdated receives the cursor position
     * after the edit.
     */
    public interface EditTextListener {
        void onTextUpdated(EditTextO2 originator, Editable s, int cursor);

        void onTextChange(EditTextO2 originator, CharSequence s, int start, int before, int count);

        void onFocusChanged(EditTextO2 originator, boolean hasFocus);
    }

    /**
     * Wraps the input's editor action so that handlers receive this field rather than the inner
     * view.
     */
    public interface EditorActionListener {
        boolean onEditorAction(EditTextO2 originator, int actionId, KeyEvent event);
    }

    /**
     * Kept in order without duplicates; callbacks iterate a copy, so a listener may add or remove
     * listeners while it is being called.
     */
    private final List<EditTextListener> listeners = new ArrayList<>();
    private final List<TextView> captions = new ArrayList<>();
    /**
     * Protected so that subclasses and setTextAndMoveCursor can reach the inner input directly.
     */
    protected AutoCompleteTextView input;
    protected TextView infobox;

    public EditTextO2(Context context) {
        super(context);
        init(null);
    }

    public EditTextO2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Called from both constructors, so a subclass override runs before that subclass's instance
     * fields are initialised and must call super.init first to have input and infobox.
     */
    protected void init(AttributeSet attrs) {
        input = new AutoCompleteTextView(context);
        // A generated id is needed so the infobox's BELOW rule can refer to the input.
        input.setId(View.generateViewId());
        input.setSingleLine(true);
        LayoutParams inputParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(input, inputParams);

        infobox = new TextView(context);
        LayoutParams infoParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        infoParams.addRule(BELOW, input.getId());
        addView(infobox, infoParams);
        infobox.setVisibility(GONE);

        // Only the XML constructor has attributes; the TypedArray is recycled in finally even if a
        // read throws.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, AppResources.styleable.Options, 0, 0);
            try {
                input.setHint(a.getString(AppResources.styleable.Options_android_hint));
                input.setText(a.getString(AppResources.styleable.Options_android_text));
                infobox.setText(a.getString(AppResources.styleable.Options_infoboxText));
            } finally {
                a.recycle();
            }
        }
        // The watchers are attached after the XML text is set, so that initial text reaches no
        // listener or caption. setInputActive(true) then hides the infobox even if XML gave it
        // text.
        input.addTextChangedListener(this);
        input.setOnFocusChangeListener(this);
        setInputActive(true);
    }

    public void setListener(EditTextListener listener) {
        // Null and an already registered listener are ignored, so each listener hears every event
        // once.
        if (listener != null && !listeners.contains(listener))
            listeners.add(listener);
    }

    public void removeListener(EditTextListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        for (EditTextListener listener : new ArrayList<>(listeners))
            listener.onTextChange(this, s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Captions use INVISIBLE rather than GONE, so the layout keeps their space while the field
        // is empty.
        for (TextView caption : captions)
            caption.setVisibility(s.length() > 0 ? VISIBLE : INVISIBLE);
        for (EditTextListener listener : new ArrayList<>(listeners))
            listener.onTextUpdated(this, s, input.getSelectionStart());
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        for (EditTextListener listener : new ArrayList<>(listeners))
            listener.onFocusChanged(this, hasFocus);
    }

    /** The input's editor actions (next, done ...), with the field as originator. */
    public void setOnEditorActionListener(final EditorActionListener listener) {
        // The lambda returns the handler's result, which tells the input whether the action was
        // consumed.
        input.setOnEditorActionListener((v, actionId, event) -> listener.onEditorAction(this, actionId, event));
    }

    public void setImeOptions(int imeOptions) {
        input.setImeOptions(imeOptions);
    }

    public EditText getInputText() {
        return input;
    }

    public String getText() {
        return input.getText().toString();
    }

    public void setText(String text) {
        input.setText(text);
    }

    public void setSelection(int index) {
        input.setSelection(index);
    }

    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        input.setAdapter(adapter);
    }

    /**
     * An active field shows its text in the normal colours and hides the infobox; an inactive one
     * is marked in the required-border colour and shows the infobox as an error.
     */
    public void setInputActive(boolean active) {
        if (active) {
            input.setTextColor(textFieldTextColor);
            infobox.setVisibility(GONE);
        } else {
            input.setTextColor(borderRequiredColor);
            infobox.setTextColor(borderRequiredColor);
            // An inactive field shows the infobox only when it has text, so an empty infobox never
            // leaves a blank line.
            infobox.setVisibility(infobox.length() > 0 ? VISIBLE : GONE);
        }
    }

    /** The colour of the text in its normal state (CardLimitsViewModel greys a read-only field). */
    public void setNormalTextColor(int color) {
        // Stored so that later calls to setInputActive, showValidation and showTipMessage also use
        // the new colour.
        textFieldTextColor = color;
        input.setTextColor(color);
    }

    /** Marks the field as checked: valid keeps the normal colours, invalid the error colour. */
    public void showValidation(boolean valid) {
        input.setTextColor(valid ? textFieldTextColor : borderRequiredColor);
    }

    public void resetInput() {
        setInputActive(true);
    }

    /** Empty and marked as still needing input. */
    public void showEmptyState() {
        // Setting null empties the text and fires the watchers, which hide the captions, before
        // the field is marked inactive.
        input.setText(null);
        setInputActive(false);
    }

    /** A caption (the field's label above it) that shows only while the field holds text. */
    public void addTextView(TextView caption) {
        captions.add(caption);
        caption.setVisibility(input.length() > 0 ? VISIBLE : INVISIBLE);
    }

    /** Closes the suggestions list under the input. */
    public void hideOptions() {
        input.dismissDropDown();
    }

    public void setKeyboardType(int inputType) {
        input.setInputType(inputType);
    }

    /**
     * The text laid out on the mask: its whitespace is dropped, and each whitespace of the mask
     * is put back in at its place while characters follow (mask "XX XXX", text "12345": "12 345").
     */
    public String mapText(String text, String mask) {
        String plain = text.replaceAll("\\s", "");
        StringBuilder mapped = new StringBuilder();
        // i walks the mask and j walks the text, and the loop ends when the text runs out. Mask
        // spaces after the last character are therefore not added, and characters past the mask's
        // end are appended without spaces, e.g. mask "XX" with "1234" gives "1234".
        for (int i = 0, j = 0; j < plain.length(); i++) {
            if (i < mask.length() && Character.isWhitespace(mask.charAt(i))) {
                mapped.append(mask.charAt(i));
            } else {
                mapped.append(plain.charAt(j++));
            }
        }
        return mapped.toString();
    }

    /**
     * Puts the mapped text in the field and keeps the cursor behind the character just typed: it
     * moves by what the mapping added or removed (cursor is where it stood in text).
     */
    public void setTextAndMoveCursor(Editable text, String mapped, String previous, int cursor, EditTextO2 field) {
        // e.g. text "12345" with cursor 5, mapped to "12 345", gives 5 + 6 - 5 = 6, just after the
        // 5; the result is then clamped to the bounds of the mapped text.
        int position = cursor + mapped.length() - text.length();
        // Writes into the given field's input, not necessarily this one. Setting the text fires
        // that field's watchers again, so a listener that calls this from onTextUpdated is called
        // once more with the mapped text.
        field.input.setText(mapped);
        field.input.setSelection(Math.max(0, Math.min(position, mapped.length())));
    }

    /** Shows the typed text in the clear (LogicHelper, once a password or code is valid). */
    public void showPassword() {
        input.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }

    /** Back to the field's plain look; unless shown, the typed text is masked again. */
    public void resetState(boolean shown) {
        showValidation(true);
        if (!shown) {
            input.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /** Shows an error (a string resource) in the infobox, in the error colour. */
    public void showError(int resId) {
        infobox.setText(resId);
        setValidationErrorInfobox();
    }

    /** The infobox takes the error colour and shows. */
    public void setValidationErrorInfobox() {
        infobox.setTextColor(borderRequiredColor);
        infobox.setVisibility(VISIBLE);
    }

    public void setInfoboxText(int resId) {
        infobox.setText(resId);
    }

    public void setInfoboxText(String text) {
        infobox.setText(text);
    }

    public void setInfoboxVisible(boolean visible) {
        infobox.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Shows a tip (a string resource) in the infobox, in the normal text colour. */
    public void showTipMessage(int resId) {
        infobox.setText(resId);
        infobox.setTextColor(textFieldTextColor);
        infobox.setVisibility(VISIBLE);
    }

    public void setMaxTextLength(int length) {
        // Replaces every existing input filter with a single length filter.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setEditable(boolean editable) {
        input.setEnabled(editable);
        // The enabled state and focusability change together, so a non-editable field can neither
        // be typed in nor take focus by touch.
        input.setFocusable(editable);
        input.setFocusableInTouchMode(editable);
    }

    public void setReadOnly(boolean readOnly) {
        setEditable(!readOnly);
    }

    /** While a value is checked against the server the input is greyed and takes no edits. */
    public void showLoading() {
        // Only the enabled state changes, so focusability set by setEditable is kept, and
        // hideLoading re-enables the input whatever setEditable set before.
        input.setEnabled(false);
    }

    public void hideLoading() {
        input.setEnabled(true);
    }

    public void enableInput() {
        setEditable(true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Kept in step with the container, so disabling the field also disables typing in the
        // inner input.
        input.setEnabled(enabled);
    }

    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        input.setFocusable(focusable);
    }
}
