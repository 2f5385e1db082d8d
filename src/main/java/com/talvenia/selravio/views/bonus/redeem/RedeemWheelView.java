package com.talvenia.selravio.views.bonus.redeem;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.NumberPicker;

import unnamed.RedeemWheelTouchListener;

/**
 * The redeem wheel (no file of the first commit holds it; written from its callers, RedeemPresenter
 * and RedeemWheelTouchListener): a ring with an arc for the turned amount. Its stops are the
 * picker's displayed amounts, one every {@code spacing} degrees; the touch listener keeps the
 * rotation in the static fields below and snaps a released turn to a stop through onTouchFinished,
 * which selects that amount on the picker. With no balance the wheel takes no turns.
 */
public class RedeemWheelView extends View {

    /**
     * These fields are static, so all wheels share them. The constructor resets them, which also
     * resets any other wheel on screen.
     */
    public static float currentProgress;
    public static float lastFinish;
    public static float persistentProgress;
    public static float progressOffset;
    public static int selectedIndex;
    public static int nextSectionEnd;
    public static int lastSectionStart;
    /** True until the wheel knows its size (and so its centre); touches are not taken before. */
    public static boolean needsCanvasSetup = true;

    private final NumberPicker picker;
    private final int balance;
    private final String[] labels;
    private final int spacing;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public RedeemWheelView(Context context, NumberPicker picker, int balance) {
        super(context);
        this.picker = picker;
        this.balance = balance;
        String[] shown = picker.getDisplayedValues();
        // With no displayed values there is one empty label: last is 0, spacing is 360, and every
        // turn snaps to stop 0.
        this.labels = shown != null ? shown : new String[] {""};
        // Integer division: with 7 labels the spacing is 51, so the last stop is at 306 degrees.
        this.spacing = 360 / Math.max(labels.length, 1);
        currentProgress = 0;
        lastFinish = 0;
        persistentProgress = 0;
        progressOffset = 0;
        selectedIndex = 0;
        // The stops on either side of 0 degrees: one spacing ahead and one behind.
        nextSectionEnd = spacing;
        lastSectionStart = -spacing;
        needsCanvasSetup = true;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(Color.rgb(0, 120, 200));
    }

    /** Selects the stop at {@code index} on the picker, when the picker has it. */
    public static void setPickerValue(int index, NumberPicker picker) {
        // The stop index is used as the picker value itself, so stops line up with the picker only
        // when its values start at 0. Indexes outside its range are ignored.
        if (index >= picker.getMinValue() && index <= picker.getMaxValue()) {
            picker.setValue(index);
        }
    }

    /** The turn was released and snapped to {@code degrees}: the wheel stands there and the picker shows its amount. */
    public void onTouchFinished(int degrees) {
        int last = labels.length - 1;
        // Rounds to the nearest stop and clamps to the ends. With spacing 90 and four labels, 130
        // degrees gives index 1 and 140 gives index 2; 400 degrees gives index 3.
        selectedIndex = Math.max(0, Math.min(last, Math.round(degrees / (float) spacing)));
        currentProgress = selectedIndex * spacing;
        persistentProgress = currentProgress;
        lastFinish = currentProgress;
        // The section bounds move to the neighbours of the new stop: stop 2 at spacing 90 gives
        // 180, with next 270 and last 90.
        nextSectionEnd = (int) currentProgress + spacing;
        lastSectionStart = nextSectionEnd - 2 * spacing;
        setPickerValue(selectedIndex, picker);
        invalidate();
    }

    /** The amount text of the selected stop. */
    public String getSelectedRedeem() {
        // The clamp keeps a stale static index from another wheel inside this wheel's labels.
        return labels[Math.max(0, Math.min(labels.length - 1, selectedIndex))];
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The stroke is a tenth of the shorter side, at least 4 px. The bounds are inset by the
        // stroke so the ring stays inside the view.
        float stroke = Math.max(4, Math.min(w, h) / 10f);
        ringPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, w - stroke, h - stroke);
        // With no balance or no size, no touch listener is set and needsCanvasSetup stays true, so
        // the wheel takes no turns.
        if (balance > 0 && w > 0 && h > 0) {
            int last = labels.length - 1;
            // Thresholds every half stop: the turn between two of them snaps to the nearer stop.
            int[] thresholds = new int[2 * last + 1];
            for (int i = 0; i < thresholds.length; i++) {
                thresholds[i] = i * spacing / 2;
            }
            int[] values = new int[labels.length];
            for (int i = 0; i < values.length; i++) {
                values[i] = i * spacing;
            }
            // The centre is the middle of the view, and a turn goes no further than the last stop,
            // last × spacing degrees.
            setOnTouchListener(new RedeemWheelTouchListener(w / 2, h / 2, last * spacing, picker, 180,
                    spacing, thresholds, values, spacing / 2, labels, this));
            needsCanvasSetup = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(bounds, ringPaint);
        // The arc starts at the top, -90 degrees, and sweeps clockwise by the current rotation.
        canvas.drawArc(bounds, -90, currentProgress, false, arcPaint);
    }
}
