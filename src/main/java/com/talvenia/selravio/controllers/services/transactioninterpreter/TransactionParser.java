package com.talvenia.selravio.controllers.services.transactioninterpreter;

import com.talvenia.selravio.controllers.services.transactioninterpreter.tokens.Token;
import com.talvenia.selravio.controllers.services.transactioninterpreter.tokens.TokenComposed;
import com.talvenia.selravio.controllers.services.transactioninterpreter.tokens.TokenConditionalExistence;
import com.talvenia.selravio.controllers.services.transactioninterpreter.tokens.TokenConstant;
import com.talvenia.selravio.controllers.services.transactioninterpreter.tokens.TokenEquality;
import com.talvenia.selravio.controllers.services.transactioninterpreter.tokens.TokenInequality;
import com.talvenia.selravio.controllers.services.transactioninterpreter.tokens.TokenLocalizable;
import com.talvenia.selravio.controllers.services.transactioninterpreter.tokens.TokenMatching;
import com.talvenia.selravio.controllers.services.transactioninterpreter.tokens.TokenObject;
import com.talvenia.selravio.controllers.services.transactioninterpreter.tokens.TokenOr;
import com.talvenia.selravio.controllers.services.transactioninterpreter.tokens.TokenTernary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Parses a template string into a tree of tokens.
 */
public class TransactionParser {

    /**
     * Splits the string on spaces. A single part becomes a constant,
     * otherwise every part is parsed and the results are composed.
     *
     * @param str
     * @return
     */
    private Token parseComposedExpession(String str) {
        // The split is on single spaces, so consecutive spaces give empty parts that are each
        // parsed on their own.
        Token token;
        String[] components = str.split(" ");

        // Having no space ends the recursion; otherwise each part is fed back into parse.
        if (components.length < 2) {
            token = new TokenConstant(str);
        } else {
            List<Token> expressions = new ArrayList<>();
            for (int i = 0; i < components.length; i++) {
                String s = components[i];
                Token subToken = this.parse(s);
                expressions.add(subToken);
            }
            token = new TokenComposed(expressions);
        }
        return token;
    }

    /**
     * Conditional existence: "??left:right".
     * Every "%@" in the right side is replaced with the left side
     * before both sides are parsed.
     *
     * @param str
     * @return
     */
    private Token parseConditional(String str) {
        int indexOfColon = str.indexOf(':');
        // Assumes the string begins with "??" and contains a colon. Without a colon, indexOf
        // returns -1 and substring throws.
        String leftStringRepresentation = str.substring(2, indexOfColon);
        String rightStringRepresentation = str.substring(indexOfColon + 1);
        // Because of this substitution the right side can mention the left side; for example
        // "??[a]:x %@" becomes "x [a]".
        rightStringRepresentation = rightStringRepresentation.replace("%@", leftStringRepresentation);

        Token leftToken = this.parse(leftStringRepresentation);
        Token rightToken = this.parse(rightStringRepresentation);

        return new TokenConditionalExistence(leftToken, rightToken);
    }

    /**
     * Equality handler: "left==right".
     * Anything other than exactly two sides yields a constant marker.
     *
     * @param str
     * @return
     */
    private Token parseEqualityExpression(String str) {
        Token token;
        // Split removes trailing empty strings, so "a==" yields one part and is treated as
        // malformed.
        String[] components = str.split("==");
        if (components.length != 2) {
            token = new TokenConstant("malformed_equality_expression");
        } else {
            Token leftToken = this.parse(components[0]);
            Token rightToken = this.parse(components[1]);
            token = new TokenEquality(leftToken, rightToken);
        }

        return token;
    }

    /**
     * Inequality handler: "left!=right".
     * Anything other than exactly two sides yields a constant marker.
     *
     * @param str
     * @return
     */
    private Token parseInequalityExpression(String str) {
        Token token;
        String[] components = str.split("!=");
        if (components.length != 2) {
            token = new TokenConstant("malformed_inequality_expression");
        } else {
            Token leftToken = this.parse(components[0]);
            Token rightToken = this.parse(components[1]);
            token = new TokenInequality(leftToken, rightToken);
        }

        return token;
    }

    /**
     * list of parse
     * split the string with input cohort ","
     * every sub token is parsed and put into a list to be returned.
     *
     * @param str
     * @return
     */
    private List<Token> parseListExpression(String str) {
        // Commas are not tracked for nesting, so an alternative that holds a comma is split apart.
        String[] components = str.split(",");
        List<Token> list = new ArrayList<>();
        for (String s : components) {
            Token subToken = this.parse(s);
            list.add(subToken);
        }
        return list;
    }

    /**
     * "{key}rest": a localizable key, optionally followed by the rest,
     * which is parsed and composed after it.
     *
     * @param str
     * @return
     */
    private Token parseLocalizable(String str) {
        Token token;
        // The first '}' ends the key, so nested braces are not supported; a missing '}' makes
        // substring throw.
        int openCurly = str.indexOf('}');
        String key = str.substring(1, openCurly);
        String rightString = str.substring(openCurly + 1);

        Token tokenKey = new TokenLocalizable(this.parse(key));
        if (!rightString.isEmpty()) {
            Token rightToken = this.parse(rightString);
            token = new TokenComposed(new ArrayList<Token>() {
                {
                    this.add(tokenKey);
                    this.add(rightToken);
                }
            });
        } else {
            token = tokenKey;
        }
        return token;
    }

