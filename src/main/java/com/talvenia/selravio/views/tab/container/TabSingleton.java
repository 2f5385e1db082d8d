/*
 * Builds the ordered list of tab fragments from an array of tab kinds. Each non-null kind is
 * mapped to its fragment instance, tagged with its kind and appended in array order. indexOf finds
 * a tab's position by comparing those tags, and getFragments exposes the list itself.
 */
package com.talvenia.selravio.views.tab.container;

import com.talvenia.selravio.views.card.MyCardFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseTabFragment;
import unnamed.BonusTabFragment;
import unnamed.EboxMessagesFragment;
import unnamed.OverviewFragment;
import unnamed.ProductsFragment;

public abstract class TabSingleton {

    public enum TAB_CONTAINERS {
        CARDS, OVERVIEW, BONUS, LOANS, EBOX
    }

    private List<BaseTabFragment> fragments;

    public TabSingleton(TAB_CONTAINERS[] params) {
        // The capacity is only a hint. Null entries in params are skipped, so the list can be
        // shorter than the array, and duplicate kinds are added twice.
        fragments = new ArrayList<>(params.length);
        for (TAB_CONTAINERS tabContainer : params) {
            if (tabContainer != null) {
                BaseTabFragment fragment = getFragmentFor(tabContainer);
                if (fragment != null)
                    fragments.add(fragment);
            }
        }
    }

    /**
     * Four kinds go through getInstance and BONUS uses newInstance. Each fragment is tagged with
     * its kind so indexOf can find it later.
     */
    private BaseTabFragment getFragmentFor(TAB_CONTAINERS tabContainer) {
        if (tabContainer != null) {
            BaseTabFragment f = null;
            switch (tabContainer) {
                case CARDS: f = MyCardFragment.getInstance(); break;
                case OVERVIEW: f = OverviewFragment.getInstance(); break;
                case BONUS: f = BonusTabFragment.newInstance(); break;
                case LOANS: f = ProductsFragment.getInstance(); break;
                case EBOX: f = EboxMessagesFragment.getInstance(); break;
            }
            if (f != null) {
                f.setTabContainer(tabContainer);
            }
            return f;
        }
        return null;
    }

    /**
     * Find the index of the tab which holds the specified element.
     *
     * @return the index or -1 if the element is not found in any tab.
     */
    public int indexOf(TAB_CONTAINERS tabContainer) {
        int index = -1;
        boolean found = false;

        // Returns the first match, so with duplicate kinds the earlier position wins. For example,
        // tabs [OVERVIEW, CARDS] give indexOf(CARDS) = 1 and indexOf(EBOX) = -1.
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).getTabContainer() == tabContainer) {
                index = i;
                found = true;
                break;
            }
        }
        if (found == false) {
            index = -1;
        }
        return index;
    }

    /**
     * The list itself is returned, so changes made by callers affect indexOf.
     */
    public List<BaseTabFragment> getFragments() {
        return fragments;
    }
}
