/*
 * Pager adapter with two product list tabs, each a ProductListFragment created once in the
 * constructor with a looked-up argument. getItem returns the stored fragment, and getCount gives
 * the number stored, which is two.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import app.strings.NativeBridge;

public class ReferPagerAdapter extends FragmentPagerAdapter {
    private SparseArray<BaseFragment> tabFragments;

    public ReferPagerAdapter(FragmentManager childFragmentManager) {
        super(childFragmentManager);
        this.createTabs();
    }

    private void createTabs() {
        tabFragments = new SparseArray<>(2);
        tabFragments.append(0, ProductListFragment.newInstance(NativeBridge.lookupString(16649)));
        tabFragments.append(1, ProductListFragment.newInstance(NativeBridge.lookupString(16650)));
    }

    @Override
    public Fragment getItem(int position) {
        // A position other than 0 or 1 returns null from SparseArray.get.
        return tabFragments.get(position);
    }

    @Override
    public int getCount() {
        return tabFragments.size();
    }
}
