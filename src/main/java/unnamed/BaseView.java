package unnamed;

/**
 * A screen that its presenter shows busy while it loads what the screen is to show.
 */
public interface BaseView {

    void showLoadingState();

    void hideLoadingState();
}
