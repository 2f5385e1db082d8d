// Stand-in for the 64-bit ELF header reader of the native-library loader flattened into package
// unnamed: the ELF64 file header (program and section table offsets, entry sizes and counts).
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfHeader64 extends ElfFile.ElfHeader {
    private final ElfReader reader;

    public ElfHeader64(boolean bigEndian, ElfReader reader) throws IOException {
        this.bigEndian = bigEndian;
        this.reader = reader;
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        type = reader.readUnsignedShort(buffer, 0x10);
        segmentTableOffset = reader.readLong(buffer, 0x20);
        sectionTableOffset = reader.readLong(buffer, 0x28);
        segmentEntrySize = reader.readUnsignedShort(buffer, 0x36);
        segmentCount = reader.readUnsignedShort(buffer, 0x38);
        sectionEntrySize = reader.readUnsignedShort(buffer, 0x3A);
        sectionCount = reader.readUnsignedShort(buffer, 0x3C);
    }

    @Override
    public ElfFile.ElfSegment getSegment(long index) throws IOException {
        return new ElfSegment64(reader, this, index);
    }

    @Override
    public ElfFile.ElfSectionHeader getSectionHeader(int index) throws IOException {
        return new ElfSectionHeader64(reader, this, index);
    }

    @Override
    public ElfFile.ElfDynamicEntry getDynamicEntry(long tableOffset, int index) throws IOException {
        return new ElfDynamicEntry64(reader, this, tableOffset, index);
    }
}
