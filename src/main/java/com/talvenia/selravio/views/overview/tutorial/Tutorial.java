package com.talvenia.selravio.views.overview.tutorial;

import java.util.ArrayList;
import java.util.List;

import unnamed.PageItem;

/**
 * Each constant builds a fresh page list; every item carries its 1-based position and the total
 * count.
 */
public enum Tutorial {

    OVERVIEW {
        public List<PageItem> getDecorators() {
            List<PageItem> items = new ArrayList<>(2);
            // Must equal the number of added items, or onItemClick2 will finish early or step past
            // the last page.
            int count = 2;
            items.add(new PageItem(2130837841, android.R.color.transparent, 2131298401, 2131298400, 1, count));
            items.add(new PageItem(2130837916, 2131624019, 2131298403, 2131298402, 2, count));
            return items;
        }
    },

    BONUS {
        public List<PageItem> getDecorators() {
            List<PageItem> items = new ArrayList<>(5);
            int count = 5;
            // Five pages, positions 1 to 5, with count 5 on each.
            items.add(new PageItem(2130837841, android.R.color.transparent, 2131298389, 2131298388, 1, count));
            items.add(new PageItem(2130838092, 2131624677, 2131298391, 2131298390, 2, count));
            items.add(new PageItem(2130838092, 2131624678, 2131298393, 2131298392, 3, count));
            items.add(new PageItem(2130837991, android.R.color.transparent, 2131298395, 2131298394, 4, count));
            items.add(new PageItem(2130837610, 2131624676, 2131298397, 2131298396, 5, count));
            return items;
        }
    },

    BOOK_MB {
        public List<PageItem> getDecorators() {
            List<PageItem> items = new ArrayList<>(1);
            int count = 1;
            items.add(new PageItem(2130837675, android.R.color.transparent, 2131298399, 2131298398, 1, count));
            return items;
        }
    };

    public abstract List<PageItem> getDecorators();

}
