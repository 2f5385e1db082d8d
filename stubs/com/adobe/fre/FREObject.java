// Stand-in for the Adobe AIR runtime's com.adobe.fre.FREObject (the host that loads the native extension):
// an ActionScript value held as the Java value it converts to, with its named properties.
package com.adobe.fre;

import java.util.HashMap;
import java.util.Map;

public class FREObject
{
    private final Object value;
    private final Map<String, FREObject> properties = new HashMap<String, FREObject>();

    FREObject(Object value)
    {
        this.value = value;
    }

    public static FREObject newObject(int value) { return new FREObject(value); }
    public static FREObject newObject(double value) { return new FREObject(value); }
    public static FREObject newObject(boolean value) { return new FREObject(value); }
    public static FREObject newObject(String value) { return new FREObject(value); }

    /** An ActionScript value of another type than the one asked for throws, as in AIR. */
    public int getAsInt() { return ((Number)value).intValue(); }
    /**
     * A value of another type throws ClassCastException in this stub, where AIR throws
     * FRETypeMismatchException.
     */
    public double getAsDouble() { return ((Number)value).doubleValue(); }
    public boolean getAsBool() { return (Boolean)value; }
    public String getAsString() { return (String)value; }

    public FREObject getProperty(String name) { return properties.get(name); }

    public void setProperty(String name, FREObject value)
    {
        properties.put(name, value);
    }
}
