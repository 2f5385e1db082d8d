/*
 * A compound row view that inflates a fixed layout into itself and fills its text fields through
 * setData overloads taking two, four or six strings. Outside edit mode, construction inflates
 * through data binding and caches each child view, and each longer overload makes more rows
 * visible. A visibility set by one call stays until another call changes it.
 */
package com.talvenia.customviews.bars;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.AppResources.LayoutResources;
import unnamed.PageItemBinding;

public class MultiAccountBar extends android.widget.RelativeLayout {
    /**
     * Cached children, assigned only by initViews, so they stay unassigned when the view is built
     * for the layout editor preview.
     */
    private TextView nameText, detailText, amountText, totalText, extraText1, extraText2;
    private ImageView iconView;
    private RelativeLayout firstRow, lastRow;
    private View dividerView;

    public MultiAccountBar(Context context) {
        super(context);
        this.initAttributes(null);
    }

    public MultiAccountBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initAttributes(attrs);

    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int layoutId = LayoutResources.multiaccount_bar;

        // With attachToParent true the layout goes into this RelativeLayout, and the binding's
        // fields point at the attached children.
        PageItemBinding binding = DataBindingUtil.inflate(inflater, layoutId, this, true);

        nameText = binding.labelView;
        detailText = binding.valueView;
        amountText = binding.badgeView;
        totalText = binding.captionView;
        iconView = binding.iconView;
        extraText1 = binding.titleView;
        extraText2 = binding.subtitleView;
        firstRow = binding.footerLayout;
        lastRow = binding.headerLayout;
        dividerView = binding.rootLayout;
    }

    private void initAttributes(AttributeSet attrs) {
        // The preview path uses a plain inflate, so none of the cached view fields are set there.
        if (isInEditMode()) {
            inflate(getContext(), LayoutResources.multiaccount_bar, this);
        } else {
            initViews();
        }
    }

    /**
     * Sets only name and detail and hides firstRow and the icon; lastRow is not touched, so it
     * stays VISIBLE after an earlier six-string call.
     */
    public void setData(String name, String detail) {
        nameText.setText(name);
        detailText.setText(detail);
        dividerView.setVisibility(VISIBLE);
        firstRow.setVisibility(GONE);
        iconView.setVisibility(GONE);
    }

    /**
     * Also shows firstRow and the icon, and likewise leaves lastRow's visibility as it was.
     */
    public void setData(String name, String detail, String amount, String total) {
        nameText.setText(name);
        detailText.setText(detail);
        amountText.setText(amount);
        totalText.setText(total);
        dividerView.setVisibility(VISIBLE);
        firstRow.setVisibility(VISIBLE);
        iconView.setVisibility(VISIBLE);
    }

    /**
     * The only overload that makes lastRow visible.
     */
    public void setData(String name, String detail, String amount, String total, String extra1, String extra2) {
        nameText.setText(name);
        detailText.setText(detail);
        amountText.setText(amount);
        totalText.setText(total);
        extraText1.setText(extra1);
        extraText2.setText(extra2);
        dividerView.setVisibility(VISIBLE);
        firstRow.setVisibility(VISIBLE);
        iconView.setVisibility(VISIBLE);
        lastRow.setVisibility(VISIBLE);
    }
}
