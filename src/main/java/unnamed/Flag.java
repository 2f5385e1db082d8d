/*
 * Holds a named setting with a typed default and offers static factories that pick the matching
 * subclass for Float, Integer, Long, String and Boolean values.
 */
package unnamed;

public abstract class Flag<T> {
    private static final Object LOCK;
    private static Hook sHook;
    private static int sCount;
    protected final T defaultValue;
    protected final String name;
    private T cachedValue;

    interface Hook {
    }

    static {
        LOCK = new Object();
        sHook = null;
        sCount = 0;
    }

    /**
     * name and defaultValue are final, so they are fixed for the flag's lifetime; the cached value
     * starts out empty.
     */
    protected Flag(String name, T defaultValue) {
        this.cachedValue = null;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static Flag<Float> newFloatFlag(String name, Float defaultValue) {
        return new FloatFlag(name, defaultValue);
    }

    public static Flag<Integer> newIntegerFlag(String name, Integer defaultValue) {
        return new IntegerFlag(name, defaultValue);
    }

    public static Flag<Long> newLongFlag(String name, Long defaultValue) {
        return new LongFlag(name, defaultValue);
    }

    public static Flag<String> newStringFlag(String name, String defaultValue) {
        return new StringFlag(name, defaultValue);
    }

    /**
     * Takes a primitive and boxes it with Boolean.valueOf, so this default can never be null,
     * unlike the other factories, which accept boxed values.
     */
    public static Flag<Boolean> newBooleanFlag(String name, boolean defaultValue) {
        return new BooleanFlag(name, Boolean.valueOf(defaultValue));
    }
}
