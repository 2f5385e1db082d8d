/*
 * Draws a gauge as three adjoining arcs on the right of a circle whose center lies left of the
 * view, running from -startAngle at the bottom to +startAngle at the top, with radial ticks and a
 * fill up to animationAngle. Sizes start in dp and are converted to pixels before the angles are
 * derived. A caller drives setCurrentAnimationAngle; each call runs a threshold state machine that
 * notifies a ScaleListener, then requests a redraw. The thresholds come from onDraw, and setMaxMB
 * maps a megabyte value onto the same angle axis.
 */
package com.talvenia.customviews.bonus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AppResources.ValueResources;

public class BonusScale extends View {
    /**
     * Computed from the current separations and startAngle when setMaxMB runs, so call setMaxMB
     * after setSeparations and setHeight.
     */
    private double maxFillAngle;

    public double getMaxFillAngle() {
        return maxFillAngle;
    }

    /**
     * Center coordinates for the arcs.
     */
    private int centerX = 0;
    private int centerY = 0;

    /**
     * Half of the angle spanned by the scale, in radians.
     */
    private double startAngle;
    /**
     * Segment separations for each arc in MB.
     */
    private int[] separations = new int[]{400, 200, 100};
    private float animationAngle;

    /**
     * For 150 dp: radius 100, left -100, width and height 100, top 25, then each is converted to
     * pixels; tickLength and tickSpacing keep their constructor scaling, and computeGeometry also
     * resets animationAngle to -startAngle.
     */
    public void setHeight(int height) {
        this.diameter = height;
        this.radius = (int) (height / 1.5);
        this.left = -radius;
        this.width = radius;
        this.height = radius;
        this.top = (int) (radius * 0.25);

        radius = dpToPx(this.radius);
        this.left = dpToPx(this.left);
        this.top = dpToPx(this.top);
        this.width = dpToPx(this.width);
        this.height = dpToPx(this.height);
        this.diameter = dpToPx(height);

        computeGeometry();
    }

    /**
     * Height of the scale.
     */
    private int diameter = 200;

    /**
     * Length of the borders.
     */
    int tickLength = 20;
    /**
     * Spacing among the arcs.
     */
    int tickSpacing = 1;

    /**
     * Radius of the circle.
     */
    int radius = (int) (diameter / 1.5);
    /**
     * Left of the circle.
     */
    int left = -radius;
    /**
     * Width of the circle.
     */
    int width = radius;
    /**
     * Height of the circle.
     */
    int height = radius;
    /**
     * Top of the circle.
     */
    int top = (int) (radius * 0.25);

    /**
     * Offset for the x-position of the circle.
     */
    private int offsetX;

    /**
     * Offset for the y-position of the circle.
     */
    private int offsetY;

    private Paint[] arcPaints;
    private Paint trackPaint;

    /**
     * outerRect bounds the circle at radius and innerRect the one at radius + tickLength; arcRect
     * is reused for every concentric ring.
     */
    private final RectF outerRect;
    private final RectF innerRect;
    private final RectF arcRect;
    private final static int bronzeColorRes;
    private final static int silverColorRes;
    private final static int goldColorRes;
    private final static int lineColorRes;
    private int[] fillColors;
    private int lineColor;
    private Context context;

    /**
     * updateState fields: state 0, 1 or 2 counts the thresholds passed, and increasing picks which
     * direction is tracked.
     */
    private ScaleListener listener;
    private boolean increasing;
    private double firstThreshold;
    private double secondThreshold;
    private double currentAngle;
    private int state;

    public double getStartAngle() {
        return startAngle;
    }

    public BonusScale(Context context, AttributeSet attrs) {
        super(context, attrs);

        outerRect = new RectF();
        innerRect = new RectF();
        arcRect = new RectF();

        increasing = true;
        maxFillAngle = 0;
        state = 0;

        this.context = context;
        initScale();
    }

    public void setListener(ScaleListener listener) {
        this.listener = listener;
    }

