package unnamed;

/**
 * Stand-in for the tag-manager library's record of one function call: its arguments and its result.
 */
public interface ArgumentScope {
    ChildScope forArgument(String key);

    void setResult(Value result);
}
