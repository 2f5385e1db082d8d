package com.talvenia.selravio.views.bonus.tutorial;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * Bonus tutorial, opened from the bonus tab.
 * No file of the first commit holds this screen; written from its callers, with only what they use.
 */
public class SlideTutorialBonusActivity extends SelravioActivity {
}
