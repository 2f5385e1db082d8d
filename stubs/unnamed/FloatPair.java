// Stand-in for a two-float safe-parcelable of Google Play services' maps library (a panorama
// orientation: tilt and bearing), flattened into package unnamed under this name; FloatPairCreator
// reads it.
package unnamed;

public final class FloatPair {
    public final float first;
    public final float second;

    public FloatPair(float first, float second) {
        this.first = first;
        this.second = second;
    }
}
