/*
 * Callback that takes a PageInfo and navigates to that page.
 */
package unnamed;

public interface Navigator {
    void navigateTo(PageInfo pageInfo);
}
