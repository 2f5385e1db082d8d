/*
 * A compound badge widget made of an icon and two text lines. At runtime it is inflated through
 * data binding, and in the editor preview as a plain layout. XML attributes supply the title,
 * subtitle, title color, and the enabled and disabled icons. setEnabledBadge and setDisabledBadge
 * then switch the icon and title color between those two states. Subclasses reuse the protected
 * binding and titleColor.
 */
package com.talvenia.selravio.views.bonus.bonustab.instantrewards.merit.badges;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.talvenia.selravio.R;
import unnamed.FrameIconTextBinding;
import unnamed.StyleAttrs;

public class BadgeView extends RelativeLayout {
    private Drawable enabledIcon;
    protected FrameIconTextBinding binding;
    protected int titleColor;
    private Drawable disabledIcon;

    public BadgeView(Context context) {
        super(context);
        initLayout(context);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
        // Attributes are skipped in edit mode because no binding exists there, and the setters
        // would dereference it.
        if (!isInEditMode())
            readAttributes(context, attrs);
    }

    private void initLayout(Context context) {
        if (isInEditMode()) { //available only for preview in editor
            inflate(context, R.layout.badge_view, this);
        } else
            inflateBinding(context);
    }

    private void readAttributes(Context context, AttributeSet attrs) {

        // Values are read by index within the styleable: 0 is the title, 1 the title color, 2 the
        // subtitle, 3 the enabled icon and 4 the disabled icon.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleAttrs.Styleable.Badge, 0, 0);
        try {
            this.setBadgeTitle(a.getString(0));
            this.setBadgeSubtitle(a.getString(2));
            this.disabledIcon = a.getDrawable(4);
            this.enabledIcon = a.getDrawable(3);
            // Without a color attribute the title uses badge_title, the same color
            // setDisabledBadge applies, so by default enabled and disabled titles look alike.
            this.titleColor = a.getColor(1, ContextCompat.getColor(context, R.color.badge_title));
            this.setBadgeTitleColor(titleColor);
        } finally {
            a.recycle();
        }

    }

    private void inflateBinding(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.badge_view, this, true);
    }

    public void setBadgeIcon(final Drawable drawable) {
        binding.iconView.setImageDrawable(drawable);
    }

    public void setBadgeSubtitle(String subtitle) {
        binding.primaryText.setText(subtitle);
    }

    public void setBadgeTitle(String title) {
        // The title goes to the secondary text and the subtitle to the primary text.
        binding.secondaryText.setText(title);
    }

    public void setBadgeTitleColor(int color) {
        binding.secondaryText.setTextColor(color);
    }

    public void setDisabledBadge() {
        final int grayColor = ContextCompat.getColor(getContext(), R.color.badge_title);
        binding.secondaryText.setTextColor(grayColor);
        binding.iconView.setImageDrawable(disabledIcon);
    }

    public void setEnabledBadge() {
        binding.secondaryText.setTextColor(titleColor);
        binding.iconView.setImageDrawable(enabledIcon);
    }

}
