/*
 * Declares two methods: isValid, which returns a boolean, and reset, which returns nothing.
 */
package unnamed;

public interface Validatable {
    boolean isValid();
    void reset();
}
