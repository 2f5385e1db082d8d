package com.talvenia.selravio.views.customviews.creditcard;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenia.selravio.R;

/**
 * The card picture: the card's type, number and name are laid out inside it, on a plain face whose
 * colour tells a card of the normal style, of the other style, one still to activate and one with
 * its details shown (locked) apart.
 */
public class CreditCard extends RelativeLayout {

    /**
     * Field initializers run after super(context), so getContext() is set by the time these texts
     * are built.
     */
    private final TextView typeText = new TextView(getContext());
    private final TextView numberText = new TextView(getContext());
    private final TextView nameText = new TextView(getContext());
    /**
     * A new card starts in the normal style, neither to activate nor locked.
     */
    private boolean normalStyle = true, toActivate, locked;

    public CreditCard(Context context) {
        super(context);
        addTexts();
    }

    public CreditCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTexts();
    }

    private void addTexts() {
        addText(typeText, ALIGN_PARENT_TOP);
        addText(numberText, CENTER_VERTICAL);
        addText(nameText, ALIGN_PARENT_BOTTOM);
        // Painted once here so a new card has its face before any setter runs.
        paint();
    }

    private void addText(TextView text, int rule) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(rule);
        addView(text, params);
    }

    /** Shows a card of the given type; normalStyle picks the face of the customer's card style. */
    public void setNormalCard(String type, boolean normalStyle) {
        typeText.setText(type);
        this.normalStyle = normalStyle;
        // Showing a normal card ends the to-activate face; locked stays as it was.
        toActivate = false;
        paint();
    }

    /** Shows the face of a card that is ordered and still has to be activated. */
    public void setActivateCard() {
        // The type text and normalStyle stay as they were.
        toActivate = true;
        paint();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        paint();
    }

    /**
     * Number and name never repaint: neither face nor text colour depends on them.
     */
    public void setCardNumber(String number) {
        numberText.setText(number);
    }

    public void setName(String name) {
        nameText.setText(name);
    }

    private void paint() {
        // locked wins over toActivate, which wins over the style; a locked card to activate gets
        // the locked face.
        int face = locked ? R.color.genericTextFieldBottomLine : toActivate ? R.color.lightGrey
                : normalStyle ? R.color.main : R.color.card_red_end;
        setBackgroundColor(ContextCompat.getColor(getContext(), face));
        // Dark text only on the to-activate face of a card that is not locked; every other face
        // takes white text.
        int text = ContextCompat.getColor(getContext(), toActivate && !locked ? R.color.text_black : R.color.text_white);
        typeText.setTextColor(text);
        numberText.setTextColor(text);
        nameText.setTextColor(text);
    }
}
