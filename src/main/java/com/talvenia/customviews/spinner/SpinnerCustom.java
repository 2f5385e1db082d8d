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

/**
 * Spinner that draws its own filled corner triangle and a one-pixel bottom line in a single
 * indicator color.
 */
public class SpinnerCustom extends Spinner {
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
    boolean[] zs = getCoverageFlags();
    indicatorResId = AppResources.ValueResources.dropdownIndicator;
    zs[47] = true;
  }
  
  public SpinnerCustom(Context context) {
    super(context);
    boolean[] zs = getCoverageFlags();
    zs[0] = true;
    init(context, null);
    zs[1] = true;
  }

  public SpinnerCustom(Context context, AttributeSet attrs) {
    super(context, attrs);
    boolean[] zs = getCoverageFlags();
    zs[2] = true;
    init(context,attrs);
    zs[3] = true;
  }

  /**
   * The color starts as the resource default, and attrs may override it before the paints take it.
   * Paints and points are created here because onDraw and onSizeChanged use them unguarded.
   */
  private void init(Context context, AttributeSet attrs) {
    int strokeSize;
    boolean[] zs = getCoverageFlags();
    this.context = context;
    zs[4] = true;
    indicatorColor = ContextCompat.getColor(context, indicatorResId);
    zs[5] = true;
    if (isInEditMode()) {
      zs[6] = true;
    } else if (attrs == null) {
      zs[7] = true;
    } else {
      zs[8] = true;
      setAttrs(attrs);
      zs[9] = true;
    }
    // In edit mode a raw 1-pixel stroke is used instead of a dp conversion.
    if (!isInEditMode()) {
      zs[10] = true;
      strokeSize = ButtonStyler.dpToPx(context, 1.0F);
      zs[11] = true;
    } else {
      zs[12] = true;
      strokeSize = 1;
    }
    fillPaint = new Paint();
    zs[13] = true;
    fillPaint.setColor(indicatorColor);
    zs[14] = true;
    fillPaint.setStyle(Paint.Style.FILL);
    zs[15] = true;
    strokePaint = new Paint();
    zs[16] = true;
    strokePaint.setColor(indicatorColor);
    zs[17] = true;
    strokePaint.setStrokeWidth(strokeSize);
    zs[18] = true;
    cornerPoint = new Point();
    zs[19] = true;
    topPoint = new Point();
    zs[20] = true;
    leftPoint = new Point();
    zs[21] = true;
  }

  private void setAttrs(AttributeSet attrs) {
    boolean[] zs = getCoverageFlags();
    int[] is = AppResources.StyleableResources.Options;
    zs[22] = true;
    // An absent colorView attribute keeps the indicator resource color.
    TypedArray a = context.obtainStyledAttributes(attrs, is, 0, 0);
    try {
      zs[23] = true;
      int colorAttr = AppResources.StyleableResources.Options_colorView;
      int indicatorResId1 = indicatorResId;
      zs[24] = true;
      int colorDefault = ContextCompat.getColor(this.context, indicatorResId1);
      zs[25] = true;
      indicatorColor = a.getColor(colorAttr, colorDefault);
      zs[26] = true;
    } catch (Throwable e) {
      // Recycle before rethrowing so a failed read does not leak the TypedArray.
      a.recycle();
      zs[27] = true;
      throw e;
    }
    a.recycle();
    zs[28] = true;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    boolean[] zs = getCoverageFlags();
    // The triangle runs corner, top, left, corner. With a 30 px square on a 200x60 view, its
    // points are (200,60), (200,30) and (170,60).
    Path rightPath = new Path();
    zs[34] = true;
    rightPath.setFillType(Path.FillType.EVEN_ODD);
    zs[35] = true;
    rightPath.moveTo(cornerPoint.x, cornerPoint.y);
    zs[36] = true;
    rightPath.lineTo(topPoint.x, topPoint.y);
    zs[37] = true;
    rightPath.lineTo(leftPoint.x, leftPoint.y);
    zs[38] = true;
    rightPath.lineTo(cornerPoint.x, cornerPoint.y);
    zs[39] = true;
    rightPath.close();
    zs[40] = true;
    canvas.drawPath(rightPath,fillPaint);
    zs[41] = true;
    // Drawn at height-1 so the line falls on the last visible row of pixels.
    canvas.drawLine(0,height-1, width, height-1, strokePaint);
    zs[42] = true;
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    boolean[] zs = getCoverageFlags();
    super.onSizeChanged(w, h, oldw, oldh);
    width = w;
    height = h;
    zs[29] = true;
    // Triangle leg length, 15 dp, recomputed on each size change.
    int squareSize = ButtonStyler.dpToPx(context, 15.0F);
    zs[30] = true;
    cornerPoint.set(w, h); //bottom/right
    zs[31] = true;
    topPoint.set(w, h - squareSize); //top/right
    zs[32] = true;
    leftPoint.set(w - squareSize, h); //bottom/left
    zs[33] = true;
  }

  /**
   * Takes a color resource id, not a color value, and redraws at once.
   */
  public void setColorView(int color) {
    boolean[] zs = getCoverageFlags();
    int pickerColor = ContextCompat.getColor(this.context, color);
    zs[43] = true;
    fillPaint.setColor(pickerColor);
    zs[44] = true;
    strokePaint.setColor(pickerColor);
    zs[45] = true;
    invalidate();
    zs[46] = true;
  }
  private static transient boolean[] __JACOCO_dAtA;
  // Lazily fetches the coverage probe array for this class.
  private static boolean[] getCoverageFlags(){
    boolean[] flags=__JACOCO_dAtA;
    if(flags==null)__JACOCO_dAtA=flags=CoverageProbes.get(-5085074987520317611L,"com/talvenia/customviews/spinner/SpinnerCustom",48);
    return flags;
  }
}
