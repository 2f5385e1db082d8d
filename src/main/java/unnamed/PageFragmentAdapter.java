/*
 * Feeds a ViewPager one SelectionFragment per page item. All fragments are created up front in the
 * constructor and kept by index.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import java.util.List;

public class PageFragmentAdapter extends FragmentPagerAdapter {

    private final SparseArray<SelectionFragment> fragments = new SparseArray<>();

    /**
     * Keys run in order from 0 to size minus 1, so append keeps the SparseArray sorted.
     * getFragmentAt returns null for an index outside that range.
     */
    public PageFragmentAdapter(FragmentManager fm, List<PageItem> items) {
        super(fm);
        for (int i = 0; i < items.size(); i++) {
            fragments.append(i, SelectionFragment.newInstance(items.get(i)));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return getFragmentAt(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public SelectionFragment getFragmentAt(int index) {
        return fragments.get(index);
    }
}
