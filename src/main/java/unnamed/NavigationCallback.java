package unnamed;

/**
 * Receives what a flow step's navigation produces (the coordinators hand on an ActionNavigation).
 */
public interface NavigationCallback {
    /**
     * Typed Object, so what the result holds depends on the navigation that sent it.
     */
    void onResult(Object result);
}
