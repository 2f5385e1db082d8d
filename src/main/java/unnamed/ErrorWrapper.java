/*
 * Stores one runtime error for subclasses to convert into E.
 */
package unnamed;

abstract class ErrorWrapper<T extends RuntimeException, E> {

    final T error;

    ErrorWrapper(T error) {
        this.error = error;
    }
}
