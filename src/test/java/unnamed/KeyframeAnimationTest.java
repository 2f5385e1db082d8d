package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // paths are measured for real
public class KeyframeAnimationTest {
  // 60 frames at 30 fps, points scaled by 2
  private final AnimationComposition composition = new AnimationComposition(0, 60, 30, 2f);
  /**
   * Turns a JSON array [x, y] into a point, with both coordinates multiplied by the composition's
   * scale. A missing entry becomes NaN through optDouble.
   */
  private final AnimatableValue.Factory<PointF> points = (value, scale) -> {
    JSONArray array = (JSONArray) value;
    return new PointF((float) array.optDouble(0) * scale, (float) array.optDouble(1) * scale);
  };

  /**
   * A linear opacity keyframe. The last keyframe below passes null as its end frame.
   */
  private Keyframe<Integer> opacity(int from, int to, float startFrame, Float endFrame) {
    return new Keyframe<>(composition, from, to, new LinearInterpolator(), startFrame, endFrame);
  }

  @Test
  public void compositionRunsItsKeyframeAnimations() throws Exception {
    // The keyframe starts at frame 0 and moves from [0,0] to [30,40], which is (0,0) to (60,80)
    // after scaling by 2.
    PathKeyframe move = PathKeyframe.Parser.parse(
        new JSONObject("{\"t\":0,\"s\":[0,0],\"e\":[30,40]}"), composition, points);
    PathKeyframeAnimation position = new PathKeyframeAnimation(Collections.singletonList(move));
    IntegerKeyframeAnimation alpha = new IntegerKeyframeAnimation(
        Arrays.asList(opacity(0, 100, 0, 30f), opacity(100, 20, 30, null)));
    int[] changes = new int[1];
    alpha.addUpdateListener(() -> changes[0]++);

    position.setProgress(0.5f);
    alpha.setProgress(0.25f);
    PointF half = position.getValue();
    // (0,0) to (60,80) scaled, 100 long: half way is (30,40)
    assertEquals(30f, half.x, 0.5f);
    assertEquals(40f, half.y, 0.5f);
    assertEquals(Integer.valueOf(50), alpha.getValue());

    alpha.setProgress(0.75f); // second keyframe, half way from 100 to 20
    assertEquals(Integer.valueOf(60), alpha.getValue());
    // Setting the same progress again notifies no one. The count stays at 2: one for 0.25 and one
    // for 0.75.
    alpha.setProgress(0.75f);
    assertEquals(2, changes[0]);
  }

  @Test
  public void pointAnimationInterpolatesEachAxis() {
    Keyframe<PointF> kf = new Keyframe<>(composition, new PointF(10, 0), new PointF(30, -8),
        new LinearInterpolator(), 0, null);
    PointFKeyframeAnimation anim = new PointFKeyframeAnimation(Collections.singletonList(kf));
    // A single keyframe spans the whole composition. At 0.25, x = 10 + 20 × 0.25 = 15 and y = 0 −
    // 8 × 0.25 = −2.
    anim.setProgress(0.25f);
    PointF p = (PointF) anim.getValue();
    assertEquals(15f, p.x, 0.001f);
    assertEquals(-2f, p.y, 0.001f);
  }

  @Test
  public void keyframeWithoutPathHoldsItsEndValue() throws Exception {
    PathKeyframe still = PathKeyframe.Parser.parse(
        new JSONObject("{\"t\":0,\"s\":[5,5],\"e\":[5,5]}"), composition, points);
    // With start and end at the same point, the parser builds no path.
    assertNull(still.getPath());
    List<PathKeyframe> frames = Collections.singletonList(still);
    PathKeyframeAnimation anim = new PathKeyframeAnimation(frames);
    anim.setProgress(0.5f);
    // Without a path, the animation returns the keyframe's end value object itself.
    assertSame(still.endValue, anim.getValue());
  }

  @Test(expected = IllegalStateException.class)
  public void integerKeyframeWithoutEndValueFails() {
    IntegerKeyframeAnimation anim = new IntegerKeyframeAnimation(
        Collections.singletonList(new Keyframe<Integer>(composition, 1, null, null, 0, null)));
    anim.setProgress(0.5f);
    anim.getValue();
  }

  private AnimatableFloatValue percent(float from, float to) {
    return new AnimatableFloatValue(Collections.singletonList(
        new Keyframe<>(composition, from, to, new LinearInterpolator(), 0, null)));
  }

