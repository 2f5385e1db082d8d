package unnamed;

/**
 * What a flow state does when it is entered: it builds the next screen and hands it to the
 * callback.
 */
public interface Navigation {
    /**
     * Returns nothing; the result reaches the caller only through the callback.
     */
    void navigate(NavigationCallback callback);
}
