package unnamed;

/**
 * Holds two strings; only the second one is exposed.
 */
public final class StringPair implements ValueSource {
  /**
   * Kept only; get() never returns it.
   */
  private final String first;

  public StringPair(String first, String second) {
    this.first = first;
    this.second = second;
  }

  private final String second;

  @Override
  public final String get() {
    return second;
  }
}
