// Stand-in for Lottie's GradientFill model, flattened into package unnamed: a linear or radial
// gradient fill with animated colors, opacity (0 to 100) and start and end points.
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.model.content.GradientType;

public class GradientFill {
    private final String name;
    private final GradientType gradientType;
    private final Path.FillType fillType;
    private final AnimatableProperty<GradientColor, GradientColor> gradientColor;
    private final AnimatableProperty<Integer, Integer> opacity;
    private final AnimatableProperty<PointF, PointF> startPoint;
    private final AnimatableProperty<PointF, PointF> endPoint;

    public GradientFill(String name, GradientType gradientType, Path.FillType fillType,
                        AnimatableProperty<GradientColor, GradientColor> gradientColor,
                        AnimatableProperty<Integer, Integer> opacity,
                        AnimatableProperty<PointF, PointF> startPoint, AnimatableProperty<PointF, PointF> endPoint) {
        this.name = name;
        this.gradientType = gradientType;
        this.fillType = fillType;
        this.gradientColor = gradientColor;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    public String getName() {
        return name;
    }

    public GradientType getGradientType() {
        return gradientType;
    }

    public Path.FillType getFillType() {
        return fillType;
    }

    public AnimatableProperty<GradientColor, GradientColor> getGradientColor() {
        return gradientColor;
    }

    public AnimatableProperty<Integer, Integer> getOpacity() {
        return opacity;
    }

    public AnimatableProperty<PointF, PointF> getStartPoint() {
        return startPoint;
    }

    public AnimatableProperty<PointF, PointF> getEndPoint() {
        return endPoint;
    }
}
