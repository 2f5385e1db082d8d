package unnamed;

/**
 * The app's styleable ids under the name StyleAttrs that the badge views and Bubble use: the ids are
 * AppResources'.
 */
public final class StyleAttrs {

    private StyleAttrs() {
    }

    /**
     * Extending the class makes AppResources.styleable's static ids reachable as
     * StyleAttrs.Styleable.
     */
    public static final class Styleable extends AppResources.styleable {
    }
}
