package unnamed;

import android.content.Context;

/**
 * The presenter of the badge details screen, under the name BadgeDetailsActivity gives it: the badge
 * presenter (BadgePresenter) for one badge, drawing on a BadgeDetailsView.
 */
public class BadgeRowPresenter extends BadgePresenter {

    /**
     * Adds nothing; the view and badge type go straight to BadgePresenter.
     */
    public BadgeRowPresenter(BadgeDetailsView view, String badgeType, Context context) {
        super(view, badgeType, context);
    }
}
