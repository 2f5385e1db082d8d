package com.talvenia.selravio.views.registration;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * Explains the newsletter; opened from the link in the personal data step's newsletter switch.
 */
public class NewsletterHelpActivity extends SelravioActivity {
}
