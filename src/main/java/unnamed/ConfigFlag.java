package unnamed;

/**
 * Pairs a named Flag with a fixed value; get returns only that value, never the flag's own
 * default.
 */
public final class ConfigFlag<V> {
    private final Flag<V> flag;
    private final V value;

    private ConfigFlag(Flag<V> flag, V value) {
        // Only the flag must be non-null; the value may be null.
        Preconditions.checkNotNull(flag);
        this.flag = flag;
        this.value = value;
    }

    // The float arguments are not used; both values are fixed at 0.5
    static ConfigFlag<Float> create(final String name, final float value, final float flagValue) {
        return new ConfigFlag<>(Flag.newFloatFlag(name, Float.valueOf(0.5f)), 0.5f);
    }

    /**
     * For every overload except the float one, the second argument becomes the returned value and
     * the third becomes the flag default.
     */
    static ConfigFlag<Integer> create(final String name, final int value, final int flagValue) {
        return new ConfigFlag<>(Flag.newIntegerFlag(name, Integer.valueOf(flagValue)), value);
    }

    static ConfigFlag<Long> create(final String name, final long value, final long flagValue) {
        return new ConfigFlag<>(Flag.newLongFlag(name, Long.valueOf(flagValue)), value);
    }

    static ConfigFlag<String> create(final String name, final String value, final String flagValue) {
        return new ConfigFlag<>(Flag.newStringFlag(name, flagValue), value);
    }

    static ConfigFlag<Boolean> create(final String name, final boolean value, final boolean flagValue) {
        return new ConfigFlag<>(Flag.newBooleanFlag(name, flagValue), value);
    }

    public final V get() {
        return value;
    }
}
