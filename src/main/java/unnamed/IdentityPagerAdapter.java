/*
 * Supplies the two pages of the verification pager. Position 0 creates a VideoIdentFragment and
 * every other position creates an IdentityFragment. Tab titles are read from string resources
 * once, at construction.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class IdentityPagerAdapter extends FragmentPagerAdapter {
    /**
     * Must match the length of titles, because getPageTitle indexes that array directly and only
     * positions 0 and 1 exist.
     */
    private final int pageCount = 2;
    private String[] titles;

    public IdentityPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        titles = new String[2];
        titles[0] = context.getString(R.string.identity_verification);
        titles[1] = context.getString(R.string.check_result);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes it possible to reload the PagerAdapter
        if (object instanceof VideoIdentFragment)
            return 0;
        else if (object instanceof IdentityFragment)
            return 1;
        else return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return VideoIdentFragment.newInstance();
            default:
                return IdentityFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
