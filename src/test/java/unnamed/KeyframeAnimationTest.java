package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.PointF;
import android.view.animation.LinearInterpolator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // paths are measured for real
public class KeyframeAnimationTest {
  // 60 frames at 30 fps, points scaled by 2
  private final AnimationComposition composition = new AnimationComposition(0, 60, 30, 2f);
  private final AnimatableValue.Factory<PointF> points = (value, scale) -> {
    JSONArray array = (JSONArray) value;
    return new PointF((float) array.optDouble(0) * scale, (float) array.optDouble(1) * scale);
  };

  private Keyframe<Integer> opacity(int from, int to, float startFrame, Float endFrame) {
    return new Keyframe<>(composition, from, to, new LinearInterpolator(), startFrame, endFrame);
  }

  @Test
  public void compositionRunsItsKeyframeAnimations() throws Exception {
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
    alpha.setProgress(0.75f);
    assertEquals(2, changes[0]);
  }

  @Test
  public void pointAnimationInterpolatesEachAxis() {
    Keyframe<PointF> kf = new Keyframe<>(composition, new PointF(10, 0), new PointF(30, -8),
        new LinearInterpolator(), 0, null);
    PointFKeyframeAnimation anim = new PointFKeyframeAnimation(Collections.singletonList(kf));
    anim.setProgress(0.25f);
    PointF p = (PointF) anim.getValue();
    assertEquals(15f, p.x, 0.001f);
    assertEquals(-2f, p.y, 0.001f);
  }

  @Test
  public void keyframeWithoutPathHoldsItsEndValue() throws Exception {
    PathKeyframe still = PathKeyframe.Parser.parse(
        new JSONObject("{\"t\":0,\"s\":[5,5],\"e\":[5,5]}"), composition, points);
    assertNull(still.getPath());
    List<PathKeyframe> frames = Collections.singletonList(still);
    PathKeyframeAnimation anim = new PathKeyframeAnimation(frames);
    anim.setProgress(0.5f);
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
    TrimPathContent trim = new TrimPathContent(layer, new ShapeTrimPath("trim",
        ShapeTrimPath.Type.SIMULTANEOUSLY, percent(0, 50), percent(100, 60), percent(0, 360)));
    int[] changes = new int[1];
    trim.addListener(() -> changes[0]++);

    layer.setProgress(0.5f);

    assertEquals(25f, trim.getStart().getValue(), 0.01f);
    assertEquals(80f, trim.getEnd().getValue(), 0.01f);
    assertEquals(180f, trim.getOffset().getValue(), 0.01f);
    assertEquals(3, changes[0]); // start, end and offset each moved once
  }
}
