package unnamed;

/**
 * Stand-in for the library's supplier of one string value, which StringPair implements.
 */
public interface ValueSource {
    String get();
}
