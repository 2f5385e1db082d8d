package com.talvenia.selravio.views.bonus.bonustab.instantrewards.spender;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A voucher of the redeem screen: its footer line shows what the voucher is worth.
 */
public class VoucherView extends LinearLayout {

    private final TextView footerText;

    public VoucherView(Context context) {
        this(context, null);
    }

    public VoucherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The footer is added here, in the constructor, so children inflated from XML come after
        // it.
        setOrientation(VERTICAL);
        footerText = new TextView(context);
        addView(footerText);
    }

    /**
     * A null footer leaves the line empty, as TextView shows null text as empty.
     */
    public void setFooter(String footer) {
        footerText.setText(footer);
    }
}
