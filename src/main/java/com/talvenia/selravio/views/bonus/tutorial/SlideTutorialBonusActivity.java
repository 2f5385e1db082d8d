package com.talvenia.selravio.views.bonus.tutorial;

import com.talvenia.selravio.views.overview.tutorial.SlideTutorialActivity;
import com.talvenia.selravio.views.overview.tutorial.Tutorial;

/**
 * Bonus tutorial, opened from the bonus tab: the pager base SlideTutorialActivity with the five
 * BONUS pages (as SlideTutorialOverviewActivity shows the OVERVIEW ones).
 */
public class SlideTutorialBonusActivity extends SlideTutorialActivity {

    /**
     * The base pager takes its pages from this value; another Tutorial here would show that
     * tutorial's pages.
     */
    @Override
    public Tutorial getTutorial() {
        return Tutorial.BONUS;
    }
}
