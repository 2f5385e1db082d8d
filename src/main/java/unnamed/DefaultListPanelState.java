/*
 * Keeps a list panel's index, visibility and expansion as plain fields set by callers, and derives
 * hasData from a FirstOnSuccessPreferences cache; the no-argument constructor makes its own cache,
 * while the other lets one be passed in.
 */
package unnamed;

public class DefaultListPanelState extends BasePresenter implements ListPanelState {

    private final FirstOnSuccessPreferences cache;

    private boolean visible;

    private boolean expanded;
    private int index;

    public DefaultListPanelState() {
        this(new FirstOnSuccessPreferences());
    }

    public DefaultListPanelState(FirstOnSuccessPreferences cache) {
        this.cache = cache;
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean hasData() {
        // Reports data only while the cache's ebox first-on-success check is false.
        return !cache.isEboxFirstOnSuccess();
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }
}
