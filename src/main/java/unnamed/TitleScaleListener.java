/*
 * Shrinks a title's text size as an app bar collapses, from maxTextSize when expanded down by
 * textSizeDelta when fully collapsed.
 */
package unnamed;

import android.support.design.widget.AppBarLayout;
import android.util.TypedValue;
import android.widget.TextView;

public class TitleScaleListener implements AppBarLayout.OnOffsetChangedListener {

    private final float maxTextSize;
    private final float textSizeDelta;
    private final TextView titleView;

    public TitleScaleListener(float maxTextSize, float textSizeDelta, TextView titleView) {
        this.maxTextSize = maxTextSize;
        this.textSizeDelta = textSizeDelta;
        this.titleView = titleView;
    }

    float computeTextSize(int changedOffset, float totalScrollRange) {
        // Scales linearly with the collapsed fraction: max 24, delta 8 and offset -50 of range 100
        // give 24 - 8 × 0.5 = 20.
        return maxTextSize - (textSizeDelta * (Math.abs(changedOffset) / totalScrollRange));
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, computeTextSize(verticalOffset, appBarLayout.getTotalScrollRange()));
    }
}
