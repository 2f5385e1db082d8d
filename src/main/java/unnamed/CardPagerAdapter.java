/*
 * Backs a pager with an ordered list of card fragments: pages appear in the order addFragment is
 * called, getCount reports the list size and getItem returns the fragment at that index.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.talvenia.selravio.data.entities.cardselection.AvailableCard;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends FragmentPagerAdapter {
    private List<CardFragment> fragments = new ArrayList<>();

    public CardPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return getFragmentAt(position);
    }

    public void addFragment(CardFragment cardFragment) {
        fragments.add(cardFragment);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public CardFragment getFragmentAt(int position) {
        return fragments.get(position);
    }

    /**
     * Yields null only when a null entry was added; a position outside 0 to size-1 throws from the
     * list lookup before the null check is reached.
     */
    public AvailableCard getCardAt(int position) {
        return getFragmentAt(position) != null ? getFragmentAt(position).getCard() : null;
    }
}
