/*
 * Animates a PointF by linear interpolation between a keyframe's start and end points; getValue
 * overrides the base hook and forwards to interpolateValue.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

import app.strings.NativeBridge;

public class PointFKeyframeAnimation extends KeyframeAnimation {

  /**
   * One PointF is reused by every call, so each returned point is overwritten by the next call;
   * callers that keep it must copy it.
   */
  private final PointF tempPoint = new PointF();

  public PointFKeyframeAnimation(List keyframes) {
    super(keyframes);
  }

  @Override public Object getValue(Keyframe keyframe, float keyframeProgress) {
    return interpolateValue(keyframe, keyframeProgress);
  }

  public PointF interpolateValue(Keyframe<PointF> keyframe, float keyframeProgress) {
    // Both end points are required; either one missing throws.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException(NativeBridge.lookupString(1609));
    }

    PointF startPoint = keyframe.startValue;
    PointF endPoint = keyframe.endValue;

    // E.g. start (0, 0), end (10, 20) and progress 0.25 give (2.5, 5).
    tempPoint.set(
        startPoint.x + (endPoint.x - startPoint.x) * keyframeProgress,
        startPoint.y + (endPoint.y - startPoint.y) * keyframeProgress);

    return tempPoint;
  }
}
