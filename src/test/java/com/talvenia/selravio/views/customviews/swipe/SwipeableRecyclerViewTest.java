package com.talvenia.selravio.views.customviews.swipe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.SwipeAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class SwipeableRecyclerViewTest {

    /** A list of rows that drops the row swiped away. */
    static class Rows extends SwipeAdapter<RecyclerView.ViewHolder> {
        /**
         * Copied into an ArrayList because a list from Arrays.asList alone is fixed-size, and
         * remove would throw.
         */
        final List<String> rows = new ArrayList<>(Arrays.asList("first", "second", "third"));

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // A fixed 100 px height puts the rows at 0, 100 and 200 in the 1000 px list, so child
            // 1 is "second".
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(rows.get(position));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        /**
         * A swipe reaches the adapter here; removing the row and notifying keeps the data and the
         * RecyclerView in step.
         */
        @Override
        public void onOrderClick(int position) {
            rows.remove(position);
            notifyItemRemoved(position);
        }
    }

    /** The list as a screen lays it out, 1000 px square, with swiping on. */
    private static SwipeableRecyclerView<Rows> showList(Rows rows) {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        SwipeableRecyclerView<Rows> list = new SwipeableRecyclerView<>(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(rows);
        list.enableSwipe();
        screen.setContentView(list, new ViewGroup.LayoutParams(1000, 1000));
        // Measured and laid out by hand so the children have their positions before any touch is
        // sent.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    @Test
    public void rowSwipedAcrossTheListIsHandedToTheAdapter() {
        Rows rows = new Rows();
        SwipeableRecyclerView<Rows> list = showList(rows);

        // The middle of row "second": its top at 100 plus half of its 100 px height.
        float y = list.getChildAt(1).getTop() + 50;
        long start = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 100, y, 0));
        // Moves from 150 to 900 in 50 px steps, 800 px past the down at 100 across the 1000 px
        // width, with event times rising with x.
        for (int x = 150; x <= 900; x += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + x / 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 100, MotionEvent.ACTION_UP, 900, y, 0));
        // Lets the swipe's animation and the removal run on the main looper before the rows are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(Arrays.asList("first", "third"), rows.rows);
    }

    @Test
    public void shortDragLeavesTheRowInTheList() {
        Rows rows = new Rows();
        SwipeableRecyclerView<Rows> list = showList(rows);

        float y = list.getChildAt(1).getTop() + 50;
        long start = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 100, y, 0));
        // Only 100 px of movement over 800 ms, a drag that must leave the row in place.
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 400, MotionEvent.ACTION_MOVE, 200, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 800, MotionEvent.ACTION_UP, 200, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(3, rows.rows.size());
    }
}
