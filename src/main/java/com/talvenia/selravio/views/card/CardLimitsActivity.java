package com.talvenia.selravio.views.card;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * The card's limits screen (CardLimitsViewModel fills it and closes it with RESULT_OK). No file of the first commit holds it; written
 * from its callers.
 */
public class CardLimitsActivity extends SelravioActivity {
}
