/*
 * Receives one of four outcomes; error and help calls carry an integer code and text.
 */
package unnamed;

public interface BiometricCallback {
    void onSucceeded();

    void onErrorOccurred(int i, CharSequence charSequence);

    void onCancelled();

    void onHelpRequested(int i, CharSequence charSequence);
}
