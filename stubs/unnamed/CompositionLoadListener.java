// Stand-in for Lottie's OnCompositionLoadedListener, flattened into package unnamed under this name:
// told when a composition has been read.
package unnamed;

public interface CompositionLoadListener {
    void onCompositionLoaded(AnimationComposition composition);
}
