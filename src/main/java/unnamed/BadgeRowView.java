package unnamed;

/**
 * The view that BadgePresenter redraws when the bonus dashboard changes. No file of the first commit
 * holds it; written from BadgePresenter (the badge details screen implements it as BadgeDetailsView).
 */
public interface BadgeRowView {
    /**
     * Implementations redraw from current data; BadgeDetailsView binds its badge again.
     */
    void updateBadge();
}
