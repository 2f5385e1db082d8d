package unnamed;

/**
 * The badge details screen (BadgeDetailsActivity) as its presenter sees it: BadgePresenter's view,
 * which binds the badge again whenever the dashboard changes. No file of the first commit holds it.
 */
public interface BadgeDetailsView extends BadgeRowView {

    void bindBadge();

    /**
     * Redrawing a details screen means binding its one badge again.
     */
    @Override
    default void updateBadge() {
        bindBadge();
    }
}
