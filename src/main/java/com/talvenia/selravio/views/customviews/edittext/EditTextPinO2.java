/*
 * Drives a PIN entry row in which one EditText, inputText, holds the real digits and each typed
 * character is mirrored into a per-digit box with a divider line beneath it. Typing flows through
 * onTextChanged, which copies the newest character into its box, and then afterTextChanged, which
 * clears boxes past the text length, fires the completion listener once every box is filled and
 * moves the cursor highlight. Clicks, touches and focus on the boxes all end in getFocusAgain,
 * which refocuses inputText at its end. initialize must run before any other method, since it
 * builds the pins and dividers arrays that the other methods index together.
 */
package com.talvenia.selravio.views.customviews.edittext;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvenia.customviews.CustomView;

import com.talvenia.selravio.R;
import unnamed.EditTextRowBinding;
import unnamed.FocusChangeListener;
import unnamed.KeyboardController;
import unnamed.PayPinDialogs;
import unnamed.PinBinding;

public class EditTextPinO2
        extends CustomView
        implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener, View.OnTouchListener, FocusChangeListener {
    protected View[] dividers;
    protected Animation cursorAnimation;
    protected EditText inputText;
    protected LinearLayout pinLayout;
    protected EditText[] pins;
    /**
     * Length of inputText after the latest change, set in onTextChanged and read in
     * afterTextChanged.
     */
    protected int pinIndex = 0;
    protected int pinCount = 0;
    protected TextView infobox;
    private boolean newPin;
    private PayPinDialogs.ConfirmCallback listener;
    private KeyboardController keyboardController;

    /**
     * Defaults to four digits. In a layout editor only the static layout is inflated and
     * initialize is skipped, so pins, dividers and inputText stay null there.
     */
    public EditTextPinO2(Context context) {
        super(context);

        if (!isInEditMode()) {
            pinCount = 4;
            initialize();
        } else
            inflate(context, R.layout.control_pin_validation, this);
    }

    public EditTextPinO2(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            pinCount = 4;
            initialize();
        } else
            inflate(context, R.layout.control_pin_validation, this);
    }

    /**
     * Always initializes, with any digit count, and that count also caps the input length.
     */
    public EditTextPinO2(Context context, int pinCount) {
        super(context);
        this.pinCount = pinCount;
        initialize();
    }

    /**
     * Styles box activepin as the cursor (hint "|", cursor color, animation) and every other box
     * as idle. A divider already in the required-outline color set by resetPins keeps that color,
     * so the outline survives highlighting until resetDividers runs. An index of pins.length
     * matches no box and leaves all of them idle.
     */
    private void highlightPin(int activepin) {
        for (int i = 0; i < pins.length; i++) {
            EditText edi = pins[i];
            View divider = dividers[i];
            int color = ((ColorDrawable) divider.getBackground()).getColor();

            if (i == activepin) {
                edi.setHint("|");
                edi.setTextColor(cursorPinColor);
                if (!isDividerColor(color))
                    divider.setBackgroundColor(cursorPinColor);
                if (!"production".equalsIgnoreCase("dummy"))
                    edi.startAnimation(cursorAnimation);
            } else {
                edi.setHint("");
                edi.setTextColor(textFieldTextColor);
                if (!isDividerColor(color))
                    divider.setBackgroundColor(textFieldBottomLineColor);
                edi.clearAnimation();
            }
        }
    }

    private boolean isDividerColor(int color) {
        return borderRequiredOutlineColor == color;
    }

    private void notifyInputFocus() {
        if (keyboardController != null)
            keyboardController.showKeyboardFor(inputText);
    }

    /**
     * Stops at the first box with empty text; with zero boxes it returns false.
     */
    private boolean isAnyPinEmpty() {
        boolean empty = false;

        for (final EditText pin : pins) {
            if (pin.getText().toString().equals("")) {
                empty = true;
                break;
            }
        }
        return empty;
    }

    /**
     * Runs on each keystroke, so any required outline is cleared as soon as the user types.
     */
    private void updateInfobox() {
        resetDividers();
        if (newPin) {
            setInfoboxText(R.string.pin_new_info);
            applyTextStyle(infobox, TOOLTIP_LABEL_STYLE, DESCRIPTION_BACKGROUND_COLOR);
            infobox.setVisibility(View.VISIBLE);
        } else
            infobox.setVisibility(View.GONE);
    }

    private void notifyPinComplete() {
        if (keyboardController != null)
            keyboardController.hide();
    }

    protected void initialize() {
        this.pins = new EditText[pinCount];
        this.dividers = new View[pinCount];
        LayoutInflater inflater = LayoutInflater.from(context);
        EditTextRowBinding layoutBinding = EditTextRowBinding.inflate(inflater, this, true);
        infobox = layoutBinding.hintText;
        inputText = layoutBinding.inputField;
        pinLayout = layoutBinding.labelContainer;

        // The length filter keeps inputText at no more than pinCount characters, so onTextChanged
        // never needs a box beyond the last one.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(pinCount);
        inputText.setFilters(filterArray);

        // create one pin view per digit and bind it to the specific variables
        for (int n = 0; n < pinCount; n++) {
            // Each row is attached to pinLayout as it is inflated, so the boxes appear in index
            // order.
            PinBinding generalPinBinding = DataBindingUtil.inflate(inflater, R.layout.pin_entry, pinLayout, true);
            pins[n] = generalPinBinding.pinInput;
            dividers[n] = generalPinBinding.pinView;
        }
        cursorAnimation = AnimationUtils.loadAnimation(context, 2131034123);
        bindListeners();
    }

    /**
     * Called through the KeyboardController registered in setValidationListener. On focus loss a
     * complete PIN leaves every box idle, while a partial one outlines all dividers through
     * resetPins.
     */
    @Override
    public void onFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            if (!isAnyPinEmpty())
                highlightPin(pins.length);
            else
                resetPins();
        }
    }

    /**
     * Registers this view with the controller so focus changes come back through
     * onFocusChanged(View, boolean).
     */
    public void setValidationListener(KeyboardController controller) {
        this.keyboardController = controller;
        controller.addFocusListener(this);
    }

    public void setInfoboxHidden(boolean hidden) {
        if (hidden) {
            infobox.setVisibility(View.GONE);
            this.resetDividers();
        } else {
            // resetPins outlines every divider, so showing the infobox also marks the boxes.
            resetPins();
            if (infobox.getText().length() > 0)
                infobox.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clearing boxes from pinIndex onward handles deletion: going from "123" to "12" empties box
     * 2. With four boxes and the text "1234" the loop does nothing, all boxes are filled, the
     * keyboard is hidden and onConfirm runs on the listener, so a listener must be set before the
     * last digit arrives. highlightPin(4) then leaves every box idle.
     */
    public void afterTextChanged(Editable pinAmount) {
        for (int n = pinIndex; n < pins.length; n++) {
            pins[n].setText("");
        }
        if (pinAmount.length() > 0 && !isAnyPinEmpty()) {
            notifyPinComplete();
            this.listener.onConfirm();
        }
        highlightPin(pinIndex);
    }

    protected void bindListeners() {
        for (TextView view : pins) {
            view.setOnClickListener(this);
            view.setOnTouchListener(this);
            view.setOnFocusChangeListener(this);
        }
        pinLayout.setOnClickListener(this);
        inputText.addTextChangedListener(this);
        inputText.setOnFocusChangeListener(this);
    }

    public void setCompleteListener(PayPinDialogs.ConfirmCallback completeListener) {
        this.listener = completeListener;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Clearing inputText last fires the text watcher with length 0, which clears the boxes again
     * and highlights box 0.
     */
    public void clearPins() {
        for (final EditText editText : pins) {
            editText.setText("");
        }
        inputText.setText("");
    }

    public void resetDividers() {
        for (final View divider : dividers) {
            divider.setBackgroundColor(textFieldBottomLineColor);
        }
    }

    /**
     * Sets the required-outline color on every divider, which highlightPin then leaves in place,
     * and removes every cursor hint and animation.
     */
    public void resetPins() {
        for (int i = 0; i < dividers.length; i++) {
            View divider = dividers[i];
            divider.setBackgroundColor(borderRequiredOutlineColor);
            pins[i].setHint("");
            pins[i].clearAnimation();
        }
    }

    public View[] getDividers() {
        return dividers;
    }

    /**
     * Puts the caret after the last digit and highlights the next empty box. When all boxes are
     * filled, for example 4 of 4, the last box (index 3) is highlighted instead. The keyboard is
     * requested only when a controller is set.
     */
    public void getFocusAgain() {
        inputText.requestFocus();
        int pos = inputText.getText().length();
        inputText.setSelection(pos);
        if (pos < pins.length)
            highlightPin(pos);
        else
            highlightPin(pins.length - 1);
        notifyInputFocus();
    }

    public TextView getInfobox() {
        return infobox;
    }

    public EditText getInputText() {
        return inputText;
    }

    public PayPinDialogs.ConfirmCallback getListener() {
        return listener;
    }

    public String getPin() {
        return inputText.getText().toString();
    }

    public EditText[] getPins() {
        return pins;
    }

    public void onClick(View v) {
        getFocusAgain();
    }

    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus)
            getFocusAgain();
    }

    /**
     * Copies only the newest character: the text "12" puts "2" into box 1. The bounds check skips
     * empty text, where pinIndex is 0.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        pinIndex = inputText.getText().length();
        if (pinIndex - 1 >= 0 && pinIndex - 1 < pins.length) {
            pins[pinIndex - 1].setText(String.valueOf(inputText.getText().charAt(pinIndex - 1)));
            updateInfobox();
        }
    }

    /**
     * Returning true consumes the touch, so the box does not handle it itself and focus goes back
     * to inputText.
     */
    public boolean onTouch(View v, MotionEvent event) {
        getFocusAgain();
        return true;
    }

    public void setInfoboxBackground(int color) {
        infobox.setBackgroundResource(color);
        infobox.clearAnimation();
        infobox.requestLayout();
    }

    public void setInfoboxText(int id) {
        this.infobox.setText(context.getString(id));
    }

    public void setInfoboxText(String text) {
        this.infobox.setText(text);
    }

    public void setListener(PayPinDialogs.ConfirmCallback listener) {
        this.listener = listener;
    }

    public void setNewPin(boolean newPin) {
        this.newPin = newPin;
    }
}
