package com.talvenia.selravio.views.customviews.creditcard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * The card picture of the card screen: the card of a type in the normal or the alternative style,
 * or the card still to be activated, with the holder's name and the card number, and a cover while
 * the card is locked. The card art is a plain colour per state.
 */
public class CardWidget extends CreditCard {

    private static final int NORMAL_STYLE_COLOR = Color.rgb(0x1E, 0x5A, 0x96);
    private static final int OTHER_STYLE_COLOR = Color.rgb(0x2B, 0x2B, 0x2B);
    private static final int TO_ACTIVATE_COLOR = Color.rgb(0x9E, 0x9E, 0x9E);
    private static final int LOCKED_COVER_COLOR = Color.argb(0xB0, 0xFF, 0xFF, 0xFF);

    private final TextView numberText;
    private final TextView nameText;
    private final View lockedCover;

    public CardWidget(Context context) {
        this(context, null);
    }

    public CardWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        numberText = new TextView(context);
        numberText.setTextColor(Color.WHITE);
        addView(numberText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        nameText = new TextView(context);
        nameText.setTextColor(Color.WHITE);
        LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(nameText, nameParams);
        lockedCover = new View(context);
        lockedCover.setBackgroundColor(LOCKED_COVER_COLOR);
        lockedCover.setVisibility(GONE);
        addView(lockedCover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(NORMAL_STYLE_COLOR);
    }

    /** Shows the card, in the normal style or the other one; every card type has the same art. */
    public void setNormalCard(String type, boolean normalStyle) {
        setBackgroundColor(normalStyle ? NORMAL_STYLE_COLOR : OTHER_STYLE_COLOR);
    }

    /** Shows the card that the customer still has to activate. */
    public void setActivateCard() {
        setBackgroundColor(TO_ACTIVATE_COLOR);
    }

    public void setName(String name) {
        nameText.setText(name);
    }

    public void setCardNumber(String number) {
        numberText.setText(number);
    }

    public void setLocked(boolean locked) {
        lockedCover.setVisibility(locked ? VISIBLE : GONE);
    }
}
