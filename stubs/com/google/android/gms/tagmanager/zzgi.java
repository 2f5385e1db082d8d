package com.google.android.gms.tagmanager;

/**
 * Stand-in for the typed number of the tag-manager library that ValueUtil converts: a number that
 * is either a 64-bit integer or a double. a() tells a double, b() a 64-bit integer, a(long) makes
 * an integer one.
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

    public static zzgi a(long value) {
        return new zzgi(value, value, false);
    }

    public boolean a() {
        return isDouble;
    }

    public boolean b() {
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
