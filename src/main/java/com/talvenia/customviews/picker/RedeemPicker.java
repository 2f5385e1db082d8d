/*
 * Customises NumberPicker by giving each EditText child added through addView a fixed text colour,
 * and by swapping the private selection divider through reflection in both constructors.
 */
package com.talvenia.customviews.picker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

public class RedeemPicker extends NumberPicker {

    /**
     * Being static, the colour is set before any constructor runs, so it is ready for children
     * added while the superclass constructor is still running.
     */
    private static final int editTextColor = Color.parseColor("#19224f");

    public RedeemPicker(Context context) {
        super(context);
        makeDividerTransparent();
    }

    public RedeemPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        makeDividerTransparent();
    }

    private void makeDividerTransparent() {
        setDividerColor(android.R.color.transparent);
    }

    /**
     * Each addView overload colours the child after the superclass has attached it.
     */
    @Override
    public void addView(View child) {
        super.addView(child);
        applyTextColor(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        applyTextColor(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        applyTextColor(child);
    }

    private void applyTextColor(View child) {
        if (child instanceof EditText){
            ((EditText) child).setTextColor(editTextColor);
        }
    }

    // Replaces NumberPicker's private selection divider drawable via reflection.
    private void setDividerColor(int color) {
        // Looks the field up by name among NumberPicker's declared fields; if no field has that
        // name, nothing changes. Failures are printed and swallowed, leaving the existing divider.
        for(Field pf: NumberPicker.class.getDeclaredFields()) {
            if(pf.getName().equals("mSelectionDivider")){
                pf.setAccessible(true);
                try{
                    ColorDrawable colorDrawable = new ColorDrawable(color);
                    pf.set(this, colorDrawable);
                } catch(IllegalArgumentException e){
                    e.printStackTrace();
                } catch(Resources.NotFoundException e){
                    e.printStackTrace();
                } catch(IllegalAccessException e){
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
