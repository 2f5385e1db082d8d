/*
 * Keyframe animation whose values are integers, produced by interpolating between a keyframe's
 * start and end values.
 */
package unnamed;

import java.util.List;

import static app.strings.NativeBridge.decode;

public class IntegerKeyframeAnimation extends KeyframeAnimation {

  public IntegerKeyframeAnimation(List keyframes) {
    super(keyframes);
  }

  @Override
  Object getValue(Keyframe keyframe, float keyframeProgress) {
    // Delegates to interpolateInteger, which rejects keyframes lacking either endpoint.
    return interpolateInteger(keyframe, keyframeProgress);
  }

  Integer interpolateInteger(Keyframe<Integer> keyframe, float progress) {
    // Both endpoints are needed because the value is blended between them by the progress
    // fraction.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException(decode(1563));
    }
    return MiscUtils.lerp(keyframe.startValue, keyframe.endValue, progress);
  }
}
