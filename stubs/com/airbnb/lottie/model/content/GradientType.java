// Stand-in for Lottie's GradientType: served lottie versions name it so, but serving it would bring
// their ShapeTrimPath and LottieAnimationView, whose names differ from the app's calls.
package com.airbnb.lottie.model.content;

public enum GradientType {
    Linear, Radial
}
