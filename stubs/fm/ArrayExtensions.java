// Stand-in for fm.ArrayExtensions of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public class ArrayExtensions
{
    public static int getLength(Object[] array) { return array.length; }
    public static int getLength(byte[] array) { return array.length; }
    public static int getLength(short[] array) { return array.length; }
    public static int getLength(int[] array) { return array.length; }
    public static int getLength(long[] array) { return array.length; }
    public static int getLength(char[] array) { return array.length; }
    public static int getLength(float[] array) { return array.length; }
    public static int getLength(double[] array) { return array.length; }
    public static int getLength(boolean[] array) { return array.length; }
}
