package unnamed;

import android.support.v4.app.Fragment;

/**
 * The video identification page of the identity pager (IdentityPagerAdapter, position 0). Its
 * callers use only the factory.
 */
public class VideoIdentFragment extends Fragment {

    public static VideoIdentFragment newInstance() {
        // Built with no arguments bundle. The page needs none.
        return new VideoIdentFragment();
    }
}
