/*
 * Loads one 64-bit segment entry at segmentTableOffset + segmentEntrySize × position. Type is a
 * 4-byte unsigned value at 0x00; offset, vaddr and memsz are 8-byte values at 0x08, 0x10 and 0x28,
 * all in the header's byte order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfSegment64 extends ElfFile.ElfSegment {
    public ElfSegment64(ElfReader reader, ElfFile.ElfHeader header, long position) throws IOException {
        super();

        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long pos = header.segmentTableOffset + header.segmentEntrySize * position;

        this.type = reader.readUnsignedInt(buffer, pos + 0x00);
        this.offset = reader.readLong(buffer, pos + 0x08);
        this.vaddr = reader.readLong(buffer, pos + 0x10);
        this.memsz = reader.readLong(buffer, pos + 0x28);
    }

}
