package com.talvenia.selravio.views.referafriend;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * Details of a referred contact, opened by the refer presenters.
 * No file of the first commit holds this screen; written from its callers, with only what they use.
 */
public class ReferContactDetailsActivity extends SelravioActivity {
}
