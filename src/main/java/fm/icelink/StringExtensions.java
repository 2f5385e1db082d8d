/*
 * Breaks a string into its non-blank lines, with each line trimmed.
 */
package fm.icelink;

import fm.ArrayListExtensions;

import java.util.ArrayList;

/**
 * Provides extensions to string.
 */
class StringExtensions {
    public StringExtensions() {}

    /**
     * Splits a string into lines, trims each line and drops empty ones.
     */
    public static String[] splitAndClean(String value){
        ArrayList<String> split = ArrayListExtensions.createArray(fm.StringExtensions.split(value, new char[]{'\n'}));
        for (int i = 0; i < ArrayListExtensions.getCount(split); i++){
            ArrayListExtensions.getItem(split).set(i, ArrayListExtensions.getItem(split).get(i).trim());
            // After a removal, i steps back so the element that shifted into slot i is checked
            // too. For example, "a\n \nb" yields ["a", "b"], and trim also strips a trailing
            // carriage return.
            if (fm.StringExtensions.isNullOrEmpty(ArrayListExtensions.getItem(split).get(i))){
                ArrayListExtensions.removeAt(split, i);
                i--;
            }
        }
        return split.toArray(new String[0]);
    }
}
