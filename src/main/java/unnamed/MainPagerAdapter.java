/*
 * Pager adapter that reads its pages, page count and titles from the fragment list held by
 * AppTabSingleton, looking the list up afresh on every call.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.talvenia.selravio.views.card.MyCardFragment;

/**
 * Adapter class for tabs in ViewPager.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Returns the position of the tab of the same type, or POSITION_NONE.
     */
    @Override
    public int getItemPosition(Object object) {
        // A fragment keeps a position only if the list contains a fragment of the same one of five
        // tab classes; the first such index is returned, so a page can move when the list is
        // reordered. Anything else, including a fragment of another class, gets POSITION_NONE and
        // the pager removes it.
        if(object instanceof BaseTabFragment) {
            BaseTabFragment fragment = ((BaseTabFragment) object);

            for (int i = 0; i < AppTabSingleton.getInstance().getFragments().size(); i++) {
                BaseTabFragment item =
                        AppTabSingleton.getInstance().getFragments().get(i);

                if(item instanceof MyCardFragment && fragment instanceof MyCardFragment) {
                    return i;
                } else if(item instanceof OverviewFragment && fragment instanceof OverviewFragment) {
                    return i;
                } else if (item instanceof BonusTabFragment && fragment instanceof BonusTabFragment) {
                    return i;
                } else if (item instanceof ProductsFragment && fragment instanceof ProductsFragment) {
                    return i;
                } else if (item instanceof EboxMessagesFragment && fragment instanceof EboxMessagesFragment) {
                    return i;
                }
            }
        }

        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // Every list entry must be a support Fragment, or this cast fails.
        return (Fragment) AppTabSingleton.getInstance().getFragments().get(position);
    }

    @Override
    public int getCount() {
        return AppTabSingleton.getInstance().getFragments().size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        BaseTabFragment fragment = AppTabSingleton.getInstance().getFragments().get(position);

        return fragment.getTitle();
    }
}
