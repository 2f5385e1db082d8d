/*
 * A single-line AutoCompleteTextView that hands a clear button to a ClearButtonHelper. The helper
 * is set up in each constructor, drawn before the text on every onDraw, and given every touch
 * event before normal handling.
 */
package com.talvenia.customviews.edittext;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AutoCompleteTextView;

import unnamed.ClearButtonHelper;
import unnamed.ShowImageToggle;

public class CustomAutoComplete extends AutoCompleteTextView implements ShowImageToggle {

    private ClearButtonHelper decorator;

    public CustomAutoComplete(Context context) {
        super(context);
        setup(context);
    }

    public CustomAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    private void setup(Context context) {
        setSingleLine();

        decorator = new ClearButtonHelper();
        decorator.initialize(context);
    }

    @Override
    public void setShowImage(boolean show) {
        decorator.setVisible(show);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing the helper first means the text, painted by super.onDraw, sits on top of
        // whatever the helper paints.
        decorator.draw(canvas, getText());
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The helper's result is ignored. super.onTouchEvent always runs and decides the return
        // value, so normal text touch handling still happens.
        decorator.handleClearTouch(this, event);
        return super.onTouchEvent(event);
    }
}
