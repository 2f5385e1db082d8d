/*
 * Lists each tutorial's pages as PageItem objects, which SlideTutorialActivity hands to its pager
 * adapter. Each constant builds a new list on every call. It numbers the pages from 1 and gives
 * every item the total page count, which onItemClick compares against to decide when to finish.
 */
package com.talvenia.selravio.views.overview.tutorial;

import com.talvenia.selravio.R;
import java.util.ArrayList;
import java.util.List;

import unnamed.PageItem;

public enum Tutorial {

    OVERVIEW {
        public List<PageItem> getDecorators() {
            List<PageItem> items = new ArrayList<>(2);
            // Must equal the number of added items, or onItemClick will finish early or step past
            // the last page.
            int count = 2;
            items.add(new PageItem(R.drawable.star_bonus_static, android.R.color.transparent, R.string.tutorial_overview_1_title, R.string.tutorial_overview_1_text, 1, count));
            items.add(new PageItem(R.drawable.tutorial_overview_transactions, 2131624019, R.string.tutorial_overview_2_title, R.string.tutorial_overview_2_text, 2, count));
            return items;
        }
    },

    BONUS {
        public List<PageItem> getDecorators() {
            List<PageItem> items = new ArrayList<>(5);
            // Five pages numbered 1 to 5, so a click on page 5 finishes the tutorial.
            int count = 5;
            items.add(new PageItem(R.drawable.star_bonus_static, android.R.color.transparent, R.string.tutorial_bonus_1_title, R.string.tutorial_bonus_1_text, 1, count));
            items.add(new PageItem(R.drawable.tutorial_bonus_goals, R.color.tutorial_page_2_background, R.string.tutorial_bonus_2_title, R.string.tutorial_bonus_2_text, 2, count));
            items.add(new PageItem(R.drawable.tutorial_bonus_goals, R.color.tutorial_page_3_background, R.string.tutorial_bonus_3_title, R.string.tutorial_bonus_3_text, 3, count));
            items.add(new PageItem(R.drawable.tutorial_bonus_atm, android.R.color.transparent, R.string.tutorial_bonus_4_title, R.string.tutorial_bonus_4_text, 4, count));
            items.add(new PageItem(2130837610, R.color.tutorial_page_5_background, R.string.tutorial_bonus_5_title, R.string.tutorial_bonus_5_text, 5, count));
            return items;
        }
    },

    BOOK_MB {
        public List<PageItem> getDecorators() {
            List<PageItem> items = new ArrayList<>(1);
            // A single page: its position 1 equals count 1, so its first click finishes at once.
            int count = 1;
            items.add(new PageItem(2130837675, android.R.color.transparent, R.string.tutorial_book_mb_title, R.string.tutorial_book_mb_text, 1, count));
            return items;
        }
    };

    public abstract List<PageItem> getDecorators();

}
