/*
 * Draws a numeric keypad on top of the standard KeyboardView rendering. For each key, onDraw
 * paints a nine-patch background chosen by key code and pressed state, then, for labelled keys,
 * the label and its phone-style letter group. The paints are built once in the constructor and
 * shared by every draw, while the nine-patch drawables are fetched from the context on each draw.
 * In the layout editor the paints stay null.
 */
package com.talvenia.customviews.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.NinePatchDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import java.util.List;

import unnamed.AppResources;

public class SecurityKeyboardView extends KeyboardView {

    /**
     * textPaint draws key labels at 25dp and letterPaint the letter groups at 14dp; both centre
     * text on the given x.
     */
    private Paint textPaint;
    private Paint letterPaint;
    private Context context;

    public SecurityKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        if (!isInEditMode()) {
            initPaints();
        }
    }

    /**
     * Rounds to the nearest pixel: at density 1.5, 25dp gives 37.5 + 0.5 = 38, and 14dp gives
     * 21.5, cut to 21.
     */
    private int dpToPx(float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (scale * dp + 0.5f);
    }

    private void initPaints() {
        textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dpToPx(25));
        textPaint.setColor(Color.parseColor("#474747"));

        letterPaint = new Paint();
        letterPaint.setTextAlign(Paint.Align.CENTER);
        letterPaint.setTextSize(dpToPx(14));
        letterPaint.setColor(Color.parseColor("#474747"));
    }

    private void drawNormalKey(Keyboard.Key key, Canvas canvas) {
        drawKeyBackground(key, canvas, AppResources.Drawable.numpad_ok);
    }

    private void drawPressedKey(Keyboard.Key key, Canvas canvas) {
        drawKeyBackground(key, canvas, AppResources.Drawable.numpad_pressed);
    }

    /**
     * Stretches the nine-patch over the key's whole rectangle; the cast requires every drawable id
     * passed here to be a nine-patch.
     */
    private void drawKeyBackground(Keyboard.Key key, Canvas canvas, int drawableId) {
        NinePatchDrawable keyBackground = (NinePatchDrawable) ContextCompat.getDrawable(context,
                drawableId);
        keyBackground.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
        keyBackground.draw(canvas);
    }

    /**
     * Most labels are centred at a quarter of the key width, leaving room on the right for the
     * letters, while "0", "," and "OK" are centred on the key. For a key at x=0 with width 120 and
     * height 90, a digit sits at x=30 and "0" at x=60, both on baseline y=60.
     */
    private void drawKeyLabel(Keyboard.Key key, Canvas canvas) {
        float x = key.x + key.width / 4;
        float y = key.y + key.height * 2 / 3;

        final String keyLabel = key.label.toString();
        switch (keyLabel) {
            case "0":
            case ",":
            case "OK":
                canvas.drawText(keyLabel, key.x + key.width / 2, y, textPaint);
                break;
            default:
                canvas.drawText(keyLabel, x, y, textPaint);
                break;
        }
    }

    /**
     * Keys without a letter group draw an empty string, which paints nothing. The letters sit at
     * two thirds of the width on the label's baseline; for width 120 that is x=80.
     */
    private void drawKeyLetters(Keyboard.Key key, Canvas canvas) {
        String letters = "";

        final String keyLabel = key.label.toString();
        switch (keyLabel) {
            case "2":
                letters = "ABC";
                break;
            case "3":
                letters = "DEF";
                break;
            case "4":
                letters = "GHI";
                break;
            case "5":
                letters = "JKL";
                break;
            case "6":
                letters = "MNO";
                break;
            case "7":
                letters = "PQRS";
                break;
            case "8":
                letters = "TUV";
                break;
            case "9":
                letters = "WXYZ";
                break;
            default:
        }

        float x = key.x + key.width * 2 / 3;
        float y = key.y + key.height * 2 / 3;

        canvas.drawText(letters, x, y, letterPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final List<Keyboard.Key> keys = getKeyboard().getKeys();
        for (Keyboard.Key key : keys) {
            // Branches on each key's first code; -5 is Keyboard.KEYCODE_DELETE, which gets the
            // backspace drawable as both background and icon.
            switch (key.codes[0]) {
                case -5:
                    drawKeyBackground(key, canvas, AppResources.Drawable.numpad_backspace);
                    NinePatchDrawable backspaceIcon = (NinePatchDrawable) ContextCompat.getDrawable(context,
                            AppResources.Drawable.numpad_backspace);
                    backspaceIcon.setBounds(key.x, key.y,
                            key.x + key.width, key.y + key.height);
                    backspaceIcon.draw(canvas);
                    break;
                case 55003:
                    drawNormalKey(key, canvas);
                    break;
                case 55002:
                    if (key.pressed) {
                        drawNormalKey(key, canvas);
                    } else {
                        drawPressedKey(key, canvas);
                    }
                    break;
                default:
                    if (key.pressed) {
                        drawPressedKey(key, canvas);
                    } else {
                        drawNormalKey(key, canvas);
                    }
            }

            // Icon-only keys have a null label and get just their background; both text helpers
            // call toString on the label.
            if (key.label != null) {
                drawKeyLabel(key, canvas);
                drawKeyLetters(key, canvas);
            }
        }
    }
}
