package com.talvenia.selravio.views.card;

/**
 * The security question that unlocks a locked pay PIN (PayPinLockedState, SecurityQuestionState),
 * which the card screens open under this package: the login's security question, in the card flow.
 */
public class SecurityQuestionActivity extends com.talvenia.selravio.views.login.SecurityQuestionActivity {
}
