package com.talvenia.selravio.views.customviews.creditcard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The card picture: the card's details are laid out inside it. It shows the card's type (or the
 * look of a card still to be activated), its number and its holder's name; locked while the
 * card's details are shown.
 */
public class CreditCard extends RelativeLayout {
    private final TextView numberText;
    private final TextView nameText;

    public CreditCard(Context context) {
        this(context, null);
    }

    public CreditCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        numberText = new TextView(context);
        nameText = new TextView(context);
        LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(numberText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(nameText, nameParams);
    }

    public void setNormalCard(String type, boolean normalStyle) {
        setContentDescription(type);
        setSelected(normalStyle);
    }

    public void setActivateCard() {
        setContentDescription(null);
        setSelected(false);
    }

    public void setCardNumber(String number) {
        numberText.setText(number);
    }

    public void setName(String name) {
        nameText.setText(name);
    }

    public void setLocked(boolean locked) {
        setActivated(locked);
    }
}
