/*
 * A compound amount-entry field. It inflates its layout through data binding and forwards nearly
 * every setter, getter and callback to an AmountInputView built from that binding. The view
 * registers itself with the view model as a listener, so text edits, focus changes and clicks come
 * back here and are passed straight on. Focus can also arrive through a KeyboardController once
 * attachListener is called, and both focus paths run the same steps. In the layout editor only the
 * plain layout is inflated and no view model exists.
 */
package com.talvenia.customviews.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.AmountChangeListener;
import unnamed.AmountInputView;
import unnamed.AmountViewBinding;
import unnamed.AppResources;
import unnamed.FocusChangeListener;
import unnamed.KeyboardController;

public class EditTextAmount extends RelativeLayout implements TextWatcher, View.OnFocusChangeListener,
        FocusChangeListener, View.OnClickListener {

    private AmountViewBinding binding;

    private AmountInputView viewModel;

    public EditTextAmount(Context context) {
        super(context);
        setup(context);
    }

    public EditTextAmount(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
        // The view model is null in edit mode because setup skipped it, so returning here keeps
        // readAttributes from using it.
        if (isInEditMode()) {
            return;
        }

        if (attrs != null) {
            readAttributes(context, attrs);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // String attributes that are absent come back as null and are passed to the setters
        // unchanged. The finally block recycles the TypedArray whichever setter throws.
        TypedArray t = context.obtainStyledAttributes(attrs, AppResources.styleable.Options, 0, 0);
        try {
            String hint = t.getString(AppResources.styleable.Options_android_hint);
            setHint(hint);

            String infoboxText = t.getString(AppResources.styleable.Options_infoboxText);
            setErrorText(infoboxText);

            String cur = t.getString(AppResources.styleable.Options_currency);
            setCurrency(cur);

            // When no android:textSize is given, setTextSizeValue receives -1.
            int textSize = t.getDimensionPixelSize(AppResources.styleable.Options_android_textSize, -1);
            setTextSize(textSize);

            boolean center = t.getBoolean(AppResources.styleable.Options_centerHorizontalView, false);
            setCenterHorizontalView(center);

            // When these attributes are absent, auto-formatting defaults to on and horizontal
            // centring to off.
            boolean autoFormat = t.getBoolean(AppResources.styleable.Options_autoFormatWithDecimals, true);
            setAutoFormatEnabled(autoFormat);

        } finally {
            t.recycle();
        }
    }

    private void setAutoFormatEnabled(boolean autoFormat) {
        viewModel.setFormatting(autoFormat);
    }

    private void setCenterHorizontalView(boolean center) {
        viewModel.setLabelCentered(center);
    }

    private void setTextSize(int textSize) {
        viewModel.setTextSizeValue(textSize);
    }

    public void setActionListener(AmountChangeListener<EditTextAmount> listener) {
        viewModel.setListener(listener);
    }

    /**
     * clear shows the secondary text and resetState hides it; neither changes the typed amount.
     */
    public void clear() {
        viewModel.showSecondaryText();
    }

    public void setAmount(String number) {
        viewModel.setFormattedText(number);
    }

    public void resetState() {
        viewModel.hideSecondaryText();
    }

    /**
     * The amount comes back from the view model as whole cents in an int, while isEmpty below
     * reads the raw input text.
     */
    public int getAmount() {
        return viewModel.getValueInCents();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both text callbacks pass this view along to the view model; beforeTextChanged
        // deliberately does nothing.
        viewModel.handleAfterTextChanged(this, s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        viewModel.forwardTextChanged(this, s, start, before, count);
    }

    @Override
    public void onClick(View view) {
        // A click goes to setFocus, which asks the view model to focus the input and place the
        // cursor at the end.
        setFocus();
    }

    @Override
    public void onFocusChange(View view, boolean focus) {
        // The watcher is detached while the view model handles the focus change and reattached
        // afterwards. Any text rewritten during that step is therefore not fed back through this
        // view's text callbacks.
        viewModel.removeTextWatcher(this);
        viewModel.handleFocusChange(this, focus);
        viewModel.addTextWatcher(this);
    }

    public boolean isAmountValid() {
        return viewModel.isWithinLimits();
    }

    @Override
    public void clearFocus() {
        // The platform focus is cleared first, then the view model resets its own focus state.
        super.clearFocus();
        viewModel.clearFocusState();
    }

    public void showError() {
        viewModel.showIconOnly();
    }

    public void setClickListener(View.OnClickListener listener) {
        viewModel.showActionIcon(listener);
    }

    public void hideError() {
        viewModel.hideIcon();
    }

    public void resetInput() {
        viewModel.applyDefaultColors();
    }

    public void setHint(String hint) {
        viewModel.setHintText(hint);
    }

    public void setErrorText(String alertText) {
        viewModel.setSecondaryText(alertText);
    }

    public void setErrorText(int resInt) {
        viewModel.setSecondaryTextResource(resInt);
    }

    public void setHint(int res) {
        viewModel.setHintResource(res);
    }

    public void setCurrency(String cur) {
        viewModel.setLabelText(cur);
    }

    public void setCurrency(int res) {
        viewModel.setLabelTextResource(res);
    }

    public void setMaxAmount(int amount) {
        viewModel.setMaxAmount(amount);
    }

    public void setMaxLimitAmount(int amount) {
        viewModel.setLimitAmount(amount);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener actionListener) {
        viewModel.setEditorActionListener(actionListener);
    }

    public void setFocus() {
        viewModel.requestFocusAndSelectEnd();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The view model updates its child views after the base enabled state is set.
        viewModel.setEnabledState(enabled);
    }

    void setup(Context context) {
        if (isInEditMode()) {
            inflate(context, AppResources.layout.edit_text_amount, this);
        } else {
            binding = inflateBinding(context);
            viewModel = new AmountInputView(context, binding);
            // This view is registered with the view model for the listener roles it implements;
            // the callbacks in this class only fire through this registration.
            viewModel.setListeners(this, this, this);
        }
    }

    private AmountViewBinding inflateBinding(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return DataBindingUtil.inflate(layoutInflater, AppResources.layout.edit_text_amount, this, true);
    }

    public AmountInputView getViewModel() {
        return viewModel;
    }

    public AmountViewBinding getBinding() {
        return binding;
    }

    @Override
    public void onFocusChanged(View view, boolean focus) {
        // This is the same detach, handle and reattach sequence as onFocusChange, used for focus
        // events delivered by a KeyboardController.
        viewModel.removeTextWatcher(this);
        viewModel.handleFocusChange(this, focus);
        viewModel.addTextWatcher(this);
    }

    public void attachListener(KeyboardController controller) {
        // Once this is called, the controller's focus events reach onFocusChanged.
        controller.addFocusListener(this);
    }

    public EditText getInputText() {
        return viewModel.getEditText();
    }

    public boolean isEmpty() {
        // The input counts as empty only when its text length is exactly 0.
        return viewModel.getEditText().getText().length() == 0;
    }
}