    private Token parseMatching(String str) {
        // Expects the form "##(seq)[...]". The rest starts at the '[' so that it is parsed as an
        // object reference.
        final int indexOfSplitter = str.indexOf(")[");
        final String matchingSequence = str.substring(3, indexOfSplitter);
        final String rest = str.substring(indexOfSplitter + 1);
        final Token token = this.parse(rest);
        return new TokenMatching(matchingSequence, token);
    }

    /**
     * "[name]rest": an object reference, optionally followed by the rest,
     * which is parsed and composed after it.
     *
     * @param str
     * @return
     */
    private Token parseObjectReference(String str) {
        Token token;
        // The first ']' closes the name; whatever follows it is composed after the object token.
        int closingBracket = str.indexOf(']');
        String leftStr = str.substring(1, closingBracket);
        String rightStr = str.substring(closingBracket + 1);
        TokenObject tokenObject = new TokenObject(leftStr);
        if (!rightStr.isEmpty()) {
            Token rightToken = this.parse(rightStr);
            token = new TokenComposed(Arrays.asList(tokenObject, rightToken));
        } else {
            token = tokenObject;
        }
        return token;
    }

    /**
     * "||(a,b,...)": the comma-separated list inside the parentheses
     * is parsed into the alternatives of an or predicate.
     *
     * @param str
     * @return
     */
    private Token parseOrPredicate(String str) {
        int startToken = 3;
        // Uses the first ')', so a nested parenthesis inside the list ends it early.
        int endToken = str.indexOf(")");
        String inner = str.substring(startToken, endToken);
        List<Token> expressions = this.parseListExpression(inner);
        return new TokenOr(expressions);
    }

    /**
     * A space at the start is ignored (e.g. " to..." vs "to...")
     *
     * @param str
     * @return
     */
    private Token parseRemoveLeadingSpace(String str) {
        return this.parse(str.substring(1));
    }

    /**
     * Ternary expression: "condition?consequent:alternative".
     *
     * @param str
     * @return
     */
    private Token parseTernaryExpression(String str) {
        Token token;
        int questionMarkIndex = str.indexOf('?');
        // The first '?' and the first ':' after it are used, so nested ternaries in the condition or
        // consequent do not split as intended.
        int colonIndex = str.indexOf(':', questionMarkIndex + 1);
        if (questionMarkIndex != -1 && colonIndex != -1) {
            String subConsequentA = str.substring(0, questionMarkIndex);
            String subConsequentB = str.substring(questionMarkIndex + 1, colonIndex);
            String subConsequentC = str.substring(colonIndex + 1);
            Token tokenA = this.parse(subConsequentA);
            Token tokenB = this.parse(subConsequentB);
            Token tokenC = this.parse(subConsequentC);
            token = new TokenTernary(tokenA, tokenB, tokenC);
        } else {
            token = new TokenConstant("malformed_ternary");
        }
        return token;
    }

    /**
     * the start of the parsing. It will check for space in the beginning
     * then proceed to check for the TokenConditionalExistence.
     * <p>
     * Then it will for Ternary token.
     * OrPredicate.
     * Comparison operator.
     * Matching pattern
     * Object reference
     * Localizable
     * <p>
     * If all of this fails on an string it will consider the string as a constant.
     *
     * @param str
     * @return
     */
    public Token parse(String str) {
        // The order of checks sets precedence. "??" must come before the general '?' and ':' test,
        // and both come before equality, so an operand can contain "==" or ':'.
        Token token;
        if (str.startsWith(" ")) {
            token = this.parseRemoveLeadingSpace(str);
        } else if (str.startsWith("??")) {
            token = this.parseConditional(str);
        } else if (str.contains("?") && str.indexOf(':', str.indexOf('?')) != -1) {
            token = this.parseTernaryExpression(str);
        } else {
            if (str.startsWith("&&(")) {
                // "&&(" has no handler of its own
            }
            if (str.startsWith("||(")) {
                token = this.parseOrPredicate(str);
            } else {
                if (str.contains("->")) {
                    // "->" has no handler of its own
                }
                // "==" is tested before "[" and "{", so a reference that contains "==" is parsed
                // as an equality.
                if (str.contains("==")) {
                    token = this.parseEqualityExpression(str);
                } else if (str.contains("!=")) {
                    token = this.parseInequalityExpression(str);
                } else if (str.startsWith("[")) {
                    token = this.parseObjectReference(str);
                } else if (str.startsWith("##(")) {
                    token = this.parseMatching(str);
                } else if (str.startsWith("{")) {
                    token = this.parseLocalizable(str);
                } else {
                    token = this.parseComposedExpession(str);
                }
            }
        }

        return token;
    }
}
