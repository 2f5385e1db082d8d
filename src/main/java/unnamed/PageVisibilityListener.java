/*
 * Pair of callbacks for when a page is shown or hidden.
 */
package unnamed;

public interface PageVisibilityListener {
    void onPageShown();

    void onPageHidden();
}
