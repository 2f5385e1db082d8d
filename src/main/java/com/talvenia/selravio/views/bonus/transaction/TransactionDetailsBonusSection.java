package com.talvenia.selravio.views.bonus.transaction;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvenia.selravio.R;

/**
 * The bonus section of a transaction's details (TransactionDetailsPartBonus makes it,
 * TransactionDetailsActivity fills it): a line that says the bonus is being looked up, the bonus
 * that the server described, or that there is none. No file of the first commit holds it; written
 * from its callers.
 */
public class TransactionDetailsBonusSection extends LinearLayout {

    /**
     * The section's only line of text. Each of the three setters below replaces it, so the last
     * call decides what shows.
     */
    private final TextView bonusText;

    public TransactionDetailsBonusSection(Context context) {
        super(context);
        setOrientation(VERTICAL);
        bonusText = new TextView(context);
        addView(bonusText);
    }

    public void showPendingLabel() {
        bonusText.setText(R.string.transaction_bonus_pending);
    }

    /**
     * The server's description is shown as given, with no formatting here.
     */
    public void setBonusAmount(String description) {
        bonusText.setText(description);
    }

    public void showDefaultBonus() {
        bonusText.setText(R.string.transaction_bonus_none);
    }
}
