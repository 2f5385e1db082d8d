package com.talvenia.selravio.views.bonus.bonustab.instantrewards.spender;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.talvenia.selravio.R;

/**
 * The voucher of the redeem screen that opens its details screen: its header is the view that the
 * transition to the details shares.
 */
public class VoucherAmazonView extends FrameLayout {

    public VoucherAmazonView(Context context) {
        this(context, null);
    }

    public VoucherAmazonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View header = new View(context);
        // The fixed id lets the redeem screen find the header inside the voucher.
        header.setId(R.id.voucher_header);
        // The transition name is the class's simple name, "VoucherAmazonView". The details screen
        // must use the same name, and renaming the class breaks the shared transition.
        header.setTransitionName(getClass().getSimpleName());
        addView(header);
    }
}
