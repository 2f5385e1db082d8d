/*
 * Fills only the info field of a 64-bit section header: a 4-byte unsigned value at 0x2C into the
 * entry at sectionTableOffset + sectionEntrySize × position, read in the header's byte order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfSectionHeader64 extends ElfFile.ElfSectionHeader {

    public ElfSectionHeader64(ElfReader reader, ElfFile.ElfHeader header, int position) throws IOException {
        super();

        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        long pos = header.sectionTableOffset + header.sectionEntrySize * position;
        this.info = reader.readUnsignedInt(buffer, pos + 0x2C);
    }
}
