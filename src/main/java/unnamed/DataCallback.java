package unnamed;

/**
 * Receives the selected {@link AuthInfo}.
 */
public interface DataCallback {

    /**
     * No null contract is declared; implementations decide how to handle a missing selection.
     */
    void onSelected(AuthInfo info);
}