    public interface ScaleListener {

        void onFirstThresholdReached();

        void onSecondThresholdReached();

        void onReset();
    }

    static {
        bronzeColorRes = ValueResources.bronzeBonusColor;
        silverColorRes = ValueResources.silverBonusColor;
        goldColorRes = ValueResources.goldBonusColor;
        lineColorRes = ValueResources.line_bonus;
    }

    /**
     * 133 dp at density 1.5 gives 199.5 + 0.5 = 200 px; negative inputs such as left truncate
     * toward zero after the 0.5 is added.
     */
    public int dpToPx(float dip) {
        return (int) (dip * context.getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setMaxMB(double categoryMax) {
        maxFillAngle = computeAngleForValue(categoryMax, separations);
    }

    public void setSeparations(int[] separations) {
        this.separations = separations;
    }

    /**
     * Listeners are called synchronously here; invalidate only schedules the redraw.
     */
    public void setCurrentAnimationAngle(float currentAnimationAngle) {
        animationAngle = currentAnimationAngle;
        updateState();
        invalidate();
    }

    /**
     * Start the scale with parameters and paints.
     */
    private void initScale() {
        // Sizes must be in pixels before initPaints sets stroke widths, and fillColors must be
        // loaded before initPaints reads it.
        scaleDimensions();
        loadColors();
        initPaints();
        computeGeometry();
    }

    /**
     * Scale each dimension with the context density.
     */
    private void scaleDimensions() {
        left = dpToPx(left);
        top = dpToPx(top);
        tickLength = dpToPx(tickLength);
        radius = dpToPx(radius);
        width = dpToPx(width);
        height = dpToPx(height);
        tickSpacing = dpToPx(tickSpacing);
        diameter = dpToPx(diameter);
    }

    /**
     * Load the colors in the order of each arc.
     */
    private void loadColors() {
        int bronzeColor = ContextCompat.getColor(context, bronzeColorRes);
        int silverColor = ContextCompat.getColor(context, silverColorRes);
        int goldColor = ContextCompat.getColor(context, goldColorRes);
        lineColor = ContextCompat.getColor(context, lineColorRes);

        this.fillColors = new int[]{goldColor, silverColor, bronzeColor};
    }

    /**
     * Compute positions, offsets, proportions and angles of the circle that we want to represent.
     */
    private void computeGeometry() {
        // With r = radius and d = diameter, tip*tip + tip*d equals r*r - (d/2)*(d/2), so
        // startAngle is the half-angle of a chord of length d; r = 266 and d = 400 give atan2(200,
        // about 175.4), about 0.85 rad.
        int triangleTip = radius - diameter / 2;
        startAngle = Math.atan2(diameter / 2, Math.sqrt(triangleTip * triangleTip + triangleTip * diameter));
        animationAngle = -(float) startAngle;

        // The radius terms cancel, so the offsets equal the center; with left = -radius and width
        // = radius, the center sits about radius/2 left of the view.
        offsetX = left + width / 2 - radius + radius;
        offsetY = top + height / 2 - radius + radius;
        centerX = left + width / 2;
        centerY = top + height / 2;
    }

    /**
     * Initialize the paints for each arc.
     */
    private void initPaints() {
        arcPaints = new Paint[3];

        for (int i = 0; i < arcPaints.length; i++) {
            Paint paintArc = new Paint();
            paintArc.setAntiAlias(true);
            paintArc.setStrokeCap(Paint.Cap.SQUARE);
            paintArc.setStyle(Paint.Style.STROKE);
            paintArc.setStrokeWidth(tickSpacing);
            paintArc.setColor(fillColors[i]);
            arcPaints[i] = paintArc;
        }

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeCap(Paint.Cap.SQUARE);
        trackPaint.setStyle(Paint.Style.STROKE);
        // One dp wider than the ring step, so adjacent track rings overlap.
        trackPaint.setStrokeWidth(tickSpacing + dpToPx(1));
        trackPaint.setColor(Color.WHITE);
    }

    /**
     * Draw all the components of the scale.
     *
     * @param canvas Canvas area.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        outerRect.set(left + width / 2 - radius,
                this.top + height / 2 - radius,
                left + width / 2 + radius,
                this.top + height / 2 + radius);

        innerRect.set(left + width / 2 - radius - tickLength,
                this.top + height / 2 - radius - tickLength,
                left + width / 2 + radius + tickLength,
                this.top + height / 2 + radius + tickLength);

        double separation = startAngle * 2 / 3;
        drawTickLine(canvas, -startAngle, arcPaints[0]);

        currentAngle = animationAngle;

        drawBorderArcs(canvas);

        // Arc 1 is the top one, starting at startAngle, and arc 3 ends at -startAngle;
        // secondThreshold becomes the arc 1/2 boundary and firstThreshold the arc 2/3 boundary.
        // Both are written only here, so updateState compares against 0 until the first draw.
        for (int numArc = 1; numArc <= 3; numArc++) {
            double arcEnd = startAngle - numArc * separation;
            double arcStart = startAngle - (numArc - 1) * separation;

            switch (numArc) {
                case 1: secondThreshold = arcEnd; break;
                case 2: firstThreshold = arcEnd; break;
            }

            Paint fillPaint = arcPaints[numArc - 1];

            // With startAngle 0.85 and separation about 0.567, arc 3 spans -0.283 down to -0.85,
            // so currentAngle -0.5 fills from -0.5 sweeping 0.35 rad down, while arc 2 stays
            // empty.
            if (currentAngle > arcEnd)  {
                double start, sweep;
                if (currentAngle >= arcStart)  {
                    start = arcStart;
                    sweep = start - arcEnd;
                } else  {
                    start = currentAngle;
                    sweep = start - arcEnd;
                }
                drawProgressArc(canvas, fillPaint, start, sweep);
            }

            fillPaint.setStrokeWidth(tickSpacing);
            // Canvas angles are degrees clockwise from 3 o'clock, so the angle is negated and the
            // sweep runs downward from arcStart.
            canvas.drawArc(outerRect, -(float) Math.toDegrees(arcStart), (float) Math.toDegrees(separation), false, fillPaint);
            canvas.drawArc(innerRect, -(float) Math.toDegrees(arcStart), (float) Math.toDegrees(separation), false, fillPaint);
            drawTickMarks(canvas, arcStart, arcEnd, separations[numArc - 1], fillPaint);
        }
    }

    private void drawBorderArcs(Canvas canvas) {
        // Rings tickSpacing apart fill the band above radius; tickLength 40 and spacing 2 px give
        // 19 rings, from radius + 2 to radius + 38.
        for (int iterator = 0; iterator < tickLength / tickSpacing - 1; iterator++) {
            arcRect.set(centerX - radius - tickSpacing * (iterator + 1), centerY - radius - tickSpacing * (iterator + 1), centerX + radius + tickSpacing * (iterator + 1), centerY + radius + tickSpacing * (iterator + 1));
            canvas.drawArc(arcRect, -(float) Math.toDegrees(startAngle), (float) Math.toDegrees(startAngle * 2), false, trackPaint);
        }
    }

    /**
     * Draw subgraduations in the scale by separation.
     *
     * @param canvas Canvas area.
     * @param start  Initial angle.
     * @param end    Final angle.
     */
    private void drawTickMarks(Canvas canvas, double start, double end, int separation, Paint paint) {
        // One tick per 50 MB: 400 gives 8, 100 gives 2, and values under 50 give none. The tick at
        // end is left to the next arc or to the one onDraw draws at -startAngle.
        int spaces = separation / 50;
        double angle = (start - end) / spaces;

        for (int i = 0; i < spaces; i++) {
            drawTickLine(canvas, start - i * angle, paint);
        }
    }

    private void drawTickLine(Canvas canvas, double angle, Paint paint) {
        int originalColor = paint.getColor();
        // Ticks below the fill edge are switched to lineColor, and the paint's color is restored
        // afterwards.
        if (angle < currentAngle) {
            paint.setColor(lineColor);
        }

        // Screen x is offsetX + r cos(angle) and y is offsetY - r sin(angle), so 0 points right
        // and positive angles point up.
        float lineStartX = radius * (float) Math.sin(angle);
        float lineStartY = radius * (float) Math.cos(angle);
        float lineStopX = (radius + tickLength) * (float) Math.sin(angle);
        float lineStopY = (radius + tickLength) * (float) Math.cos(angle);

        canvas.drawLine(lineStartY + offsetX, offsetY - lineStartX, lineStopY + offsetX, offsetY - lineStopX, paint);

        if (angle < currentAngle) {
            paint.setColor(originalColor);
        }
    }

    private void drawProgressArc(Canvas canvas, Paint paint, double start, double sweep) {
        // Widens the shared arc paint; onDraw sets it back to tickSpacing afterwards. The start is
        // shifted 0.3 degrees clockwise.
        paint.setStrokeWidth(dpToPx(1) + 2);

        for (int iterator = 0; iterator < tickLength / tickSpacing - 1; iterator++) {
            arcRect.set(centerX - radius - tickSpacing * (iterator + 1), centerY - radius - tickSpacing * (iterator + 1), centerX + radius + tickSpacing * (iterator + 1), centerY + radius + tickSpacing * (iterator + 1));
            canvas.drawArc(arcRect, -(float) Math.toDegrees(start) + 0.3f, (float) Math.toDegrees(sweep), false, paint);
        }

    }

    /**
     * Fills segments from the last entry, the bottom arc, upward. For {400, 200, 100} and 250 MB,
     * 100 fits whole, and 150/200 of the next span is added, giving 1.75 spans of 2 * startAngle /
     * 3 before the shift by -startAngle. At 700 MB or more the result is startAngle.
     */
    private double computeAngleForValue(double targetMB, int[] separations) {
        int numArcs = separations.length;
        double degreesPerArc = 2 * startAngle / numArcs;

        int target = (int) targetMB;
        int accumulated = 0;
        double targetAngle = 0;

        // Segments are filled from the last one; each compares against the running total
        for (int i = numArcs - 1; i >= 0; i--) {
            accumulated += separations[i];
            if (targetMB >= accumulated) {
                targetAngle += degreesPerArc;
                target -= separations[i];
            } else {
                targetAngle += degreesPerArc / separations[i] * target;
                break;
            }
        }

        return targetAngle - startAngle;
    }

    /**
     * Rising past the first threshold returns at once, so a jump from the bottom to above
     * secondThreshold fires onSecondThresholdReached only on the next call.
     */
    private void updateState() {
        //Check if everything is configured to work
        if (separations.length != 3) {
            return;
        } else if (listener == null) {
            return;
        }

        if (increasing) {
            //State == FIRST
            if (state == 0) {
                if (animationAngle > firstThreshold) {
                    state = 1;
                    listener.onFirstThresholdReached();
                    return;
                }
            }

            //State == SECOND
            if (state == 1) {
                if (animationAngle > secondThreshold) {
                    state = 2;
                    listener.onSecondThresholdReached();
                    // From here only drops are reported, until onReset sets increasing back.
                    increasing = false;
                } else if (animationAngle < firstThreshold) {
                    state = 0;
                    listener.onReset();
                }
            }
        } else {
            //State == SECOND
            if (state == 2) {
                if (animationAngle < secondThreshold) {
                    listener.onFirstThresholdReached();
                    state = 1;
                    return;
                }
            }

            //State == FIRST
            if (state == 1) {
                // In decreasing mode state 1 can only fall to 0; rising again fires nothing until
                // then.
                if (animationAngle < firstThreshold) {
                    state = 0;
                    listener.onReset();
                    increasing = true;
                }
            }
        }
    }
}
