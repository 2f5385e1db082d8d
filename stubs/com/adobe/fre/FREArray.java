// Stand-in for the Adobe AIR runtime's com.adobe.fre.FREArray (the host that loads the native extension).
package com.adobe.fre;

import java.util.ArrayList;
import java.util.List;

/** An ActionScript Array; setting an index past the end grows it, as in ActionScript. */
public class FREArray extends FREObject
{
    private final List<FREObject> items = new ArrayList<FREObject>();

    private FREArray(int length)
    {
        super(null);
        for (int i = 0; i < length; i++) items.add(null);
    }

    public static FREArray newArray(int numElements) { return new FREArray(numElements); }

    public long getLength() { return items.size(); }

    public FREObject getObjectAt(long index) { return index < items.size() ? items.get((int)index) : null; }

    public void setObjectAt(long index, FREObject value)
    {
        while (items.size() <= index) items.add(null);
        items.set((int)index, value);
    }
}
