// Stand-in for fm.audio.Buffer of the WebRTC SDK (not in the first commit): a slice of 16-bit PCM bytes that
// fm.audio.AndroidCapturer hands out and fm.audio.AndroidRenderer takes, written from those callers.
package fm.audio;

public class Buffer
{
    private byte[] data;
    private int index;
    private int length;
    private boolean resetTimestamp;

    public byte[] getData() { return data; }
    public void setData(byte[] value) { data = value; }
    public int getIndex() { return index; }
    public void setIndex(int value) { index = value; }
    public int getLength() { return length; }
    public void setLength(int value) { length = value; }
    public boolean getResetTimestamp() { return resetTimestamp; }
    public void setResetTimestamp(boolean value) { resetTimestamp = value; }
}
