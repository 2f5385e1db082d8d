/*
 * Drives a RedeemWheelView with synthetic touch events along a circle and checks where the wheel
 * settles: the picker's value, the selected label and the static currentProgress angle. picker()
 * sets up four labelled amounts, and touch() turns an angle into a point around the wheel's
 * centre. turned() lays the wheel out at 200 by 200 and sends a down, a run of moves and an up.
 * clockwise() builds the angles in 10-degree steps. currentProgress is static, so each assertion
 * reads whatever the last gesture left there.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.NumberPicker;

import com.talvenia.selravio.views.bonus.redeem.RedeemWheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The redeem wheel: a turn by touch is snapped to the nearest amount, which the picker then shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class RedeemWheelTouchListenerTest {

    private static NumberPicker picker() {
        NumberPicker picker = new NumberPicker(RuntimeEnvironment.getApplication());
        String[] amounts = {"0 E", "50 E", "100 E", "150 E"};
        picker.setMinValue(0);
        // The maximum is the label count minus one, so values 0 to 3 each have a label.
        picker.setMaxValue(amounts.length - 1);
        picker.setDisplayedValues(amounts);
        return picker;
    }

    private static void touch(RedeemWheelView wheel, int action, double degrees) {
        // A point on a circle of radius 80 around the wheel's centre (100, 100).
        float x = (float) (100 + 80 * Math.cos(Math.toRadians(degrees)));
        // Screen y grows downward, so the sine is subtracted to make positive angles run
        // counter-clockwise, as on a maths circle.
        float y = (float) (100 - 80 * Math.sin(Math.toRadians(degrees)));
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        wheel.dispatchTouchEvent(event);
        event.recycle();
    }

    private static RedeemWheelView turned(NumberPicker picker, double[] path) {
        RedeemWheelView wheel = new RedeemWheelView(RuntimeEnvironment.getApplication(), picker, 150);
        // A 200 by 200 layout puts the centre at (100, 100), matching the points that touch()
        // computes.
        wheel.layout(0, 0, 200, 200);
        touch(wheel, MotionEvent.ACTION_DOWN, path[0]);
        for (int i = 1; i < path.length; i++) {
            touch(wheel, MotionEvent.ACTION_MOVE, path[i]);
        }
        touch(wheel, MotionEvent.ACTION_UP, path[path.length - 1]);
        return wheel;
    }

    private static double[] clockwise(int degrees) {
        // One angle per 10 degrees plus the start, so clockwise(100) gives 11 angles, from 0 down
        // to -100.
        double[] path = new double[degrees / 10 + 1];
        for (int i = 0; i < path.length; i++) {
            // Given the flipped y in touch(), negative angles step clockwise.
            path[i] = -10 * i;
        }
        return path;
    }

    @Test
    public void aTurnSnapsToTheNearestAmount() {
        NumberPicker picker = picker();
        // The stops stand 90 degrees apart (four amounts); a 100 degree turn is nearest the second.
        RedeemWheelView wheel = turned(picker, clockwise(100));
        // 100 degrees lies 10 from the stop at 90 and 80 from the stop at 180, so value 1 is
        // chosen and progress snaps to 90.
        assertEquals(1, picker.getValue());
        assertEquals("50 E", wheel.getSelectedRedeem());
        assertEquals(90f, RedeemWheelView.currentProgress, 0.01f);
    }

    @Test
    public void aShortTurnFallsBackToNothing() {
        NumberPicker picker = picker();
        RedeemWheelView wheel = turned(picker, clockwise(30));
        // 30 degrees is nearer the stop at 0 than the one at 90, so the wheel settles back on
        // value 0.
        assertEquals(0, picker.getValue());
        assertEquals("0 E", wheel.getSelectedRedeem());
        assertEquals(0f, RedeemWheelView.currentProgress, 0.01f);
    }

    @Test
    public void aTurnStartedAboveTheCentreSnapsToTheNearestAmount() {
        NumberPicker picker = picker();
        double[] path = clockwise(100);
        for (int i = 0; i < path.length; i++) {
            // Adding 90 to every angle starts the turn at the top, running from 90 down to -10.
            // The same 100-degree turn then gives the same stop, so the result depends on the size
            // of the turn, not where it began.
            path[i] += 90;
        }
        RedeemWheelView wheel = turned(picker, path);
        assertEquals(1, picker.getValue());
        assertEquals("50 E", wheel.getSelectedRedeem());
    }
}
