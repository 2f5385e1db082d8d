package unnamed;

/**
 * Stand-in for the tag-manager library's evaluation result: a value and whether it may be cached.
 */
public final class EvaluationResult<T> {
    private final T value;
    private final boolean cacheable;

    public EvaluationResult(T value, boolean cacheable) {
        this.value = value;
        this.cacheable = cacheable;
    }

    public T getValue() {
        return value;
    }

    public boolean isCacheable() {
        return cacheable;
    }
}