  @Test
  public void trimPathRunsWithItsLayerAndTellsItsListeners() {
    BaseLayer layer = new BaseLayer();
    // Start runs 0 to 50, end 100 to 60 and offset 0 to 360. At progress 0.5 they read 25, 80 and
    // 180.
    TrimPathContent trim = new TrimPathContent(layer, new ShapeTrimPath("trim",
        ShapeTrimPath.Type.SIMULTANEOUSLY, percent(0, 50), percent(100, 60), percent(0, 360)));
    int[] changes = new int[1];
    trim.addListener(() -> changes[0]++);

    // Progress is given only to the layer. The trim's three animations must be driven through it.
    layer.setProgress(0.5f);

    assertEquals(25f, trim.getStart().getValue(), 0.01f);
    assertEquals(80f, trim.getEnd().getValue(), 0.01f);
    assertEquals(180f, trim.getOffset().getValue(), 0.01f);
    assertEquals(3, changes[0]); // start, end and offset each moved once
  }

  /**
   * A property that holds one value over the whole composition, with its animation built by kind.
   */
  private static <T> AnimatableProperty<T, T> still(T value, AnimatableProperty.Kind<T, T> kind,
      AnimationComposition composition) {
    return new AnimatableProperty<>(Collections.singletonList(
        new Keyframe<>(composition, value, value, new LinearInterpolator(), 0, null)), kind);
  }

  /** The square (0,0)-(w,h) as a shape path that a fill collects. */
  private static Content rect(float w, float h) {
    Path square = new Path();
    square.addRect(0, 0, w, h, Path.Direction.CW);
    return new PathSource() {
      @Override public Path getPath() { return square; }
      @Override public String getName() { return "rect"; }
      @Override public void setContents(List<Content> before, List<Content> after) { }
    };
  }

  @Test
  public void fillsDrawTheirShapesWithTheAnimatedPaint() {
    BaseLayer layer = new BaseLayer();
    LottieDrawable drawable = new LottieDrawable(composition);
    AnimatableProperty<Integer, Integer> redToBlue = new AnimatableProperty<>(Collections.singletonList(
        new Keyframe<>(composition, Color.RED, Color.BLUE, new LinearInterpolator(), 0, null)),
        ColorKeyframeAnimation::new);
    // The fill colour runs from red to blue, with opacity held at 100.
    PathContent solid = new PathContent(drawable, layer, new ShapeFill("solid", Path.FillType.WINDING,
        redToBlue, still(100, IntegerKeyframeAnimation::new, composition)));
    solid.setContents(Collections.emptyList(), Collections.singletonList(rect(10, 10)));
    // The gradient runs black to white from (0,0) to (19,0), over a 20 × 4 rectangle.
    GradientFillContent gradient = new GradientFillContent(drawable, layer, new GradientFill("ramp",
        GradientType.Linear, Path.FillType.WINDING,
        still(new GradientColor(new float[] {0f, 1f}, new int[] {Color.BLACK, Color.WHITE}),
            GradientColorKeyframeAnimation::new, composition),
        still(100, IntegerKeyframeAnimation::new, composition),
        still(new PointF(0, 0), PointFKeyframeAnimation::new, composition),
        still(new PointF(19, 0), PointFKeyframeAnimation::new, composition)));
    gradient.setContents(Collections.emptyList(), Collections.singletonList(rect(20, 4)));
    // At progress 1 the colour animation has reached pure blue.
    layer.setProgress(1f);

    // A new ARGB bitmap starts fully transparent, so unpainted pixels read 0.
    Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    solid.draw(canvas, new Matrix(), 255);
    assertEquals(Color.BLUE, bitmap.getPixel(5, 5));
    assertEquals(0, bitmap.getPixel(15, 15)); // outside the square nothing is painted
    RectF bounds = new RectF();
    solid.getBounds(bounds, new Matrix());
    // The bounds are the 10 × 10 square grown by one unit on every side.
    assertEquals(new RectF(-1, -1, 11, 11), bounds);

    // Clearing the bitmap keeps the blue square from mixing into the gradient readings.
    bitmap.eraseColor(0);
    gradient.draw(canvas, new Matrix(), 255);
    // black at the start point, white at the end, grey half way (pixel centres sit half a unit in)
    assertTrue(Color.red(bitmap.getPixel(0, 2)) < 16);
    // The centre of pixel 9 is at 9.5, exactly half of 19, so red should be about 128 (within 16).
    assertTrue(Math.abs(Color.red(bitmap.getPixel(9, 2)) - 128) < 16);
    assertTrue(Color.red(bitmap.getPixel(19, 2)) > 240);
  }
}
