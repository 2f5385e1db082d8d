/*
 * Reads a file's ELF structures through a FileChannel to collect the strings its dynamic table
 * lists under tag 1. readHeader checks the magic and picks a 32- or 64-bit header from the byte at
 * 0x04. readNeededLibraries walks the header's segments to find the type-2 one, reads its entries,
 * and maps the string-table address to a file offset so each name can be read. Every read goes
 * through readFully, which does positional reads into a caller-supplied buffer. The segment and
 * section classes reuse the same unsigned-read helpers.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.strings.NativeBridge;

public class ElfReader implements Closeable, ElfFile {
    /**
     * One channel serves every read. Positional reads leave its position unchanged, and close
     * releases it.
     */
    private final FileChannel channel;
    private final int MAGIC = 0x464C457F;

    /**
     * Rejects a null or nonexistent file with IllegalArgumentException before opening. A file that
     * disappears in between still surfaces as FileNotFoundException.
     */
    public ElfReader(File file) throws FileNotFoundException {
        if(file == null || !file.exists())
            throw new IllegalArgumentException(NativeBridge.getString(11520));
        channel = new FileInputStream(file).getChannel();
    }

    /**
     * Maps a virtual address to a file offset through the first type-1 segment, among the first
     * count, whose range vaddr..vaddr+memsz contains it. For example, vaddr 0x1000, offset 0x800
     * and address 0x1500 give 0x1500 − 0x1000 + 0x800 = 0xD00. Throws IllegalStateException when
     * no segment matches.
     */
    private long findFileOffset(ElfHeader header, long count, long address) throws IOException {
        for(long i=0; i<count; i++) {
            ElfSegment segment = header.getSegment(i);
            if(segment.type != 1)
                continue;

            if(segment.vaddr <= address && address <= segment.vaddr + segment.memsz)
                return address - segment.vaddr + segment.offset;
        }

        throw new IllegalStateException(NativeBridge.getString(11521));
    }

    /**
     * Reads one byte per readFully call until a zero byte. Each byte becomes the char with the
     * same code, so 0xE9 becomes U+00E9 rather than being decoded as UTF-8.
     */
    protected String readString(ByteBuffer buffer, long offset) throws IOException {
        StringBuilder sb = new StringBuilder();

        while(true) {
            short singleChar = readUnsignedByte(buffer, offset++);
            if(singleChar == 0) break;
            sb.append( (char) singleChar);
        }

        return sb.toString();
    }

    /**
     * Inspects fixed positions at the start of the file: the magic as a little-endian int at 0,
     * the word size at 0x04 (1 selects the 32-bit header, 2 the 64-bit one), and the byte order at
     * 0x05, where 2 means big-endian. Any other word size throws IllegalStateException.
     */
    public  ElfHeader readHeader() throws IOException {
        channel.position(0);
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        // check magic
        if(readUnsignedInt(buffer, 0x00) != MAGIC)
            throw new IllegalArgumentException(NativeBridge.getString(11522));

        short bits = readUnsignedByte(buffer, 0x04);
        boolean bigEndian = readUnsignedByte(buffer, 0x05) == 2;

        if(bits == 1)
            return new ElfHeader32(bigEndian, this);
        else if(bits == 2)
            return new ElfHeader64(bigEndian, this);

        throw new IllegalStateException(NativeBridge.getString(11523));
    }

    /**
     * Precondition: count must not exceed the buffer's capacity, or setting the limit throws. Each
     * channel read appends at the buffer's current position, so short reads accumulate until count
     * bytes arrive; EOFException is thrown if the file ends first. Resetting the position to 0
     * lets the caller's get start at the first byte.
     */
    protected void readFully(ByteBuffer buffer, long offset, int count) throws IOException {
        ((Buffer) buffer).position(0);
        ((Buffer) buffer).limit(count);

        for(long read=0; read<count; ) {
            int amount = channel.read(buffer, offset + read);
            if(amount == -1) throw new EOFException();

            read += amount;
        }

        ((Buffer) buffer).position(0);
    }

    /**
     * Returns the 8 bytes as a signed long in the buffer's byte order, with no unsigned masking,
     * unlike the narrower readers.
     */
    protected long readLong(ByteBuffer buffer, long offset) throws IOException {
        readFully(buffer, offset, 8);
        return buffer.getLong();
    }

    /**
     * All dynamic entries are read before any string, because the tag-5 entry may come after the
     * tag-1 entries.
     */
    public List<String> readNeededLibraries() throws IOException {
        channel.position(0);

        List<String> needed = new ArrayList<String>();

        ElfHeader header = readHeader();
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // find dynamic segment; a count of 0xFFFF means the count is taken from the first entry
        long segmentType1s = header.segmentCount == 0xFFFF ? header.getSegment(0).type : header.segmentCount;
        // A dynamic offset of 0 doubles as "no type-2 segment found".
        long dynamic = 0;
        for(long i=0; i<segmentType1s; i++) {
            ElfSegment segment = header.getSegment(i);
            if(segment.type == 2) {
                dynamic = segment.offset;
                break;
            }
        }

        // Returns an unmodifiable empty list when nothing is found; otherwise the result is a
        // plain ArrayList.
        if(dynamic == 0)
            return Collections.unmodifiableList(needed);

        // read dynamic table
        List<Long> neededOffsets = new ArrayList<Long>();
        long strtab = 0;
        // Walks entries by index until tag 0. Tag-1 values are string-table offsets, tag 5 gives
        // strtab as a virtual address, and other tags are skipped.
        for(int i=0; ; i++) {
            ElfDynamicEntry entry = header.getDynamicEntry(dynamic, i);
            if(entry.tag == 1)
                neededOffsets.add(entry.value);
            else if(entry.tag == 5)
                strtab = entry.value;
            else if(entry.tag == 0)
                break;
        }

        // Throws whenever no tag-5 entry was seen, even when there are no tag-1 entries at all.
        if(strtab == 0)
            throw new IllegalStateException(NativeBridge.getString(11524));

        // read strtab
        long strtabAddress = findFileOffset(header, segmentType1s, strtab);

        // Each name sits at the converted strtab offset plus its tag-1 value, for example 0x2000 +
        // 0x15 = 0x2015.
        for(long value: neededOffsets)
            needed.add(readString(buffer, strtabAddress + value));

        return needed;
    }

    /**
     * Masks to the low 32 bits, so a stored 0xFFFFFFFF comes back as 4294967295 rather than −1.
     */
    protected long readUnsignedInt(ByteBuffer buffer, long offset) throws IOException {
        readFully(buffer, offset, 4);
        return buffer.getInt() & 0xffffffffl;
    }

    @Override
    public void close() throws IOException {
        channel.close();
    }

    /**
     * Masks to 16 bits, so 0xFFFF reads as 65535.
     */
    protected int readUnsignedShort(ByteBuffer buffer, long offset) throws IOException {
        readFully(buffer, offset, 2);
        return buffer.getShort() & 0xffff;
    }

    /**
     * Masks to 8 bits and returns the result in a short, so 0xFF reads as 255.
     */
    protected short readUnsignedByte(ByteBuffer buffer, long offset) throws IOException {
        readFully(buffer, offset, 1);
        return (short) (buffer.get() & 0xff);
    }
}
