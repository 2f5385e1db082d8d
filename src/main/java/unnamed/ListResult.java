/*
 * Exposes a response's items as a list of type E.
 */
package unnamed;

import java.util.List;

public interface ListResult<E> {
    List<E> getData();
}
