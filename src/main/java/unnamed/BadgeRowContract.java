package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Contract implemented by a badge row.
 */

public interface BadgeRowContract {

    /**
     * @return the {@link BadgeItem} of this row
     */
    BadgeItem getItem();

    /**
     * The contract defines no order between the two tap handlers and refresh.
     */
    void onItemClick();

    void onDetailsTapped();

    /**
     * Builds an intent for this row
     *
     * @param context the context used to build the intent
     * @return a newly built {@link Intent}
     */
    Intent buildIntent(Context context);

    boolean isLocked();

    void refresh();

    int getPosition();

    /**
     * @return the title for the row
     */
    String getTitle();
}
