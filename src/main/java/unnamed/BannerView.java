package unnamed;

/**
 * A tab of the main screen that shows banners about the customer: MainActivity pauses and resumes
 * each one it has been given.
 */
public interface BannerView {
    /**
     * MainActivity calls both methods on every banner tab it has been given.
     */
    void resetBanner();

    void refreshBanner();
}
