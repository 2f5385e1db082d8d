package com.google.android.gms.tagmanager;

/**
 * Stand-in for the typed number of the tag-manager library that ValueUtil converts: a number that
 * is either a 64-bit integer or a double. isDouble() tells a double, isInt64() a 64-bit integer,
 * numberWithInt64(long) makes an integer one.
 */
public final class zzgi extends Number {

    private final long longValue;
    private final double doubleValue;
    private final boolean isDouble;

    private zzgi(long longValue, double doubleValue, boolean isDouble) {
        this.longValue = longValue;
        this.doubleValue = doubleValue;
        this.isDouble = isDouble;
    }

    public static zzgi numberWithInt64(long value) {
        return new zzgi(value, value, false);
    }

    public boolean isDouble() {
        return isDouble;
    }

    public boolean isInt64() {
        return !isDouble;
    }

    @Override
    public int intValue() {
        return isDouble ? (int) doubleValue : (int) longValue;
    }

    @Override
    public long longValue() {
        return isDouble ? (long) doubleValue : longValue;
    }

    @Override
    public float floatValue() {
        return isDouble ? (float) doubleValue : (float) longValue;
    }

    @Override
    public double doubleValue() {
        return isDouble ? doubleValue : (double) longValue;
    }

    @Override
    public String toString() {
        return isDouble ? Double.toString(doubleValue) : Long.toString(longValue);
    }
}
