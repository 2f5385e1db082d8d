package unnamed;

import android.app.Activity;

/**
 * Base of the screens' presenters and view models: the activity that shows them, and the
 * presenter that drives the screen's fragment part when it is another one.
 */
public class BasePresenter {

    protected Activity activity;

    /**
     * Stays null unless setFragment is called; the no-argument constructor also leaves activity
     * null.
     */
    private BasePresenter fragment;

    public BasePresenter() {
    }

    public BasePresenter(Activity activity) {
        this.activity = activity;
    }

    public void setFragment(BasePresenter fragment) {
        this.fragment = fragment;
    }
}
