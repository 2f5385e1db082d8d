// Stand-in for fm.ByteOutputStream of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

import java.io.ByteArrayOutputStream;

public class ByteOutputStream extends ByteArrayOutputStream
{
    public void writeBuffer(byte[] buffer) { write(buffer, 0, buffer.length); }
    public byte[] toArray() { return toByteArray(); }
}
