/*
 * Loads one 32-bit segment entry found at segmentTableOffset + segmentEntrySize × position. It
 * reads type, offset, vaddr and memsz as 4-byte unsigned values at 0x00, 0x04, 0x08 and 0x14, in
 * the header's byte order. For example, table 0x34, entry size 32 and position 2 give 0x74.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfSegment32 extends ElfFile.ElfSegment {
    public ElfSegment32(ElfReader reader, ElfFile.ElfHeader header, long position) throws IOException {
        super();

        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long pos = header.segmentTableOffset + header.segmentEntrySize * position;

        this.type = reader.readUnsignedInt(buffer, pos + 0x00);
        this.offset = reader.readUnsignedInt(buffer, pos + 0x04);
        this.vaddr = reader.readUnsignedInt(buffer, pos + 0x08);
        this.memsz = reader.readUnsignedInt(buffer, pos + 0x14);
    }

}
