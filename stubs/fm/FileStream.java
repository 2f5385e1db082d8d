// Stand-in for fm.FileStream of the WebRTC SDK (not in the first commit): integer writes to an fm.File, in sequence
// or at a position, big-endian unless set little-endian (IvfVideoRecorder sets it: IVF is little-endian).
package fm;

public class FileStream
{
    private final File file;
    private boolean littleEndian;

    public FileStream(File file)
    {
        this.file = file;
    }

    public void setLittleEndian(boolean value) { littleEndian = value; }

    private byte[] bytes(long value, int count)
    {
        byte[] b = new byte[count];
        for (int i = 0; i < count; i++) b[littleEndian ? i : count - 1 - i] = (byte)(value >>> (8 * i));
        return b;
    }

    public boolean write(byte[] bytes) { return file.write(bytes, 0, bytes.length); }
    public boolean write16(int value) { return write(bytes(value, 2)); }
    public boolean write32(int value) { return write(bytes(value, 4)); }
    public boolean write64(long value) { return write(bytes(value, 8)); }
    public boolean write16To(int position, int value) { return file.writeTo(position, bytes(value, 2), 0, 2); }
    public boolean write32To(int position, int value) { return file.writeTo(position, bytes(value, 4), 0, 4); }
}
