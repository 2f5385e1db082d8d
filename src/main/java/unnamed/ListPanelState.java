/*
 * Declares a list panel's position, visibility, expansion and whether it has data.
 */
package unnamed;

public interface ListPanelState {

    void setIndex(int index);
    void setVisible(boolean visible);
    boolean hasData();

    int getIndex();
    void setExpanded(boolean expanded);

    boolean isVisible();
    boolean isExpanded();
}
