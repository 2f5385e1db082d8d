package unnamed;

import android.support.v4.app.Fragment;

/**
 * The support-library fragment that the app's screens, tabs and pages extend.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * A host activity that a fragment tells once it has built its view.
     */
    public interface ChildCallback {
        /**
         * Called once the fragment's view is built, so the host can use the view from then on.
         */
        void onDone();
    }
}
