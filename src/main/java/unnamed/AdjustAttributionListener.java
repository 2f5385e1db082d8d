package unnamed;

import com.adjust.sdk.AdjustAttribution;

/**
 * Listener for attribution changes.
 */
public interface AdjustAttributionListener {
    /**
     * Called with the new attribution whenever it changes.
     */
    void onAttributionChanged(AdjustAttribution attribution);
}
