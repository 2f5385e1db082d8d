// Stand-in for Google Play services' DataBuffer, flattened into package unnamed: a buffer of
// results that the app iterates (DataBufferIterable); it calls none of its own members.
package unnamed;

public interface DataBuffer {
}
