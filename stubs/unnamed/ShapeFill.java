// Stand-in for Lottie's ShapeFill model, flattened into package unnamed: a solid fill, its color and
// opacity (0 to 100) animated.
package unnamed;

import android.graphics.Path;

public class ShapeFill {
    private final String name;
    private final Path.FillType fillType;
    private final AnimatableProperty<Integer, Integer> color;
    private final AnimatableProperty<Integer, Integer> opacity;

    public ShapeFill(String name, Path.FillType fillType, AnimatableProperty<Integer, Integer> color,
                     AnimatableProperty<Integer, Integer> opacity) {
        this.name = name;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
    }

    public String getName() {
        return name;
    }

    public Path.FillType getFillType() {
        return fillType;
    }

    public AnimatableProperty<Integer, Integer> getColor() {
        return color;
    }

    public AnimatableProperty<Integer, Integer> getOpacity() {
        return opacity;
    }
}
