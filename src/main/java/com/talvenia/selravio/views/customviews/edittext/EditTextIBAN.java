/*
 * IBAN input field built on EditTextO2. An IbanFormatter is registered as a listener to format the
 * text. isValid strips that formatting before running the shape check and the mod-97 check.
 */
package com.talvenia.selravio.views.customviews.edittext;

import android.content.Context;
import android.util.AttributeSet;

import java.math.BigInteger;
import java.util.regex.Pattern;

import unnamed.IbanFormatter;
import unnamed.TextFormatUtils;

/**
 * IBAN field: its IbanFormatter groups the text in blocks of four when the field is left, and
 * checks it with isValidIban.
 */
public class EditTextIBAN extends EditTextO2 {

    /** Country code, two check digits, then 11 to 30 letters or digits (ISO 13616). */
    private static final Pattern IBAN_SHAPE = Pattern.compile("[A-Za-z]{2}[0-9]{2}[A-Za-z0-9]{11,30}");
    private static final BigInteger NINETY_SEVEN = BigInteger.valueOf(97);

    public EditTextIBAN(Context context) {
        super(context);
    }

    public EditTextIBAN(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);
        // init runs from the base constructor after super.init has created the input, so the
        // formatter is registered before any text is typed.
        setListener(new IbanFormatter(this));
    }

    /**
     * The ISO 7064 mod 97-10 check: the first four characters move to the end, each letter becomes
     * its number (A = 10 ... Z = 35), and the whole number leaves 1 when divided by 97.
     */
    public static boolean isValidIban(String iban) {
        // Null and wrong shapes are rejected first, so the conversion below only sees letters and
        // digits; spaces must already be stripped.
        if (iban == null || !IBAN_SHAPE.matcher(iban).matches())
            return false;
        String rearranged = iban.substring(4) + iban.substring(0, 4);
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < rearranged.length(); i++)
            digits.append(Character.getNumericValue(rearranged.charAt(i)));
        // BigInteger is needed because up to 34 characters expand to far more digits than a long
        // can hold.
        return new BigInteger(digits.toString()).mod(NINETY_SEVEN).intValue() == 1;
    }

    public String getPlainIbanText() {
        return TextFormatUtils.stripFormatting(getText());
    }

    public boolean isValid() {
        return isValidIban(getPlainIbanText());
    }
}
