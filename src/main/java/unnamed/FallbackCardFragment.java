/*
 * Declares an empty BasePresenter subclass that adds no members of its own.
 */
package unnamed;

public class FallbackCardFragment extends BasePresenter {
}
