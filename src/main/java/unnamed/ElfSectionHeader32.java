/*
 * Fills only the info field of a 32-bit section header: the 4-byte unsigned value at 0x1C into the
 * entry, which starts at sectionTableOffset + sectionEntrySize × position.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfSectionHeader32 extends ElfFile.ElfSectionHeader {
    public ElfSectionHeader32(ElfReader reader, ElfFile.ElfHeader header, int position) throws IOException {
        super();

        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        long pos = header.sectionTableOffset + header.sectionEntrySize * position;
        this.info = reader.readUnsignedInt(buffer, pos + 0x1C);
    }
}
