/*
 * Hands a Runnable to an implementation that decides where it runs.
 */
package unnamed;

public interface MainThreadPoster {
    void post(Runnable runnable);
}
