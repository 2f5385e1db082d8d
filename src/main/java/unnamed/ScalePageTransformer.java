package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shrinks and fades neighbouring pages as they slide out, down to 85 percent size and 50 percent
 * opacity.
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();

        if (position < -1F) {
            page.setAlpha(0.0F);
        } else if (position <= 1F) {
            // Modify the default sliding transition to shrink the page as well
            float scaleFactor = Math.max(0.85F, 1F - Math.abs(position));

            float vertMargin = pageHeight * (1F - scaleFactor) / 2F;
            float horzMargin = pageWidth * (1F - scaleFactor) / 2F;

            if (position < 0F) {
                page.setTranslationX(horzMargin - vertMargin / 2F);
            } else {
                page.setTranslationX(-horzMargin + vertMargin / 2F);
            }

            // Scale down
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

            // Fade as well
            page.setAlpha(0.5F + (scaleFactor - 0.85F) / (1F - 0.85F) * (1F - 0.5F));
        } else { // (1,+Infinity]
            // This page is way off screen to the right
            page.setAlpha(0F);
        }
    }
}
