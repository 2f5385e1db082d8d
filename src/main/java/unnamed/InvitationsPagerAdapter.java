/*
 * Supplies the fragments and tab titles for a fixed two-page pager. The titles are read from
 * string resources once, in the constructor, and getItemPosition tells the pager which fragments
 * keep a fixed slot.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.talvenia.selravio.views.card.MyCardFragment;

/**
 * Two-tab pager: tab 0 is InvitationsFragment and tab 1 is SucceededInvitationsFragment, each taken from
 * its shared instance.
 */
public class InvitationsPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;

    public InvitationsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        titles = new String[2];
        titles[0] = context.getString(R.string.open_invitations_label_1);
        titles[1] = context.getString(R.string.open_invitations_label_2);
    }

    @Override
    public int getItemPosition(Object object) {
        // MyCardFragment and OverviewFragment instances report pages 0 and 1. Any other fragment
        // returns POSITION_NONE, which lets the pager drop and recreate it when the data set
        // changes.
        if (object instanceof MyCardFragment) {
            return 0;
        }
        if (object instanceof OverviewFragment) {
            return 1;
        }
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fr = null;
        switch (position) {
            case 0:
                fr = InvitationsFragment.getInstance();
                break;
            case 1:
                fr = SucceededInvitationsFragment.getInstance();
                break;
        }
        return fr;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only 0 and 1 are valid; any other position throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
