/*
 * Lets a view persist the explanation's collapsed state and request a redraw.
 */
package unnamed;

public interface AtmExplanationCallback {

    void setExplanationCollapsed(boolean collapsed);

    void refresh();
}
