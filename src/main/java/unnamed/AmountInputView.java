/*
 * Drives an amount entry field held in a view binding: it cleans and reformats typed text, turns
 * it into whole cents, checks that value against a maximum and an optional limit, and sets icon,
 * label, secondary text and colors from the result. Focus changes and text changes each end by
 * passing the event on to the optional AmountChangeListener. Every validity check re-reads and
 * re-parses the field text through formatInput, so the formatting flag also affects how input is
 * parsed.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenia.customviews.edittext.EditTextAmount;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

import app.strings.NativeBridge;

public class AmountInputView extends BaseAmountView {
    private final AmountViewBinding binding;
    /**
     * When true, formatInput returns the parsed number in German two-decimal form; when false, it
     * returns the separator-cleaned text.
     */
    private boolean formatting;
    private AmountChangeListener<EditTextAmount> listener;
    /**
     * Upper bound in cents; the default of Integer.MAX_VALUE means isWithinLimits applies no
     * maximum.
     */
    private int maxAmount = Integer.MAX_VALUE;
    /**
     * Second bound in cents, where 0 means no limit is applied.
     */
    private int limitAmount = 0;
    /**
     * When nonzero, applyColors uses this for the label instead of the text color.
     */
    private int labelColor = 0;
    public AmountInputView(Context ctx, AmountViewBinding bind) {
        super(ctx);
        this.binding = bind;
    }
    public void setListeners(View.OnClickListener icon, View.OnFocusChangeListener focus, TextWatcher wat) {
        binding.clickableArea.setOnClickListener(icon);
        binding.amountInput.setOnFocusChangeListener(focus);
        addTextWatcher(wat);
    }
    public void setEnabledState(boolean enabled) {
        binding.getRoot().setEnabled(enabled);
        binding.amountInput.setEnabled(enabled);
        binding.inputContainer.setEnabled(enabled);
        binding.clickableArea.setEnabled(enabled);
    }
    public void addTextWatcher(TextWatcher watcher) {
        binding.amountInput.addTextChangedListener(watcher);
    }
    public void removeTextWatcher(TextWatcher watcher) {
        binding.amountInput.removeTextChangedListener(watcher);
    }
    public EditText getEditText() {
        return binding.amountInput;
    }
    /**
     * Empty input skips parsing and returns lookup 12027 unchanged. A result that cannot be parsed
     * as a double yields lookup 12030 instead of throwing.
     */
    public String formatInput(String item) {
        String formatted = NativeBridge.lookup(12027);
        if (!item.isEmpty()) {
            formatted = formatAmountText(item);
            try {
                String cleanResult = formatted;
                // A result that starts with a comma gets "0" put in front of the raw item, not in
                // front of the normalized text.
                if (cleanResult.length() > 0 && cleanResult.charAt(0) == ',') {
                    cleanResult = "0" + item;
                }
                String beforeDecimal = cleanResult.replace(NativeBridge.lookup(12028), NativeBridge.lookup(12029));
                double n = Double.parseDouble(beforeDecimal);
                if (formatting) {
                    formatted = formatAmount(n);
                } else {
                    formatted = cleanResult;
                }
            } catch (NumberFormatException e) {
                formatted = NativeBridge.lookup(12030);
            }
        }
        return formatted;
    }
    // Normalizes the separators of the input depending on how many of each kind it contains.
    public String formatAmountText(String v) {
        String out = NativeBridge.lookup(12031);
        if (v != null && !v.isEmpty()) {
            int g = countGroupSeparators(v);
            int d = countDecimalMarks(v);
            if (g == 0 && d < 2) {
                out = v;
            } else if (g == 0) {
                out = truncateAtDecimal(v, d);
            } else if (d == 0 && g < 2) {
                String[] parts = v.split(NativeBridge.lookup(12034));
                if (parts.length > 2) {
                    out = v.replace(NativeBridge.lookup(12035), NativeBridge.lookup(12036));
                } else if (parts.length == 2) {
                    // With one separator, a second piece shorter than 3 characters takes the
                    // lookup 12039/12040 replacement; for example, a 2-character tail takes it,
                    // while a 3-character tail takes 12037/12038.
                    boolean small = parts[1].length() < 3;
                    if (small) {
                        out = v.replace(NativeBridge.lookup(12039), NativeBridge.lookup(12040));
                    } else {
                        out = v.replace(NativeBridge.lookup(12037), NativeBridge.lookup(12038));
                    }
                } else {
                    out = v.replace(NativeBridge.lookup(12037), NativeBridge.lookup(12038));
                }
            } else if (d == 0) {
                out = v.replace(NativeBridge.lookup(12041), NativeBridge.lookup(12042));
                out = truncateAtDecimal(out, g);
            } else {
                out = v.replace(NativeBridge.lookup(12032), NativeBridge.lookup(12033));
                out = truncateAtDecimal(out, d);
            }
        }
        return out;
    }
    /**
     * Uses German grouping and a comma decimal mark, truncating rather than rounding, so 1234.567
     * becomes "1.234,56". A null value returns lookup 12026.
     */
    public String formatAmount(Double item) {
        String x;
        if (item != null) {
            NumberFormat f = NumberFormat.getNumberInstance(Locale.GERMAN);
            f.setRoundingMode(RoundingMode.DOWN);
            f.setMaximumFractionDigits(2);
            f.setMinimumFractionDigits(2);
            x = f.format(item);
        } else {
            x = NativeBridge.lookup(12026);
        }
        return x;
    }
    /**
     * The text is reformatted on focus loss before its length is read, so len measures the
     * formatted text.
     */
    public void handleFocusChange(EditTextAmount view, boolean focused) {
        if (focused) {
            // Gaining focus puts the raw normalized text back for editing and hides the secondary
            // text.
            showLabel();
            normalizeEditText();
            if (isWithinLimits()) {
                showIconOnly();
            }
            hideSecondaryText();
        } else {
            formatEditText();
            int len = binding.amountInput.getText().length();
            if (isWithinLimits()) {
                showIconOnly();
            } else {
                hideIcon();
                if (getValueInCents() > 0) {
                    showSecondaryText();
                } else if (len > 0) {
                    if (getValueInCents() == 0) {
                        applyDefaultColors();
                    }
                }
            }
            if (len == 0) {
                hideLabel();
            }
        }
        if (listener != null) {
            listener.onFocusChanged(view, focused);
        }
    }
    private void normalizeEditText() {
        String current = binding.amountInput.getText().toString();
        // setText fires the attached TextWatchers, so handleAfterTextChanged runs here as well.
        binding.amountInput.setText(normalizeSeparators(current));
    }
    private void formatEditText() {
        String current = binding.amountInput.getText().toString();
        binding.amountInput.setText(formatInput(current));
    }
    public int countGroupSeparators(String value) {
        // The count is the number of characters lost when the lookup string is replaced.
        return value.length() - value.replace(NativeBridge.lookup(12043), NativeBridge.lookup(12044)).length();
    }
    public int countDecimalMarks(String value) {
        return value.length() - value.replace(NativeBridge.lookup(12045), NativeBridge.lookup(12046)).length();
    }
    private String normalizeSeparators(String value) {
        return value.replace(NativeBridge.lookup(12023), NativeBridge.lookup(12024));
    }
    // Drops every comma before the decimalIndex-th one and keeps the rest of the string from that comma on.
    private String truncateAtDecimal(String value, int decimalIndex) {
        StringBuilder cleaned = new StringBuilder();
        boolean seenDecimal = false;
        int commas = 0;
        for (int i = 0; i < value.length(); i++) {
            if (!seenDecimal) {
                char ch = value.charAt(i);
                if (ch == ',') {
                    commas++;
                    if (decimalIndex == commas) {
                        seenDecimal = true;
                        cleaned.append(value.substring(i));
                        // Setting i to the length ends the loop once the rest of the string has
                        // been copied.
                        i = value.length();
                    }
                } else {
                    cleaned.append(ch);
                }
            }
        }
        return cleaned.toString();
    }
    /**
     * The validity check is repeated from the current field text, which may differ from the edited
     * text only if called outside the watcher chain.
     */
    public void handleAfterTextChanged(EditTextAmount view, Editable watchable) {
        String copy = watchable.toString();
        // Out-of-limit positive amounts get the normal colors, while in-range amounts get
        // errorColor before the tick icon and label are shown.
        if (!isWithinLimits()) {
            hideIcon();
            if (getValueInCents() > 0) {
                applyColors(textColor, bottomLineColor);
            }
        } else {
            applyColors(errorColor, errorColor);
            if (watchable.length() > 0) {
                if (isWithinLimits()) {
                    showIconOnly();
                    showLabel();
                }
            }
        }
        if (listener != null) {
            // The listener receives the length of the text as it was when this method started.
            listener.onAfterTextChanged(view, watchable, copy.length());
        }
    }
    public void forwardTextChanged(EditTextAmount view, final CharSequence item, int startPos, int before, int current) {
        if (listener != null) {
            listener.onTextChanged(view, item, startPos, before, current);
        }
    }
    public void setListener(AmountChangeListener<EditTextAmount> inp) {
        this.listener = inp;
    }
    public void showSecondaryText() {
        int color = binding.label.getCurrentTextColor();
        Context ctx = binding.getRoot().getContext();
        // The colors are reset only when the label currently shows the textFieldTextColor resource
        // color.
        if (color == ctx.getResources().getColor(textFieldTextColor)) {
            applyColors(textColor, bottomLineColor);
        }
        if (binding.secondaryText.getVisibility() != View.VISIBLE) {
            binding.secondaryText.setVisibility(View.VISIBLE);
        }
    }
    public void hideSecondaryText() {
        // Colors are changed only when the secondary text was visible before.
        if (binding.secondaryText.getVisibility() != View.GONE) {
            applyColors(errorColor, errorColor);
            binding.secondaryText.setVisibility(View.GONE);
        }
    }
    public void setLabelCentered(boolean center) {
        // Passing false leaves any centering rule already added in place.
        if (!center) {
            return;
        }
        // The cast requires the input layout's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.inputLayout.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        binding.inputLayout.setLayoutParams(params);
    }
    public void applyDefaultColors() {
        applyColors(textColor, bottomLineColor);
    }
    private void applyColors(int textColor, int underline) {
        binding.amountInput.setTextColor(textColor);
        if (labelColor != 0) {
            binding.label.setTextColor(labelColor);
        } else {
            binding.label.setTextColor(textColor);
        }
        binding.underline.setBackgroundColor(underline);
    }
    void hideLabel() {
        if (binding.label.getVisibility() != View.INVISIBLE) {
            binding.label.setVisibility(View.INVISIBLE);
        }
    }
    void showLabel() {
        if (binding.label.getVisibility() != View.VISIBLE) {
            binding.label.setVisibility(View.VISIBLE);
        }
    }
    void setIconVisible(boolean visible) {
        binding.icon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    private void setIconWithAction(int resId, View.OnClickListener l) {
        setIconVisible(true);
        binding.icon.setImageResource(resId);
        // A null listener, as sent by showIconOnly, clears any earlier click action on the icon.
        binding.icon.setOnClickListener(l);
    }
    public void hideIcon() {
        setIconVisible(false);
    }
    public void showIconOnly() {
        setIconWithAction(registrationTickIcon, null);
        setIconVisible(true);
    }
    public void showActionIcon(View.OnClickListener l) {
        setIconWithAction(arrowRightIcon, l);
        setIconVisible(true);
    }
    /**
     * Rejects zero, negative and above-maximum values; when a limit is set it is also inclusive.
     * For example, with max 100000 and limit 5000, 6000 cents fails, but it passes once the limit
     * is 0.
     */
    public boolean isWithinLimits() {
        boolean ok = true;
        int val = getValueInCents();
        if (val <= 0) {
            ok = false;
        } else if (val > maxAmount) {
            ok = false;
        } else if (limitAmount == 0) {
            ok = true;
        } else if (val > limitAmount) {
            ok = false;
        } else {
            ok = true;
        }
        return ok;
    }
    public int getValueInCents() {
        return parseToCents(binding.amountInput.getText().toString());
    }
    public int parseToCents(String amount) {
        int result = 0;
        // The amount goes through formatInput first, so it depends on the formatting flag.
        String cleaned = formatInput(amount);
        cleaned = cleaned.replace(NativeBridge.lookup(12047), NativeBridge.lookup(12048));
        try {
            double f = Double.parseDouble(cleaned.replace(NativeBridge.lookup(12049), NativeBridge.lookup(12050)));
            // The double is rounded to the nearest cent, so floating-point error does not drop a cent.
            // Example: 12.34 * 100 gives 1234.
            result = (int) Math.rint(f * 100);
        } catch (NumberFormatException e) {
            // unparsable input counts as zero
        }
        return result;
    }
    public void setMaxAmount(int num) {
        maxAmount = num;
    }
    public void setLimitAmount(int amt) {
        limitAmount = amt;
    }
    public void setFormattedText(String text) {
        binding.amountInput.setText(formatInput(text));
    }
    public void setLabelText(String text) {
        binding.label.setText(text);
    }
    public void setHintText(String hint) {
        binding.inputContainer.setHint(hint);
    }
    public void setSecondaryText(String text) {
        binding.secondaryText.setText(text);
    }
    public void setLabelTextResource(int resId) {
        binding.label.setText(resId);
    }
    public void setHintResource(int resId) {
        binding.amountInput.setHint(resId);
    }
    public void setSecondaryTextResource(int resId) {
        binding.secondaryText.setText(resId);
    }
    public void setFormatting(boolean value) {
        this.formatting = value;
    }
    public void requestFocusAndSelectEnd() {
        binding.amountInput.requestFocus();
        binding.amountInput.setSelected(true);
        // Places the cursor after the last character.
        binding.amountInput.setSelection(binding.amountInput.length());
    }
    public void clearFocusState() {
        binding.amountInput.clearFocus();
        binding.amountInput.setSelected(false);
    }
    public void setTextSizeValue(int px) {
        // Non-positive sizes are ignored, and a valid size is applied in pixels to both the input
        // and the label.
        if (px > 0) {
            binding.amountInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
            binding.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        }
    }
    public void setEditorActionListener(TextView.OnEditorActionListener listener) {
        // Sets the keyboard action to "next" before attaching the handler.
        binding.amountInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.amountInput.setOnEditorActionListener(listener);
    }
}
