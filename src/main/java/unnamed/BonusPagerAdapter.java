/*
 * Serves two pages created once in the constructor: badges at 0 and the redeem page at 1, which
 * receives the dashboard string.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

public class BonusPagerAdapter extends FragmentPagerAdapter {

    private SparseArray<BaseFragment> fragments;

    public BonusPagerAdapter(FragmentManager fm, final String dashboard) {
        super(fm);
        initFragments(dashboard);
    }

    private void initFragments(final String dashboard) {
        fragments = new SparseArray<>(2);
        fragments.append(0, new BadgesFragment());
        fragments.append(1, BonusRedeemFragment.newInstance(dashboard));
    }

    @Override
    public Fragment getItem(int position) {
        // SparseArray.get returns null for any position other than 0 and 1.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
