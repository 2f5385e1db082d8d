/*
 * Lets a scroll listener ask an adapter whether every page has already been loaded.
 */
package unnamed;

public interface AllLoadedChecker {
    boolean isAllLoaded();
}
