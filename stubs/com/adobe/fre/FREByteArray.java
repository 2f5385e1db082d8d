// Stand-in for the Adobe AIR runtime's com.adobe.fre.FREByteArray (the host that loads the native extension):
// an ActionScript ByteArray, whose "length" property sizes it, read and written through getBytes() between
// acquire() and release().
package com.adobe.fre;

import java.nio.ByteBuffer;

public class FREByteArray extends FREObject
{
    private byte[] data = new byte[0];
    private ByteBuffer acquired;

    private FREByteArray()
    {
        super(null);
    }

    public static FREByteArray newByteArray() { return new FREByteArray(); }

    @Override
    public void setProperty(String name, FREObject value)
    {
        if ("length".equals(name))
        {
            data = java.util.Arrays.copyOf(data, value.getAsInt());
        }
        else
        {
            super.setProperty(name, value);
        }
    }

    public long getLength() { return data.length; }

    public void acquire() { acquired = ByteBuffer.wrap(data); }

    /** Only valid between acquire() and release(), as in AIR. */
    public ByteBuffer getBytes()
    {
        if (acquired == null) throw new IllegalStateException("not acquired");
        return acquired;
    }

    public void release() { acquired = null; }
}
