/*
 * Turns drags on a circular redeem wheel into rotation stored in RedeemWheelView's static fields,
 * which all listeners and the wheel share. A down records the start point relative to the wheel
 * centre. Each move turns the angle between the start and current points into progressOffset,
 * folds it into currentProgress and redraws; below zero the wheel resets, and past maxPosition it
 * is pinned. Up or cancel commits the offset into persistentProgress and, when in range, snaps to
 * a value from the thresholds and reports it to the wheel. Moves are measured from the last down,
 * so a down must come first.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;

import com.talvenia.selravio.views.bonus.redeem.RedeemWheelView;

import app.strings.NativeBridge;

public class RedeemWheelTouchListener implements View.OnTouchListener {

    /**
     * Static, so all instances share it; rebuilt with the event counter on every touch.
     */
    private static String logTag;

    private float downX;
    private float downY;
    private int touchCount = 0;
    private boolean dragging = false;

    /**
     * Wheel centre in view coordinates; touch points are shifted by it with y flipped so up is
     * positive, as atan2 expects.
     */
    private int offsetX;
    private int offsetY;
    private float maxPosition;
    /**
     * Boundaries compared in consecutive pairs when snapping; tolerance widens the zero and final
     * boundaries.
     */
    private final int[] thresholds;
    private final int[] values;
    private final int tolerance;
    private final String[] labels;

    private NumberPicker picker;
    private int spacing;
    private int halfTurnThreshold;
    private RedeemWheelView wheel;

    public RedeemWheelTouchListener(int offsetX, int offsetY, float maxPosition, NumberPicker picker, int halfTurnThreshold, int spacing, int[] thresholds, int[] values,
                                    int tolerance, String[] labels, RedeemWheelView wheel) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.maxPosition = maxPosition;
        this.thresholds = thresholds;
        this.values = values;
        this.tolerance = tolerance;
        this.labels = labels;
        this.picker = picker;
        this.spacing = spacing;
        this.halfTurnThreshold = halfTurnThreshold;
        this.wheel = wheel;
    }

    /**
     * Shifts atan2 degrees from (-180, 180] into [-360, 0): 90 becomes -270 and -90 stays -90, and
     * differences between two angles are unchanged modulo 360.
     */
    private double normalizeAngle(double raw) {
        if (raw < 0) {
            raw += 360;
        }
        return raw - 360;
    }

    private float angleDelta(float x1, float y1, float x2, float y2) {
        // Start angle minus current angle, so with y pointing up a clockwise drag gives a positive
        // value, e.g. top to right gives 90.
        return (float) (angleOf(x1, y1) - angleOf(x2, y2));
    }

    private int nextAlternating(int index, int step) {
        // Advances the index only after even steps, so steps 1 and 2 use index 1, steps 3 and 4
        // use index 2, and so on.
        return (step % 2 == 0) ? index + 1 : index;
    }

    private void applyMaxPosition() {
        // Pins all progress at the maximum, selects the second-last label and centres the section
        // window on it: max 300 with spacing 30 gives 270 to 330.
        RedeemWheelView.currentProgress = maxPosition;
        RedeemWheelView.lastFinish = maxPosition;
        RedeemWheelView.persistentProgress = maxPosition;
        RedeemWheelView.progressOffset = 0;
        RedeemWheelView.selectedIndex = labels.length - 2;
        RedeemWheelView.nextSectionEnd = (int) maxPosition + spacing;
        RedeemWheelView.lastSectionStart = RedeemWheelView.nextSectionEnd - (2 * spacing);
        RedeemWheelView.setPickerValue(RedeemWheelView.selectedIndex, picker);
    }

    private synchronized void applyRotation(float startDegrees, float s, float finish) {
        // The move's change is the new spin plus committed progress minus where the last move
        // ended.
        float delta = startDegrees + s - finish;

        DebugLog.debug(logTag, NativeBridge.lookupString(12058) + startDegrees + NativeBridge.lookupString(12059) + s + NativeBridge.lookupString(12060) + finish + NativeBridge.lookupString(12061) + delta);
        // A spin of exactly 360 is a full turn, so it counts as 0; normalizeSpin can produce this
        // value.
        if (Math.abs(startDegrees) == 360) {
            startDegrees = 0;
            RedeemWheelView.progressOffset = 0;
        }

        float last = RedeemWheelView.currentProgress;
        // Crossing the 0/360 seam makes delta jump by about a full turn; adding or subtracting 360
        // turns it back into the small step, e.g. with threshold 180 a delta of -350 becomes +10.
        if (delta < -halfTurnThreshold) {
            RedeemWheelView.currentProgress += delta + 360;
        } else if (delta > halfTurnThreshold) {
            RedeemWheelView.currentProgress += delta - 360;
        } else {
            RedeemWheelView.currentProgress += delta;
        }
        // Ignore jumps larger than one section
        if (Math.abs(RedeemWheelView.currentProgress - last) > spacing) {
            RedeemWheelView.currentProgress = last;
        }
        // Records where this move ended, so the next move's delta starts from it even when the
        // jump above was rejected.
        RedeemWheelView.lastFinish = (startDegrees + s);

        DebugLog.debug(logTag, NativeBridge.lookupString(12062) + RedeemWheelView.currentProgress + NativeBridge.lookupString(12063) + delta + NativeBridge.lookupString(12064) + RedeemWheelView.lastFinish);
    }

    private static void buildLogTag(int touchCount) {
        logTag = RedeemWheelView.class.getSimpleName() + NativeBridge.lookupString(12065) + touchCount + NativeBridge.lookupString(12066);
    }

    private void resetWheel() {
        RedeemWheelView.lastFinish = 0;
        RedeemWheelView.progressOffset = 0;
        RedeemWheelView.persistentProgress = 0;
        RedeemWheelView.currentProgress = 0;
        RedeemWheelView.selectedIndex = 0;
        RedeemWheelView.nextSectionEnd = spacing;
        RedeemWheelView.lastSectionStart = -spacing;
        RedeemWheelView.setPickerValue(RedeemWheelView.selectedIndex, picker);
    }

    private void normalizeRotation() {
        // Folds nonzero committed progress into (0, 360], e.g. -30 becomes 330 and 400 becomes 40;
        // exactly 0 stays 0.
        if (RedeemWheelView.persistentProgress != 0) {
            while (RedeemWheelView.persistentProgress < 360) {
                RedeemWheelView.persistentProgress += 360;
            }
            while (RedeemWheelView.persistentProgress > 360) {
                RedeemWheelView.persistentProgress -= 360;
            }
        }
    }

    private void normalizeSpin() {
        int full = 0;
        // Same folding for the current spin, so 360 can reach applyRotation.
        if (RedeemWheelView.progressOffset != 0) {
            while (RedeemWheelView.progressOffset < 360) {
                RedeemWheelView.progressOffset += 360;
                full--;
            }
            while (RedeemWheelView.progressOffset > 360) {
                RedeemWheelView.progressOffset -= 360;
                full++;
            }
        }
    }

    private boolean snapToNearest() {
        // The bound checks go first, and snapToUpperBound runs only if the lower one did not fire.
        // In the interval search, progress between thresholds[3] and thresholds[4] reports
        // values[2]; progress equal to a boundary matches no interval and reports nothing.
        if (!snapToLowerBound() && !snapToUpperBound()) {
            int index = 1;
            for (int i = 1; i < thresholds.length - 1; i++) {
                // The loop stops one short of the end so thresholds[i + 1] stays in bounds.
                if (RedeemWheelView.persistentProgress > thresholds[i] && RedeemWheelView.persistentProgress < thresholds[i + 1]) {
                    wheel.onTouchFinished(values[index]);
                    return true;
                }
                index = nextAlternating(index, i);
            }
            return true;
        }
        return true;
    }

    private boolean snapToLowerBound() {
        boolean lower = false;
        // Progress within tolerance of zero snaps to 0.
        if (RedeemWheelView.persistentProgress <= tolerance) {
            wheel.onTouchFinished(0);
            lower = true;
        }
        return lower;
    }

    private boolean snapToUpperBound() {
        boolean inflateThreshold = false;
        // Progress from the last threshold up to tolerance beyond it snaps to 360.
        if (RedeemWheelView.persistentProgress >= thresholds[thresholds.length - 1] && RedeemWheelView.persistentProgress <= (thresholds[thresholds.length - 1] + tolerance)) {
            wheel.onTouchFinished(360);
            inflateThreshold = true;
        }
        return inflateThreshold;
    }

    double angleOf(float x, float y) {
        double computed = Math.atan2(y, x);
        computed = computed * (180 / Math.PI); //radians to degrees
        return normalizeAngle(computed);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;

        int action = event.getActionMasked();
        buildLogTag(touchCount++);
        DebugLog.debug(logTag, NativeBridge.lookupString(12067) + action);

        // Returning false leaves the event unconsumed until the wheel has set up its canvas.
        if (RedeemWheelView.needsCanvasSetup) {
            return false;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                ViewStyler.setPickerTypeface(picker, Typeface.NORMAL);
                dragging = false;
                // Down coordinates flip y the same way as move coordinates, so the angle delta
                // compares points in the same frame.
                downX = event.getX(0) - offsetX;
                downY = offsetY - event.getY(0);
                return true;
            // Up and cancel both break to the release code below; other actions are consumed with
            // no effect.
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = false;
                float x = event.getX() - offsetX;
                float y = offsetY - event.getY();
                // Points on either axis through the centre are skipped.
                if (x != 0 && y != 0) {
                    RedeemWheelView.progressOffset = angleDelta(downX, downY, x, y);
                    normalizeSpin();
                    applyRotation(RedeemWheelView.progressOffset, RedeemWheelView.persistentProgress, RedeemWheelView.lastFinish);
                    // Dragging below zero resets everything to the start, and dragging past
                    // maxPosition pins at the end; both return before redrawing.
                    if (RedeemWheelView.currentProgress < 0) {
                        resetWheel();
                        return true;
                    }
                    if (RedeemWheelView.currentProgress > maxPosition) {
                        applyMaxPosition();
                        return true;
                    }
                    wheel.invalidate();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                return true;
        }

        // Touch released: commit the rotation and snap to a value
        ViewStyler.setPickerTypeface(picker, Typeface.BOLD);
        dragging = true;
        // Commits this drag's spin into the stored progress and clears it, so the next down starts
        // a fresh offset.
        RedeemWheelView.persistentProgress += RedeemWheelView.progressOffset;
        normalizeRotation();
        RedeemWheelView.progressOffset = 0;
        // Skips snapping once progress has reached maxPosition, where applyMaxPosition already set
        // the picker; a reset wheel sits at 0 and snaps through the lower bound.
        if (!(RedeemWheelView.currentProgress < 0) && !(RedeemWheelView.currentProgress >= maxPosition)) {
            snapToNearest();
        }
        result = true;
        return result;
    }
}
