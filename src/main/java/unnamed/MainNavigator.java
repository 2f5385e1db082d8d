package unnamed;

import com.talvenia.selravio.views.MainActivity;

/**
 * The main screen as MainPresenter drives it: its tabs, its banners and the moment the first load
 * of the overview is done.
 */
public interface MainNavigator {
    MainActivity getMainActivity();

    void openHome();

    void openSettings();

    void openCards();

    void openLogin();

    /**
     * Signals the end of the overview's first load.
     */
    void onFirstLoadFinished();
}
