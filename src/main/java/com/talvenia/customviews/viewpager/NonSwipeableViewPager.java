/*
 * A ViewPager that ignores every touch, so pages change only through code. Each page change
 * scrolls for a fixed duration, because a custom scroller is put into the pager's private field
 * when it is built.
 */
package com.talvenia.customviews.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class NonSwipeableViewPager extends ViewPager {

  /**
   * A decelerating scroller that uses the same duration for every scroll.
   */
  public class MyScroller extends Scroller {
    
    public MyScroller(Context context) {
      super(context, new DecelerateInterpolator());
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
      // The requested duration is discarded, and each scroll lasts 350 ms.
      super.startScroll(startX, startY, dx, dy, 350);
    }
  }

  public NonSwipeableViewPager(Context context) {
    super(context);
    initScroller();
  }

  public NonSwipeableViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    initScroller();
  }

  // replaces the pager's scroller via reflection to use a fixed scroll duration
  private void initScroller() {
    try {
      // If the private field lookup or assignment fails, the stack trace is printed and the pager
      // keeps its default scroller.
      Field scroller = ViewPager.class.getDeclaredField("mScroller");
      scroller.setAccessible(true);
      scroller.set(this, new MyScroller(getContext()));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Returning false consumes no touch, so swiping cannot drag pages.
    return false;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // Never intercepting lets child views still get their own touch events.
    return false;
  }

}
