/*
 * A BaseAmountView variant that inflates one of two stub layouts into a parent view and then
 * drives the EditText and TextInputLayout found inside it. It also drives an icon, a helper label,
 * an underline and a container, which are supplied through setters. A layout must be inflated and
 * the side views set before most other methods run, since those methods dereference these fields
 * directly. It formats amounts against a '#' mask and places the cursor after reformatting. It
 * also switches colors for focus, error and disabled states and offers icon actions such as
 * opening the fingerprint dialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenia.customviews.edittext.CustomAutoComplete;
import com.talvenia.selravio.views.customviews.edittext.EditTextO2;
import com.talvenia.selravio.views.fingerprint.FingerprintDialog;
import com.talvenia.selravio.views.fingerprint.FingerprintDialogViewModel;
import com.talvenia.selravio.views.login.LoginActivity;

import strings.StringTable;

public class InputFieldView extends BaseAmountView {
    private ImageView iconView;
    private EditText editText;
    private TextInputLayout inputLayout;
    private TextView helperView;
    private View underline;
    private RelativeLayout container;
    private boolean singleLine;
    /**
     * Helper background colors, passed as color resource ids to setHelperColor, which resolves
     * them through ContextCompat.getColor.
     */
    private static final int errorColor = InputFieldView.notificationErrorColor, normalColor = InputFieldView.notificationInfoColor;

    /**
     * The stub's layout must be set before inflate; inflate replaces the stub in its parent and
     * returns the inflated root, which bindLayout searches for the editor and input layout.
     */
    private View inflateStub(ViewStub stub, int layoutResId) {
        stub.setLayoutResource(layoutResId);

        stub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub viewStub, View view) {
                viewStub.setVisibility(View.VISIBLE);
            }
        });

        return stub.inflate();
    }


    private void setIconAction(int iconResId, View.OnClickListener listener) {
        setIconVisible(true);
        iconView.setImageResource(iconResId);
        iconView.setOnClickListener(listener);
    }

    private void setHelperColor(Context context, int color) {
        helperView.setBackgroundColor(ContextCompat.getColor(context, color));
    }

    /**
     * A ViewStub leaves its parent once inflated, so only one of the two inflate methods can be
     * applied to a given parent.
     */
    private void bindLayout(View parent, int layoutResId) {
        ViewStub viewStub = findViewStub(parent);
        View stubbedView = inflateStub(viewStub, layoutResId);
        editText = findEditText(stubbedView);
        inputLayout = (TextInputLayout) stubbedView.findViewById(R.id.input_layout);
    }

    /**
     * Linear scan that stops at the first match; an empty string yields false.
     */
    private boolean containsChar(String headText, char character) {
        boolean result = false;

        for (int i = 0; i < headText.length(); i++) {
            if (headText.charAt(i) == character) {
                result = true;
                break;
            }
        }
        return result;
    }

    private ViewStub findViewStub(View parent) {
        return (ViewStub) parent.findViewById(R.id.base_amount_layout_stub);
    }

    private EditText findEditText(View view) {
        return (EditText) view.findViewById(R.id.editText);
    }

    /**
     * Returns the cursor position to use after the editor text is replaced by maskAmount. One
     * particular value, or a cursor past the masked text, sends the cursor to the end. Otherwise,
     * unless maskAmount equals one particular string, a cursor just after decimalChar may move by
     * one. It moves right when the editor text is shorter than the mask, or is the same length
     * while value is shorter. It moves left when the editor text is longer. E.g. cursor 3, mask
     * "12 345", editor "12345", decimalChar ' ': index 2 is ' ' and 5 < 6, so the result is 4.
     */
    public int computeCursorPosition(Editable amount, String maskAmount, String value, int cursorPos, char decimalChar) {
        if (value != null && value.equals(StringTable.get(14418))) {
            cursorPos = maskAmount.length();
        } else if (cursorPos > maskAmount.length()) {
            cursorPos = maskAmount.length();
        } else if (!maskAmount.equals(StringTable.get(14419))) {
            if (cursorPos != 0 && (maskAmount.charAt(cursorPos - 1) == decimalChar)) {
                if (amount.length() == maskAmount.length() && value.length() < amount.length() || (amount.length() < maskAmount.length())) {
                    cursorPos = cursorPos + 1;
                } else if (amount.length() > maskAmount.length()) {
                    cursorPos = cursorPos - 1;
                }
            }
        }
        return cursorPos;
    }

    /**
     * Walks the number while inserting every non-'#' pattern character at its own index, e.g.
     * "1234" with "##-##" gains '-' at index 2 and gives "12-34". At a '#' position, a number
     * character that also occurs anywhere in the pattern is deleted. maskPattern is indexed at
     * every position of the growing result, so it must be at least that long.
     */
    public String applyMask(String number, String maskPattern) {
        String result;
        if (number == null) {
            result = StringTable.get(14420);
        } else {
            StringBuilder maskAmount = new StringBuilder(number);
            for (int i = 0; i < maskAmount.length(); i++) {
                char maskChar = maskPattern.charAt(i);
                char maskAmountChar = maskAmount.charAt(i);
                if (maskChar != '#') {
                    maskAmount.insert(i, maskPattern.charAt(i));
                } else if (containsChar(maskPattern, maskAmountChar)) {
                    maskAmount.deleteCharAt(i);
                }
            }
            result = maskAmount.toString();
        }
        return result;
    }

    public void setNormalHelperColor(Context context) {
        setHelperColor(context, normalColor);
    }

    /**
     * The cursor is computed before the replace because computeCursorPosition compares the old
     * editor text length with the mask; a space is the separator checked, and the bounds check
     * keeps setSelection inside the new text.
     */
    public void applyMaskToEditor(Editable amount, String maskAmount, String value, int cursorPos, EditTextO2 amountEditor) {
        cursorPos = computeCursorPosition(amount, maskAmount, value, cursorPos, ' ');
        amount.replace(0, amount.length(), maskAmount, 0, maskAmount.length());
        if (cursorPos <= amount.length()) {
            amountEditor.setSelection(cursorPos);
        }
    }

    public void addTextWatcher(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void setIconClickListener(View.OnClickListener listener) {
        iconView.setOnClickListener(listener);
    }

    public void setFocusChangeListener(View.OnFocusChangeListener listener) {
        editText.setOnFocusChangeListener(listener);
    }

    public void inflateDefaultLayout(View parent) {
        bindLayout(parent, R.layout.baseamountview_default_stub);
    }

    public void setIconView(ImageView iconView) {
        this.iconView = iconView;
    }

    public <T extends ListAdapter & Filterable> void setAutoCompleteAdapter(T adapter) {
        if (editText instanceof CustomAutoComplete) {
            ((CustomAutoComplete) editText).setAdapter(adapter);
        } else {
            new RuntimeException(StringTable.get(14421));
        }
    }


    public void setContainer(RelativeLayout container) {
        this.container = container;
    }

    public void setHelperView(TextView helperView) {
        this.helperView = helperView;
    }

    /**
     * A null hint, or a layout without an input layout, leaves the field unchanged; otherwise the
     * hint also becomes the editor's content description for accessibility.
     */
    public void setHint(String hint) {
        if (hint != null && inputLayout != null) {
            inputLayout.setHint(hint);
            editText.setContentDescription(hint);
        }
    }

    public void setFieldEnabled(boolean isEnabled) {
        editText.setEnabled(isEnabled);
    }

    public void setErrorHelperColor(Context context) {
        setHelperColor(context, errorColor);

    }
    public void setDefaultIconAction(View.OnClickListener listener) {
        setImageVisible(false);
        setIconAction(arrowRightIcon, listener);
    }

    public void inflateAlternateLayout(View parent) {
        bindLayout(parent, R.layout.baseamountview_alternate_stub);
    }

    public void setText(String text) {
        editText.setText(text);
        if (singleLine) {
            editText.setSingleLine(false);
        }
        // Setting text on an auto-complete editor can start filtering and open its suggestion
        // list, so the list is dismissed right away.
        if (editText instanceof CustomAutoComplete) {
            ((CustomAutoComplete) editText).dismissDropDown();
        }
    }

    public void setImageVisible(boolean visible) {
        if (editText instanceof ShowImageToggle) {
            ((ShowImageToggle) editText).setShowImage(visible);
        }
    }

    /**
     * Clicking the fingerprint icon starts FingerprintDialog for a session login, then finishes
     * the context when it is LoginActivity.
     */
    public void setFingerprintAction(final Context context) {
        setImageVisible(false);
        setIconAction(R.drawable.ic_fingerprint_24dp, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FingerprintDialog.class);
                intent.putExtra(StringTable.get(18055), FingerprintDialogViewModel.FingerprintDialogType.SESSION_LOGIN);
                context.startActivity(intent);
                if (context instanceof LoginActivity) {
                    ((LoginActivity) context).finish();
                }
            }
        });
    }


    public void setUnderline(View underline) {
        this.underline = underline;
    }

    public void setHelperText(String text) {
        helperView.setText(text);
    }

    /**
     * The helper becomes visible only when requested and it already holds text, so the text must
     * be set before asking for visibility.
     */
    public void setHelperVisible(boolean isVisible) {
        if (isVisible && helperView.getText().length() > 0) {
            helperView.setVisibility(View.VISIBLE);
        } else {
            helperView.setVisibility(View.GONE);
        }
    }

    public void setIconVisible(boolean isVisible) {
        iconView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void applyErrorStyle() {
        editText.setTextColor(super.errorColor);
        underline.setBackgroundColor(super.errorColor);
        helperView.setTextColor(super.errorColor);
    }

    public void setContainerBackground(int drawable) {
        container.setBackgroundResource(drawable);
    }

    public void setSingleLine(boolean isSingle) {
        singleLine = isSingle;
    }

    public void applyFocusStyle() {
        editText.setTextColor(this.textColor);
        underline.setBackgroundColor(this.cursorPinColorValue);
        helperView.setTextColor(this.textColor);
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    /**
     * Unlike the error and focus styles, the disabled style leaves the helper text color
     * unchanged.
     */
    public void applyDisabledStyle() {
        editText.setTextColor(disabledColor);
        underline.setBackgroundColor(disabledColor);

    }

    /**
     * Replaces all existing input filters with a single length limit; zero or a negative value
     * leaves the current filters in place.
     */
    public void setMaxLength(int maxLength) {
        if (maxLength > 0) {
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(maxLength);
            editText.setFilters(filterArray);
        }
    }

    public void clearText() {
        editText.getText().clear();
    }

    /**
     * The input type is always applied, but the default typeface and a masking transformation are
     * set only for these four exact class-plus-variation pairs; a type that carries any extra flag
     * matches none of them.
     */
    public void setPasswordInputType(int inputType) {
        editText.setInputType(inputType);
        if (inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD) ||
                inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) ||
                inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) ||
                inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)) {
            editText.setTypeface(Typeface.DEFAULT);
            editText.setTransformationMethod(new PasswordTransformationMethod());
        }
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Only positions strictly below the current text length are applied; any other value is
     * ignored.
     */
    public void setCursorPosition(int position) {
        if (position < getEditText().length()) {
            editText.setSelection(position);
        }
    }

    public String getTrimmedText() {
        return editText.getText().toString().trim();
    }

    public void setDropDownHeight(int height) {
        if (editText instanceof CustomAutoComplete) {
            ((CustomAutoComplete) editText).setDropDownHeight(height);
        } else {
            new RuntimeException(StringTable.get(14422));
        }
    }

    public void setHelperTextResId(int ref) {
        helperView.setText(ref);
    }

    public boolean hasEditFocus() {
        return editText.hasFocus();
    }

    /**
     * The cast is unconditional, so this requires the inflated layout to have provided a
     * CustomAutoComplete editor.
     */
    public ListAdapter getAdapter() {
        return ((CustomAutoComplete) editText).getAdapter();
    }

    /**
     * Each icon helper shows the icon with the given drawable and no click listener;
     * showDefaultIcon alone leaves the editor's image visibility as it is.
     */
    public void showDefaultIcon() {
        setIconAction(registrationTickIcon, null);
    }

    public void showAlternateIcon() {
        setImageVisible(false);
        setIconAction(profileEditIcon, null);
    }

    public void showTertiaryIcon() {
        setImageVisible(false);
        setIconAction(progressIndeterminateIcon, null);
    }

    /**
     * All view fields stay null until a layout is inflated and the setters supply the side views.
     */
    public InputFieldView(Context context) {
       super(context);
    }

    public TextView getHelperView() {
        return helperView;
    }

}
