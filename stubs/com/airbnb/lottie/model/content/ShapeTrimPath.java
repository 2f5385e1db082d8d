// Stand-in for Lottie's ShapeTrimPath (no lottie is served): the model of a trim path, the part
// of a shape's paths that is drawn.
package com.airbnb.lottie.model.content;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

public class ShapeTrimPath {
    public enum Type {
        SIMULTANEOUSLY, INDIVIDUALLY
    }

    private final String name;
    private final Type type;
    private final AnimatableFloatValue start;
    private final AnimatableFloatValue end;
    private final AnimatableFloatValue offset;

    public ShapeTrimPath(String name, Type type, AnimatableFloatValue start, AnimatableFloatValue end,
                         AnimatableFloatValue offset) {
        this.name = name;
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
    }

    /** The name. */
    public String getName() {
        return name;
    }

    /** How the trim applies to several paths. */
    public Type getType() {
        return type;
    }

    /** Where the drawn part ends, in percent. */
    public AnimatableFloatValue getEnd() {
        return end;
    }

    /** Where the drawn part starts, in percent. */
    public AnimatableFloatValue getStart() {
        return start;
    }

    /** How far start and end are turned, in degrees. */
    public AnimatableFloatValue getOffset() {
        return offset;
    }
}
