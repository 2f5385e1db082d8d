/*
 * Lets the startup flow tell the start screen that it has finished.
 */
package unnamed;

/**
 * The start screen as its startup flow sees it: told when the flow has handed on.
 */
public interface StartupListener {
    void onStartupFinished();
}
