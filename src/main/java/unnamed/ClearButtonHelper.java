/*
 * Draws a small X near the right edge of a text field's canvas and clears the text when a touch
 * lands on it. initialize must run first, since it creates the Paint and sets the stroke width and
 * touch padding that draw and handleClearTouch use. draw sizes the cross from the canvas height
 * and clip bounds and, on its first visible draw, stores the icon's horizontal span;
 * handleClearTouch hit-tests against that stored span. The visible flag, set through setVisible
 * and cleared after a successful tap, gates both drawing and touch handling.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.view.MotionEvent;
import android.widget.EditText;

import app.strings.NativeBridge;

public class ClearButtonHelper {

    private Paint paint;
    private Rect clipBounds;
    private int strokeWidth;
    /**
     * Horizontal span of the X in canvas pixels. It is set once on the first visible, non-empty
     * draw and never recomputed, so touches always use the position from that first draw.
     */
    private double iconLeft;
    private double iconRight;
    /**
     * Extra slop in pixels on each side of the span: 5dp, which is 10px at density 2.
     */
    private int touchPadding;
    private boolean visible;
    private boolean hasPosition = false;
    private static final int lineColor;

    static {
        boolean[] z = probes();
        int i = AppResources.ValueResources.lightGrey;
        z[35] = true;
        lineColor = i;
    }
    private static transient boolean[] $jacocoData;

    public ClearButtonHelper() {
        boolean[] z = probes();
        this.hasPosition = false;
        z[0] = true;
        this.clipBounds = new Rect();
        this.visible = false;
        z[1] = true;
    }

    private static boolean[] probes() {
        boolean[] $jacocoInit = $jacocoData;
        if ($jacocoInit == null) {
            $jacocoInit = CoverageProbes.get(-2413636216256454488L, NativeBridge.getString(11594), 36);
            $jacocoData = $jacocoInit;
        }
        return $jacocoInit;
    }

    /**
     * Must precede draw, which uses paint on every visible, non-empty draw. Until this runs,
     * touchPadding and strokeWidth stay 0.
     */
    public void initialize(Context context) {
        boolean[] z = probes();
        this.touchPadding = ButtonStyler.dpToPx(context, 5.0f);
        z[3] = true;
        this.paint = new Paint();
        z[4] = true;
        this.paint.setColor(ContextCompat.getColor(context, lineColor));
        z[5] = true;
        this.strokeWidth = ButtonStyler.dpToPx(context, 1.0f);
        z[6] = true;
        this.paint.setStrokeWidth((float) this.strokeWidth);
        z[7] = true;
    }

    public void draw(Canvas canvas, Editable el) {
        boolean[] z = probes();
        if (!this.visible) {
            z[8] = true;
        } else if (el.length() <= 0) {
            z[9] = true;
        } else {
            z[10] = true;
            // Size scales with the canvas height. A height of 100 gives SIDE = (int)(100 / 2.5) =
            // 40 and y = 200 / 7 = 28 (integer division).
            int SIDE = (int) (((double) canvas.getHeight()) / 2.5d);
            z[11] = true;
            int y = (canvas.getHeight() * 2) / 7;
            z[12] = true;
            canvas.getClipBounds(this.clipBounds);
            int right = this.clipBounds.right;
            z[13] = true;
            // Steps back from the clip's right edge by one stroke's horizontal width plus half the
            // stroke thickness. With right 500, SIDE 40 and stroke 3, hypot(20, 20) ≈ 28.28, so x
            // = (int)(500 − 28.28 − 1.5) = 470.
            int x = (int) (((double) right) - Math.hypot((double) (SIDE / 2), (double) (SIDE / 2)) - (((double) this.strokeWidth) / 2.0d));
            // Only the first visible draw records the span. With x = 470 and SIDE = 40, the span
            // runs from 470 to 510.
            if (this.hasPosition) {
                z[14] = true;
            } else {
                this.iconLeft = (double) x;
                this.iconRight = this.iconLeft + ((double) SIDE);
                this.hasPosition = true;
                z[15] = true;
            }
            double x2 = (double) x;
            double y2 = (double) y;
            z[16] = true;
            // The first stroke runs down-right at 45 degrees, since sin and cos of π/4 are both ≈
            // 0.7071. From (470, 28) it ends near (498.3, 56.3).
            double sin = ((double) x) + (((double) SIDE) * Math.sin(0.7853981633974483d));
            z[17] = true;
            double cos = ((double) y) + (((double) SIDE) * Math.cos(0.7853981633974483d));
            z[18] = true;
            canvas.drawLine((float) x2, (float) y2, (float) sin, (float) cos, this.paint);
            z[19] = true;
            // The second stroke starts at x3 = (int)(470 + 28.28) = 498 and runs down-left,
            // because sin(−π/4) ≈ −0.7071, ending near (469.7, 56.3). The two strokes cross to
            // form the X.
            int x3 = (int) (((double) x) + Math.hypot((double) (SIDE / 2), (double) (SIDE / 2)));
            z[20] = true;
            double sin2 = ((double) x3) + (((double) SIDE) * Math.sin(-0.7853981633974483d));
            z[21] = true;
            double cos2 = ((double) y) + (((double) SIDE) * Math.cos(-0.7853981633974483d));
            z[22] = true;
            canvas.drawLine((float) x3, (float) y, (float) sin2, (float) cos2, this.paint);
            z[23] = true;
        }
        z[24] = true;
    }

    /**
     * Clears only when visible, the text is non-empty and event.getX() lies strictly between
     * iconLeft − touchPadding and iconRight + touchPadding; y is not tested. The event's action is
     * not tested either, so the caller chooses which events to pass in. For example, span 470–510
     * with padding 10 accepts x from 460 to 520, both ends excluded.
     */
    public void handleClearTouch(EditText editText, MotionEvent event) {
        boolean[] z = probes();
        Editable el = editText.getText();
        if (!this.visible) {
            z[25] = true;
        } else {
            z[26] = true;
            if (el.length() <= 0) {
                z[27] = true;
            } else {
                z[28] = true;
                if (!(event.getX() > this.iconLeft - ((double) this.touchPadding))) {
                    z[29] = true;
                } else {
                    z[30] = true;
                    if (!(event.getX() < this.iconRight + ((double) this.touchPadding))) {
                        z[31] = true;
                    } else {
                        z[32] = true;
                        // Replaces the text with the string NativeBridge returns for 11595 and
                        // hides the X. It stays hidden until setVisible(true) is called again.
                        editText.setText(NativeBridge.getString(11595));
                        this.visible = false;
                        z[33] = true;
                    }
                }
            }
        }
        z[34] = true;
    }

    public void setVisible(boolean visible) {
        boolean[] z = probes();
        this.visible = visible;
        z[2] = true;
    }
}
