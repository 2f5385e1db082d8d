/*
 * Declares two no-argument callbacks, onDismiss and onAction, for implementers.
 */
package unnamed;

public interface BannerCallback {
    void onDismiss();

    void onAction();
}
