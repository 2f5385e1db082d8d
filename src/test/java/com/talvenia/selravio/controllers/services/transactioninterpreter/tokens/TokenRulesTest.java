package com.talvenia.selravio.controllers.services.transactioninterpreter.tokens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;

/**
 * The rules by which the transaction interpreter combines the parts of a transaction's title:
 * null is "absent" everywhere, an empty text is absent only for existence and "or".
 */
public class TokenRulesTest {
    /**
     * Constants ignore the data they are given, so an empty object is enough.
     */
    private static final JSONObject NO_DATA = new JSONObject();
    private static final Token ABSENT = new TokenConstant(null);
    private static final Token EMPTY = new TokenConstant("");

    private static Token text(String s) {
        return new TokenConstant(s);
    }

    @Test
    public void absentAndEmptyPartsAreTreatedAsTheInterpreterExpects() {
        // The absent part is skipped and the rest are joined with one space: "Rent", "March" →
        // "Rent March".
        assertEquals("Rent March", new TokenComposed(Arrays.asList(text("Rent"), ABSENT, text("March"))).value(NO_DATA));
        assertNull(new TokenConditionalExistence(EMPTY, text("shown")).value(NO_DATA));
        assertEquals("shown", new TokenConditionalExistence(text("x"), text("shown")).value(NO_DATA));
        // The ternary tests only for null, so an empty text still picks "yes".
        assertEquals("yes", new TokenTernary(EMPTY, text("yes"), text("no")).value(NO_DATA));
        assertEquals("no", new TokenTernary(ABSENT, text("yes"), text("no")).value(NO_DATA));
        // Or returns the first part that is neither null nor empty; the later "later" is never
        // reached.
        assertEquals("IBAN", new TokenOr(Arrays.asList(ABSENT, EMPTY, text("IBAN"), text("later"))).value(NO_DATA));
        assertNull(new TokenOr(Arrays.asList(ABSENT, EMPTY)).value(NO_DATA));
    }

    @Test
    public void comparisonsYieldTheReferenceOrNothing() {
        // A match yields the left value itself.
        assertEquals("01", new TokenEquality(text("01"), text("01")).value(NO_DATA));
        assertNull(new TokenEquality(text("01"), text("02")).value(NO_DATA));
        assertEquals("01", new TokenInequality(text("01"), text("02")).value(NO_DATA));
        // An absent side makes inequality yield nothing rather than the reference.
        assertNull(new TokenInequality(text("01"), ABSENT).value(NO_DATA));
        // A match yields the text "true", not the matched value.
        assertEquals("true", new TokenMatching("ATM", text("ATM Berlin")).value(NO_DATA));
        assertNull(new TokenMatching("ATM", text("Shop")).value(NO_DATA));
    }
}
