// Stand-in for fm.FileStream of the WebRTC SDK (not in the first commit): little-endian writes to an fm.File, in
// sequence or at a position, written from its caller fm.icelink.webrtc.IvfVideoRecorder (IVF is little-endian).
package fm;

public class FileStream
{
    private final File file;

    public FileStream(File file)
    {
        this.file = file;
    }

    private static byte[] littleEndian(long value, int bytes)
    {
        byte[] b = new byte[bytes];
        for (int i = 0; i < bytes; i++) b[i] = (byte)(value >>> (8 * i));
        return b;
    }

    public boolean write(byte[] bytes) { return file.write(bytes, 0, bytes.length); }
    public boolean write16(int value) { return write(littleEndian(value, 2)); }
    public boolean write32(int value) { return write(littleEndian(value, 4)); }
    public boolean write64(long value) { return write(littleEndian(value, 8)); }
    public boolean write16To(int position, int value) { return file.writeTo(position, littleEndian(value, 2), 0, 2); }
    public boolean write32To(int position, int value) { return file.writeTo(position, littleEndian(value, 4), 0, 4); }
}
