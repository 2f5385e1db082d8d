/*
 * Holds one shared empty List<String>; Arrays.asList() returns a fixed-size list, so add throws.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * default values.
 */
public interface Defaults {
    List<String> emptyList = Arrays.asList();
}
