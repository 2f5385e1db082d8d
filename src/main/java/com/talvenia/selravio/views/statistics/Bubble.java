/*
 * Statistics tile that shows an icon, an amount and a description for one transaction category and
 * floats with an endlessly repeating animation. When tapped, it opens the transaction list
 * filtered to that category and date range. setTransactionCategory fills the views and stores the
 * category that the click handler needs. The description text is applied on the next changed
 * layout, where it is cut to its first word plus "..." if it is wider than the description view.
 * In the layout editor only the layout is inflated.
 */
package com.talvenia.selravio.views.statistics;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.entities.transaction.TransactionCategory;
import com.talvenia.selravio.views.customviews.FontFitTextView;

import unnamed.BubbleFloatAnimation;
import unnamed.ButtonStyler;
import unnamed.FontFitCardBinding;
import unnamed.LocaleFormatter;
import unnamed.StyleAttrs;

public class Bubble extends RelativeLayout implements View.OnClickListener {

    /**
     * Kept alongside getContext() and used for inflating, resource lookups and starting the
     * activity.
     */
    private Context context;
    private FontFitTextView amountText;

    private FontFitTextView descriptionText;

    private ImageView icon;

    private BubbleFloatAnimation pulseAnimation;

    /**
     * Null until setTransactionCategory runs, yet onClick dereferences it.
     */
    private TransactionCategory category;
    /**
     * Remembered so onLayout can re-apply it once the view has a width to measure against.
     */
    private String  description;

    public Bubble(Context context, AttributeSet att) {
        super(context, att);
        this.context = context;
        initViews();
        // Attributes are read only outside edit mode, because only then were the child views
        // looked up.
        if (att != null && !isInEditMode()) {
            setAtts(att);
        }
    }

    public Bubble(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews() {
        if (!isInEditMode()) {
            getViews();
            // Hidden until onLayout reports a change, so the tile does not appear before it has
            // been sized.
            setVisibility(View.INVISIBLE);
            pulseAnimation = new BubbleFloatAnimation(this,
                    ButtonStyler.dpToPxFloat(2.0F, context));
            pulseAnimation.setInterpolator(new LinearInterpolator());
            pulseAnimation.setRepeatCount(Animation.INFINITE);
            pulseAnimation.setDuration(3000);
            registerClickListener();
        } else {
            // Edit mode only inflates the layout for preview. The view fields stay null, and no
            // animation or click listener is set.
            this.inflate(context, R.layout.bubble_layout, this);
        }
    }

    /**
     * Measures the string's pixel width with the description view's paint and compares it with the
     * view's current width. Before layout that width is 0, so any text with a positive measured
     * width counts as overflowing.
     */
    private boolean doesTextOverflow(String text) {
        Rect bounds = new Rect();
        Paint textPaint = descriptionText.getPaint();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        int textWidth = bounds.width();
        return descriptionText.getWidth() < textWidth;
    }

    private void registerClickListener() {
        setOnClickListener(this);
    }

    private void startPulse() {
        startAnimation(pulseAnimation);
    }

    private void getViews() {
        // Attaches the inflated layout to this view, since attachToRoot is true, and keeps
        // references to its three children.
        FontFitCardBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.bubble_layout,
                this,
                true);
        icon = binding.logoImage;
        amountText = binding.titleText;
        descriptionText = binding.subtitleText;
    }

    private void setAtts(AttributeSet att) {
        TypedArray attributes = context.obtainStyledAttributes(att,
                StyleAttrs.Styleable.Options,
                0, 0);
        // Walks only the attributes actually set and maps styleable indices 20, 19 and 18 to icon,
        // description and amount. Other indices are ignored.
        for (int i = 0; i < attributes.length(); i++) {
            int idx = attributes.getIndex(i);
            switch (idx) {
                case 20:
                    Drawable icon = attributes.getDrawable(idx);
                    if (icon != null) {
                        this.icon.setImageDrawable(icon);
                    }
                    break;
                case 19:
                    String txtDesc = attributes.getString(idx);
                    // Also stored so onLayout can shorten the description once the view is laid
                    // out.
                    description = txtDesc;
                    descriptionText.setText(txtDesc);
                    break;
                case 18:
                    String amountTxt = attributes.getString(idx);
                    amountText.setText(amountTxt);
                    break;
                default:
                    break;
            }
        }
        // Returns the TypedArray to the pool, so it must not be read after this.
        attributes.recycle();
    }

    @Override
    public void onClick(View view) {
        // Requires setTransactionCategory to have run first. Category, start and end are passed as
        // extras that TransactionPfmActivity reads back under the same keys.
        Intent intent = new Intent(context,
                TransactionPfmActivity.class);
        intent.putExtra("category", category.getCategory());
        intent.putExtra("start", category.getStart());
        intent.putExtra("end", category.getEnd());
        context.startActivity(intent);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only views inflated from XML receive this callback, so a bubble constructed in code does
        // not start floating here.
        startPulse();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs only when size or position changed, which is when re-measuring the description
        // matters.
        if (changed) {
            if (description != null) {
                setDescription(description);
            }
            if (getVisibility() == View.INVISIBLE) {
                setVisibility(View.VISIBLE);
            }
        }
    }

    public void setAmount(String amount) {
        amountText.setText(amount);
    }

    public void setBackground(int backgroundResId) {
        setBackgroundResource(backgroundResId);
    }

    public void setDescription(String description) {
        // Throws NullPointerException on null; layout only calls it once a description has been
        // stored.
        StringBuilder builder = new StringBuilder(description);
        String[] array = description.split(" ");

        // shorten to the first word when the text does not fit
        if (array.length > 0) {
            // The "others" label is never shortened, whatever its width. Any other text is
            // shortened on overflow, so "Food and drink" wider than the view becomes "Food...".
            String othersDesc = context.getString(R.string.statistics_others);
            if (!othersDesc.equals(description)) {
                boolean doesOverflow = doesTextOverflow(description);
                if (doesOverflow) {
                    builder = new StringBuilder(array[0]).append("...");
                }
            }
        }
        descriptionText.setText(builder);
    }

    /**
     * Only stores the resolved string and sets the line count: two for the "others" label, one
     * otherwise. The text reaches the view on the next changed layout through onLayout.
     */
    public void setDescriptionText(int description) {
        this.description = getContext().getString(description);
        String others = context.getString(R.string.statistics_others);
        if (!others.equals(this.description)) {
            descriptionText.setLines(1);
        } else {
            descriptionText.setLines(2);
        }
    }

    public void setIcon(int resId) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            icon.setImageDrawable(getResources().getDrawable(resId,
                    context.getTheme()));
        } else {
            icon.setImageDrawable(getResources().getDrawable(resId));
        }
    }

    /**
     * Must run before the bubble can be clicked, since onClick reads the stored category. The
     * amount is the normalized amount formatted as euro.
     */
    public void setTransactionCategory(TransactionCategory category) {
        this.category = category;
        setIcon(category.getIcon());
        setBackgroundColor(category.getBackground());
        setAmount(LocaleFormatter.formatEuro(category.getAmountNormalize()));
        setBackground(category.getBackground());
        setDescriptionText(category.getText());
    }
}
