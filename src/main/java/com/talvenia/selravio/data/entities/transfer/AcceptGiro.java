/*
 * Validates an account number by its check digit. The text is split into single digits: the first
 * digit is the check digit, and the remaining digits must produce it through a weighted mod-11
 * checksum. constructAcceptGiro returns an instance only for a number that passes, and null
 * otherwise.
 */
package com.talvenia.selravio.data.entities.transfer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.InputValidator;

public class AcceptGiro {

    public static final int FIFTEEN = 15;
    public static final int MIN_LENGTH_ACCEPT_GIRO = 8;
    final private String value;
    private static int[] weights = new int[]{2, 4, 8, 5, 10, 9, 7, 3, 6, 1};

    public AcceptGiro(String value) {
        this.value = value;
    }

    /**
     * Reverses the given list in place, then sums each digit times its weight, with weights
     * starting at the rightmost digit and repeating every ten digits. The result is 11 minus the
     * sum mod 11, with 10 mapped to 1 and 11 to 0. Example: [1, 2, 3] becomes [3, 2, 1], giving
     * 3*2 + 2*4 + 1*8 = 22; 22 % 11 = 0, so the result 11 returns 0.
     */
    public static int calculateChecksum(List<Integer> digits) {
        Collections.reverse(digits);
        int sum = 0;
        for (int i = 0; i < digits.size(); i++) {
            int weight = getWeight(i);
            sum += digits.get(i) * weight;
        }
        int result = 11 - sum % 11;
        if (result == 10) {
            return 1;
        }
        if (result == 11) {
            return 0;
        }
        return result;
    }

    public static AcceptGiro constructAcceptGiro(String accountNr) {
        return isValid(accountNr) ? new AcceptGiro(accountNr) : null;
    }

    /**
     * Returns an empty list when the text does not match the phone number pattern.
     */
    public static List<Integer> convertToDigits(String accountNr) {
        List<Integer> digits = new ArrayList<>();
        if (InputValidator.matchesPhoneNumber(accountNr)) {
            for (int i = 0; i < accountNr.length(); i++) {
                digits.add(Integer.parseInt(String.valueOf(accountNr.charAt(i))));
            }
        }
        return digits;
    }

    private static int getWeight(int i) {
        return weights[i % weights.length];
    }

    private static boolean isValid(String accountNr) {
        // A null number, one shorter than eight characters, or one exactly FIFTEEN characters long
        // is rejected before any digit is read.
        if (accountNr == null || accountNr.length() < MIN_LENGTH_ACCEPT_GIRO || accountNr.length() == FIFTEEN) {
            return false;
        }
        List<Integer> digits = convertToDigits(accountNr);
        if (digits.size() < 1) {
            return false;
        }
        // Read before the checksum call, because that call reverses the sublist view and so
        // reorders the tail of digits.
        int checksumDigit = digits.get(0);
        int calculatedChecksum = calculateChecksum(digits.subList(1, digits.size()));
        return calculatedChecksum == checksumDigit;
    }
}
