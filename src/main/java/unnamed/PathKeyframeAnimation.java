/*
 * Animates a point along the path stored in each keyframe, turning the keyframe's progress
 * fraction into a position at that fraction of the path's length. The result is written into one
 * shared PointF, so each call overwrites the point returned by the previous call.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathKeyframeAnimation extends KeyframeAnimation<PointF> {

  public PathKeyframeAnimation(List<? extends Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
    return getPointValue(keyframe, keyframeProgress);
  }

  private final PointF point = new PointF();
  private final float[] pointBuffer = new float[2];
  private PathKeyframe lastPath;
  private PathMeasure pathMeasure;

  public PointF getPointValue(Keyframe<PointF> keyframe, float progress) {
    PathKeyframe pathKeyframe = (PathKeyframe) keyframe;

    Path path = pathKeyframe.getPath();
    if (path == null) {
      return keyframe.endValue;
    }

    // A new PathMeasure is built only when the keyframe changes, so repeated frames within one
    // keyframe reuse the measured length.
    if (lastPath != pathKeyframe) {
      pathMeasure = new PathMeasure(path, false);
      lastPath = pathKeyframe;
    }

    // Progress is scaled by the path length, so a path 200 long at progress 0.25 yields the point
    // 50 along it; passing null skips the tangent.
    pathMeasure.getPosTan(pathMeasure.getLength() * progress, pointBuffer, null);

    point.set(pointBuffer[0], pointBuffer[1]);
    return point;
  }
}
