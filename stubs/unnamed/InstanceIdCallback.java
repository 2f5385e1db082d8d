// Stand-in for Firebase's event handler interface, flattened into package unnamed under this name:
// what is told of an event on the instance id's event bus.
package unnamed;

public interface InstanceIdCallback {
    void handle(InstanceIdEvent event);
}
