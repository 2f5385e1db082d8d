/*
 * Holds the values one side-menu row needs (an icon, a label, an expandable flag and a selector
 * int), which data-binding layouts read through the getters.
 */
package com.talvenia.selravio.data.entities.sidemenu;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

public class SideMenuItem {

    private int icon;
    private String text;
    private boolean expandable;
    private int selector;

    public SideMenuItem() {
    }

    /**
     * Shorthand for rows that do not expand: it always sets expandable to false.
     */
    public SideMenuItem(int icon, String text, int selector) {
        this.icon = icon;
        this.text = text;
        this.expandable = false;
        this.selector = selector;
    }

    public SideMenuItem(int icon, String text, boolean expandable, int selector) {
        this.icon = icon;
        this.text = text;
        this.expandable = expandable;
        this.selector = selector;
    }

    /**
     * Data binding calls this static adapter for any ImageView that sets the imageRes attribute,
     * and it passes the int straight to setImageResource.
     */
    @BindingAdapter({"bind:imageRes"})
    public static void loadImage(ImageView imageView, int imageRes) {
        imageView.setImageResource(imageRes);
    }

    public int getIcon() {
        return icon;
    }

    public int getSelector() {
        return selector;
    }

    public String getText() {
        return this.text;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setSelector(int selector) {
        this.selector = selector;
    }

    public void setText(String text) {
        this.text = text;
    }

}
