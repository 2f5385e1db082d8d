/*
 * Draws a spinner with a filled right-angled triangle in its bottom-right corner and a thin line
 * along its bottom edge, both in one indicator colour. The colour comes from a resource, can be
 * overridden by the colorView attribute, and can later be changed through setColorView.
 * onSizeChanged computes the triangle's three corners from the new size, and onDraw reads those
 * points and the two Paints created in init.
 */
package com.talvenia.customviews.spinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.Spinner;

import unnamed.AppResources;
import unnamed.CoverageProbes;
import unnamed.ButtonStyler;

public class SpinnerCustom extends Spinner {
  /**
   * Colour resource id resolved once in the static block; it is the default indicator colour for
   * every instance.
   */
  public static final int indicatorResId;
  
  private int indicatorColor;

  private Point cornerPoint;
  private Point leftPoint;
  private Point topPoint;
  private int height;
  private int width;
  private Context context;
  private Paint fillPaint;
  private Paint strokePaint;

  static {
    boolean[] probes = getCoverageFlags();
    indicatorResId = AppResources.ValueResources.dropdownIndicator;
    probes[47] = true;
  }
  
  public SpinnerCustom(Context context) {
    super(context);
    boolean[] probes = getCoverageFlags();
    probes[0] = true;
    init(context, null);
    probes[1] = true;
  }

  public SpinnerCustom(Context context, AttributeSet attrs) {
    super(context, attrs);
    boolean[] probes = getCoverageFlags();
    probes[2] = true;
    init(context,attrs);
    probes[3] = true;
  }

  private void init(Context context, AttributeSet attrs) {
    int strokeSize;
    boolean[] probes = getCoverageFlags();
    // Assigned first because setAttrs obtains styled attributes through this field.
    this.context = context;
    probes[4] = true;
    // Resource colour is set first and then overwritten by setAttrs when an attribute set is
    // applied.
    indicatorColor = ContextCompat.getColor(context, indicatorResId);
    probes[5] = true;
    if (isInEditMode()) {
      probes[6] = true;
    } else if (attrs == null) {
      probes[7] = true;
    } else {
      probes[8] = true;
      setAttrs(attrs);
      probes[9] = true;
    }
    if (!isInEditMode()) {
      probes[10] = true;
      // The stroke is 1dp converted to pixels at runtime; edit mode uses a fixed 1 pixel.
      strokeSize = ButtonStyler.dpToPx(context, 1.0F);
      probes[11] = true;
    } else {
      probes[12] = true;
      strokeSize = 1;
    }
    fillPaint = new Paint();
    probes[13] = true;
    fillPaint.setColor(indicatorColor);
    probes[14] = true;
    fillPaint.setStyle(Paint.Style.FILL);
    probes[15] = true;
    strokePaint = new Paint();
    probes[16] = true;
    strokePaint.setColor(indicatorColor);
    probes[17] = true;
    strokePaint.setStrokeWidth(strokeSize);
    probes[18] = true;
    // Points start at (0,0) and only get real coordinates in onSizeChanged, so a draw before the
    // first size change produces an empty triangle.
    cornerPoint = new Point();
    probes[19] = true;
    topPoint = new Point();
    probes[20] = true;
    leftPoint = new Point();
    probes[21] = true;
  }

  private void setAttrs(AttributeSet attrs) {
    boolean[] probes = getCoverageFlags();
    int[] attrIds = AppResources.StyleableResources.Options;
    probes[22] = true;
    TypedArray a = context.obtainStyledAttributes(attrs, attrIds, 0, 0);
    try {
      probes[23] = true;
      int colorAttr = AppResources.StyleableResources.Options_colorView;
      int indicatorResId1 = indicatorResId;
      probes[24] = true;
      int colorDefault = ContextCompat.getColor(this.context, indicatorResId1);
      probes[25] = true;
      // Falls back to the same resource colour when colorView is absent.
      indicatorColor = a.getColor(colorAttr, colorDefault);
      probes[26] = true;
    } catch (Throwable e) {
      a.recycle();
      probes[27] = true;
      throw e;
    }
    a.recycle();
    probes[28] = true;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    boolean[] probes = getCoverageFlags();
    // EVEN_ODD fill with a single closed triangle fills its whole interior.
    Path rightPath = new Path();
    probes[34] = true;
    rightPath.setFillType(Path.FillType.EVEN_ODD);
    probes[35] = true;
    rightPath.moveTo(cornerPoint.x, cornerPoint.y);
    probes[36] = true;
    rightPath.lineTo(topPoint.x, topPoint.y);
    probes[37] = true;
    rightPath.lineTo(leftPoint.x, leftPoint.y);
    probes[38] = true;
    rightPath.lineTo(cornerPoint.x, cornerPoint.y);
    probes[39] = true;
    rightPath.close();
    probes[40] = true;
    canvas.drawPath(rightPath,fillPaint);
    probes[41] = true;
    // Drawn at height-1 so the stroke stays inside the bottom pixel row across the full width.
    canvas.drawLine(0,height-1, width, height-1, strokePaint);
    probes[42] = true;
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    boolean[] probes = getCoverageFlags();
    super.onSizeChanged(w, h, oldw, oldh);
    width = w;
    height = h;
    probes[29] = true;
    // Leg length of the triangle; if dpToPx returns 30 for a 300 by 100 view, the corners become
    // (300,100), (300,70) and (270,100).
    int squareSize = ButtonStyler.dpToPx(context, 15.0F);
    probes[30] = true;
    cornerPoint.set(w, h); //bottom/right
    probes[31] = true;
    topPoint.set(w, h - squareSize); //top/right
    probes[32] = true;
    leftPoint.set(w - squareSize, h); //bottom/left
    probes[33] = true;
  }

  /**
   * Takes a colour resource id, not a colour value; only the two Paints change, the indicatorColor
   * field keeps its earlier value, and invalidate triggers a redraw with the new colour.
   */
  public void setColorView(int color) {
    boolean[] probes = getCoverageFlags();
    int pickerColor = ContextCompat.getColor(this.context, color);
    probes[43] = true;
    fillPaint.setColor(pickerColor);
    probes[44] = true;
    strokePaint.setColor(pickerColor);
    probes[45] = true;
    invalidate();
    probes[46] = true;
  }
  private static transient boolean[] __JACOCO_dAtA;
  // Lazily fetches the coverage probe array for this class.
  private static boolean[] getCoverageFlags(){
    boolean[] flags=__JACOCO_dAtA;
    if(flags==null)__JACOCO_dAtA=flags=CoverageProbes.get(-5085074987520317611L,"com/talvenia/customviews/spinner/SpinnerCustom",48);
    return flags;
  }
}
