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
    BadgeItem getCurrentCard();

    /**
     * Starts and stops listening to the bonus dashboard; the contract defines no order between
     * these and refresh.
     */
    void subscribe();

    void unsubscribe();

    /**
     * Builds an intent for this row
     *
     * @param context the context used to build the intent
     * @return a newly built {@link Intent}
     */
    Intent createIntent(Context context);

    boolean hasData();

    void refresh();

    int getCardOrder();

    /**
     * @return the row's web link, or null
     */
    String getCardLabel();
}
