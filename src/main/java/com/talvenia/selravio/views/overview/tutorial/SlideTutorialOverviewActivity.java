/*
 * Runs the slide tutorial with the OVERVIEW pages.
 */
package com.talvenia.selravio.views.overview.tutorial;

public class SlideTutorialOverviewActivity extends SlideTutorialActivity {
    
    @Override
    public Tutorial getTutorial() {
        return Tutorial.OVERVIEW;
    }
}
