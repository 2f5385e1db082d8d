/*
 * Adds nothing to ClientBase.ConnectionCallbacks; it exists as a distinct subtype of it.
 */
package unnamed;

public interface ConnectionCallbacksListener extends ClientBase.ConnectionCallbacks {
}
