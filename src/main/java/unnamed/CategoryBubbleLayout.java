/*
 * Sizes and places a fixed set of bubble views for a list of categories, and does all the work in
 * the constructor. bindCategories pairs bubble i with category i and takes the first and last
 * paired amounts as the maximum and minimum. It then sets each bubble's width as a fraction of the
 * parent, scaled between those bounds. For three to eight bubbles it registers one-shot global
 * layout listeners that set margins on some bubbles from the measured widths of their neighbours.
 * These listeners run only after a layout pass has produced real widths.
 */
package unnamed;

import android.support.percent.PercentRelativeLayout;
import android.view.ViewTreeObserver;

import com.talvenia.selravio.data.entities.transaction.TransactionCategory;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.statistics.Bubble;

import java.util.List;

/**
 * Presenter class for bubbles layout to display a list of TransactionCategory.
 */
public class CategoryBubbleLayout extends BasePresenter {

    /**
     * Paired with categories by index, so categories needs at least as many entries as there are
     * bubbles.
     */
    private final List<Bubble> bubbles;
    private final List<TransactionCategory> categories;

    /**
     * Set in bindCategories before any scale is computed and read by bubbleScaleFor.
     */
    private double maxAmount;
    private double minAmount;

    public CategoryBubbleLayout(SelravioActivity activity, List<Bubble> bubbles, List<TransactionCategory> categories) {
        super(activity);

        this.bubbles = bubbles;
        this.categories = categories;

        layoutBubbles();
    }

    /**
     * Maps a normalized amount linearly onto a width fraction from 0.28 to 0.44. Example: min 10,
     * max 50, amount 30 gives ratio 0.5 and a scale of 0.28 + 0.16 * 0.5 = 0.36.
     */
    private float bubbleScaleFor(TransactionCategory category) {

        final float SCALE_BUBBLE_MIN = 0.28f;
        final float SCALE_BUBBLE_MAX = 0.44f;
        final float SCALE_BUBBLE_RANGE = SCALE_BUBBLE_MAX - SCALE_BUBBLE_MIN;

        // Used when all amounts are equal, so the zero range is never used as a divisor.
        float bubbleScale = 0.37f;
        double amountRange = maxAmount - minAmount;
        if (amountRange != 0) {
            double ratio = (category.getAmountNormalize() - minAmount) / amountRange;
            bubbleScale = SCALE_BUBBLE_MIN + (SCALE_BUBBLE_RANGE * (float) ratio);
            // Clamps amounts outside the min..max span, such as when the list is not ordered
            // largest first.
            if (bubbleScale > SCALE_BUBBLE_MAX) {
                bubbleScale = SCALE_BUBBLE_MAX;
            } else if (bubbleScale < SCALE_BUBBLE_MIN) {
                bubbleScale = SCALE_BUBBLE_MIN;
            }
        }
        return bubbleScale;
    }

    private void layoutBubbles() {
        bindCategories();
    }

    /**
     * The value passed as end becomes the left margin, and the right and bottom margins are set to
     * zero. requestLayout makes the new margins take effect.
     */
    private void setBubbleMargins(Bubble bubble, int end, int top) {
        PercentRelativeLayout.LayoutParams params = (PercentRelativeLayout.LayoutParams) bubble.getLayoutParams();
        params.setMargins(end, top, 0, 0);
        bubble.setLayoutParams(params);
        bubble.requestLayout();
    }

    private void applyBubbleScale(Bubble bubble, TransactionCategory category) {
        float bubbleScale = bubbleScaleFor(category);
        PercentRelativeLayout.LayoutParams layoutParams =
                (PercentRelativeLayout.LayoutParams) bubble.getLayoutParams();
        // The layout params are changed in place. requestLayout then re-measures the bubble at its
        // new width percentage.
        layoutParams.getPercentLayoutInfo().widthPercent = bubbleScale;

        bubble.requestLayout();
    }

    private void bindCategories() {

        // Assumes the categories are ordered by descending amount, so the first is the largest and
        // the last paired one is the smallest. An empty categories list throws here.
        maxAmount = categories.get(0).getAmountNormalize();
        minAmount = categories.get(bubbles.size() - 1).getAmountNormalize();

        // The same index is used on both lists, so their order decides which category each bubble
        // shows.
        for (int i = 0; i < bubbles.size(); i++) {
            Bubble bubble = bubbles.get(i);
            TransactionCategory category = categories.get(i);
            bubble.setTransactionCategory(category);
            applyBubbleScale(bubble, category);
        }
        // Runs after every width is set. The margins then depend on the widths the new scales
        // produce.
        layoutForCount();
    }

    private void layoutForCount() {

        // Counts of one, two or more than eight match no case, so those bubbles keep the positions
        // from their layout.
        switch (bubbles.size()) {
            case 3:
                layoutThreeBubbles();
                break;
            case 4:
                layoutFourBubbles();
                break;
            case 5:
                layoutFiveBubbles();
                break;
            case 6:
                layoutSixBubbles();
                break;
            case 7:
                layoutSevenBubbles();
                break;
            case 8:
                layoutEightBubbles();
                break;
        }
    }

