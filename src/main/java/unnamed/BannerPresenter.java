/*
 * Base class for the banner rows. It holds the context and the bound row views, and it handles
 * clicks and row binding. hideBanner uses views, so a subclass must store the row in onItemChanged
 * or override hideBanner. Two helpers switch a row between a title-and-icon layout and a
 * subtitle-only layout.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

/**
 * A Banner.
 */
public abstract class BannerPresenter implements View.OnClickListener, ItemCallback {
    protected Context context;
    /**
     * Stays null until a subclass's onItemChanged stores the row it was given.
     */
    protected RewardRowBinding views = null;

    BannerPresenter(Context context) {
        this.context = context;
    }

    /**
     * Hides the whole row rather than its children, so a later bind must make it visible again.
     */
    protected void hideBanner() {
        views.rootLayout.setVisibility(View.GONE);
    }

    void applyHiddenStyle(final RewardRowBinding row) {
        row.titleText.setVisibility(View.GONE);
        row.icon.setVisibility(View.GONE);

        // The setTextAppearance(int) overload exists only from API 23 (M). Older devices need the
        // deprecated form that also takes a Context.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            row.subtitleText.setTextAppearance(row.getRoot().getContext(), R.style.Banner_CardActivation_Status);
        } else {
            row.subtitleText.setTextAppearance(R.style.Banner_CardActivation_Status);
        }
    }

    void applyVisibleStyle(final RewardRowBinding row) {
        row.titleText.setVisibility(View.VISIBLE);
        row.icon.setVisibility(View.VISIBLE);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            row.subtitleText.setTextAppearance(row.getRoot().getContext(), R.style.MenuTextBannerStyle);
        } else {
            row.subtitleText.setTextAppearance(R.style.MenuTextBannerStyle);
        }
    }
}
