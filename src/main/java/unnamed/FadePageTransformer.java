/*
 * Cross-fades ViewPager pages in place: each page partly on screen is shifted back by its scroll
 * offset so it stays still, and its alpha falls linearly with distance (e.g. position 0.25 gives
 * alpha 0.75), while pages at or beyond one page away are made invisible.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

public class FadePageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        if (position <= -1.0F || position >= 1.0F) {
            page.setTranslationX(page.getWidth() * position);
            page.setAlpha(0.0F);
        } else if (position == 0.0F) {
            page.setTranslationX(page.getWidth() * position);
            page.setAlpha(1.0F);
        } else {
            // position is between -1.0F & 0.0F OR 0.0F & 1.0F
            page.setTranslationX(page.getWidth() * -position);
            page.setAlpha(1.0F - Math.abs(position));
        }
    }
}
