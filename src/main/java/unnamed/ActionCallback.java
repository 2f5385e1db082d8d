/*
 * Declares a one-method callback that receives an action's result as an untyped Object.
 */
package unnamed;

/**
 * Hears the result of an action that a coordinator runs for a screen (MyCardPresenter.changePin: the
 * navigation to start).
 */
public interface ActionCallback {
    void onResult(Object result);
}
