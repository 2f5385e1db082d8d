package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Taps on a RecyclerView's rows reach the callback with the tag of the row under the finger.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class RecyclerItemClickListenerTest {

    @Test
    public void aTapOnATaggedRowReportsItsTagAndAnUntaggedRowOrEmptySpaceNothing() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                // Each row is 100 px high. With two items, row 0 spans y 0–100, row 1 spans
                // 100–200, and 200–400 stays empty.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The second row carries no data.
                holder.itemView.setTag(position == 1 ? null : "row" + position);
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        final List<Object> clicked = new ArrayList<Object>();
        list.addOnItemTouchListener(new RecyclerItemClickListener<Object>(RuntimeEnvironment.getApplication(),
                new RecyclerItemClickListener.ItemClickCallback<Object>() {
                    @Override
                    public void onItemClick(Object data) {
                        clicked.add(data);
                    }
                }));
        // Measured and laid out by hand so the rows have positions before the touches. Without
        // layout, no row would be under any point.
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 400);

        // y 50 hits "row0". y 150 hits the untagged row, and 350 hits empty space. Only the first
        // is reported.
        tap(list, 50);
        tap(list, 150);
        tap(list, 350);

        assertEquals(1, clicked.size());
        assertEquals("row0", clicked.get(0));
    }

    private static void tap(RecyclerView list, float y) {
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, y, 0));
        // Down and up at the same point, 50 ms apart, make a single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, y, 0));
    }
}