    /**
     * With three bubbles only the second moves, down by two thirds of the first bubble's width.
     * Example: width 300 gives (int) 200.1 = 200.
     */
    private void layoutThreeBubbles() {
        final Bubble first = bubbles.get(0);
        final Bubble second = bubbles.get(1);

        // Widths are zero until measured, so the margin is computed inside a listener that fires
        // after layout.
        second.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the margin is applied once. Without this, every later layout
                // pass, including the one requestLayout starts, would call it again.
                second.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int top = (int) (first.getWidth() * 0.667f);
                setBubbleMargins(second, 0, top);
            }
        });

    }

    /**
     * The second bubble moves right and down relative to the first. The fourth moves down by half
     * the third's width. Example: first width 200 gives end 22 and top 133.
     */
    private void layoutFourBubbles() {
        final Bubble first = bubbles.get(0);
        final Bubble second = bubbles.get(1);
        final Bubble third = bubbles.get(2);
        final Bubble fourth = bubbles.get(3);

        second.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                second.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int end = (int) (first.getWidth() * 0.110f);
                int top = (int) (first.getWidth() * 0.667f);
                setBubbleMargins(second, end, top);
            }
        });

        fourth.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fourth.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int top = (int) (third.getWidth() * 0.5f);
                setBubbleMargins(fourth, 0, top);
            }
        });
    }

    /**
     * Same pattern as four bubbles with a smaller vertical offset of 0.33 of the width. The third
     * bubble is used only as the width reference for the fourth, and the fifth keeps its layout
     * position.
     */
    private void layoutFiveBubbles() {
        final Bubble first = bubbles.get(0);
        final Bubble second = bubbles.get(1);
        final Bubble third = bubbles.get(2);
        final Bubble fourth = bubbles.get(3);

        second.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                second.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int end = (int) (first.getWidth() * 0.110f);
                int top = (int) (first.getWidth() * 0.330f);
                setBubbleMargins(second, end, top);
            }
        });

        fourth.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fourth.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int top = (int) (third.getWidth() * 0.330f);
                setBubbleMargins(fourth, 0, top);
            }
        });
    }

    /**
     * Adjusts the second, fourth, fifth and sixth bubbles. Each offset comes from the width of the
     * bubble just before it in the list.
     */
    private void layoutSixBubbles() {
        final Bubble first = bubbles.get(0);
        final Bubble second = bubbles.get(1);
        final Bubble third = bubbles.get(2);
        final Bubble fourth = bubbles.get(3);
        final Bubble fifth = bubbles.get(4);
        final Bubble sixth = bubbles.get(5);

        second.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                second.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int end = (int) (first.getWidth() * 0.110f);
                int top = (int) (first.getWidth() * 0.330f);
                setBubbleMargins(second, end, top);
            }
        });

        fourth.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fourth.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int top = (int) (third.getWidth() * 0.250f);
                setBubbleMargins(fourth, 0, top);
            }
        });

        // Only the horizontal margin is set for the fifth bubble, from the fourth's width. Its top
        // margin is set to zero.
        fifth.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fifth.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int end = (int) (fourth.getWidth() * 0.330f);
                setBubbleMargins(fifth, end, 0);
            }
        });

        sixth.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                sixth.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int top = (int) (fifth.getWidth() * 0.330f);
                setBubbleMargins(sixth, 0, top);
            }
        });
    }

    /**
     * The second bubble gets a smaller top offset of 0.14, and the sixth drops by two thirds of
     * the fifth's width.
     */
    private void layoutSevenBubbles() {
        final Bubble first = bubbles.get(0);
        final Bubble second = bubbles.get(1);
        final Bubble third = bubbles.get(2);
        final Bubble fourth = bubbles.get(3);
        final Bubble fifth = bubbles.get(4);
        final Bubble sixth = bubbles.get(5);
        final Bubble seventh = bubbles.get(6);

        second.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                second.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int end = (int) (first.getWidth() * 0.110f);
                int top = (int) (first.getWidth() * 0.140f);
                setBubbleMargins(second, end, top);
            }
        });

        fourth.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fourth.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int top = (int) (third.getWidth() * 0.250f);
                setBubbleMargins(fourth, 0, top);
            }
        });

        fifth.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fifth.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int end = (int) (fourth.getWidth() * 0.140f);
                setBubbleMargins(fifth, end, 0);
            }
        });

        sixth.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                sixth.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int top = (int) (fifth.getWidth() * 0.667f);
                setBubbleMargins(sixth, 0, top);
            }
        });

        // The seventh is offset from the fourth bubble's width, not the sixth's.
        seventh.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                seventh.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int top = (int) (fourth.getWidth() * 0.250f);
                setBubbleMargins(seventh, 0, top);
            }
        });
    }

    /**
     * Only seven bubbles are fetched, so the eighth keeps its layout position. The first, third
     * and seventh serve only as width references or stay in place.
     */
    private void layoutEightBubbles() {
        final Bubble first = bubbles.get(0);
        final Bubble second = bubbles.get(1);
        final Bubble third = bubbles.get(2);
        final Bubble fourth = bubbles.get(3);
        final Bubble fifth = bubbles.get(4);
        final Bubble sixth = bubbles.get(5);
        final Bubble seventh = bubbles.get(6);

        second.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                second.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int end = (int) (first.getWidth() * 0.110f);
                int top = (int) (first.getWidth() * 0.140f);
                setBubbleMargins(second, end, top);
            }
        });

        fourth.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fourth.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int top = (int) (third.getWidth() * 0.140f);
                setBubbleMargins(fourth, 0, top);
            }
        });

        fifth.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fifth.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int end = (int) (fourth.getWidth() * 0.110f);
                int top = (int) (fourth.getWidth() * 0.330f);
                setBubbleMargins(fifth, end, top);
            }
        });

        sixth.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                sixth.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The sixth is offset from the fourth's width, like the fifth, rather than from
                // its own neighbour.
                int top = (int) (fourth.getWidth() * 0.125f);
                setBubbleMargins(sixth, 0, top);
            }
        });

        seventh.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                seventh.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Half the fifth bubble's width is used as a horizontal shift only.
                int end = (int) (fifth.getWidth() * 0.500f);
                setBubbleMargins(seventh, end, 0);
            }
        });
    }
}
