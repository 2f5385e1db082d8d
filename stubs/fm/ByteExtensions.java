// Stand-in for fm.ByteExtensions of the WebRTC SDK (not in the first commit): the decimal text of a byte value
// such as an RTP payload type (the remote providers key their codecs by it). Takes int so that a byte or an
// int payload type both fit.
package fm;

public class ByteExtensions
{
    public static String toString(int value)
    {
        return Integer.toString(value);
    }
}
