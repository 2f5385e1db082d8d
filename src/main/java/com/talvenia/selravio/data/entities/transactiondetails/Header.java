/*
 * Common base for the header at the top of a transaction's details. It holds the amount, icon,
 * footer and background strings, turns the icon and background names into resource ids through
 * ButtonStyler, and leaves building the view to each subclass.
 */
package com.talvenia.selravio.data.entities.transactiondetails;

import android.content.Context;
import android.view.View;

import unnamed.ButtonStyler;

public abstract class Header {
    private final String amount;
    private final String background;
    private final String footer;
    private final String icon;

    public Header(String amount, String icon, String footer, String background) {
        this.amount = amount;
        this.icon = icon;
        this.footer = footer;
        this.background = background;
    }

    public String getAmount() {
        return amount;
    }

    public String getBackground() {
        return background;
    }

    public int getBackgroundResource(Context context) {
        return ButtonStyler.getResourceId(context, getBackground());
    }

    public String getFooter() {
        return footer;
    }

    public String getIcon() {
        return icon;
    }

    public int getIconResource(Context context) {
        // An unknown or missing icon name falls back to the "category_other" resource.
        return ButtonStyler.getResourceIdOrFallback(context, getIcon(), "category_other");
    }

    public abstract View getView(Context context);
}
