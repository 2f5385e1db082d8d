// Stand-in for Firebase's event type, flattened into package unnamed under this name: an event on
// the instance id's event bus (the app reads none of its contents).
package unnamed;

public class InstanceIdEvent {
}
