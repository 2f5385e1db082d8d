// Stand-in for Firebase's component factory type (firebase-common is not served at a version whose
// names fit), flattened into package unnamed: makes a component from the container's other components.
package unnamed;

public interface ComponentCreator {
    Object create(ComponentLookup container);
}
