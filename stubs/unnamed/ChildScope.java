package unnamed;

/**
 * Stand-in for the tag-manager library's record of one argument of a function call.
 */
public interface ChildScope {
    IndexedScope forValue(Value value);
}
