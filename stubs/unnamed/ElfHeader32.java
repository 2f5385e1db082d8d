// Stand-in for the 32-bit ELF header reader of the native-library loader flattened into package
// unnamed: the ELF32 file header (program and section table offsets, entry sizes and counts).
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfHeader32 extends ElfFile.ElfHeader {
    private final ElfReader reader;

    public ElfHeader32(boolean bigEndian, ElfReader reader) throws IOException {
        this.bigEndian = bigEndian;
        this.reader = reader;
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        type = reader.readUnsignedShort(buffer, 0x10);
        segmentTableOffset = reader.readUnsignedInt(buffer, 0x1C);
        sectionTableOffset = reader.readUnsignedInt(buffer, 0x20);
        segmentEntrySize = reader.readUnsignedShort(buffer, 0x2A);
        segmentCount = reader.readUnsignedShort(buffer, 0x2C);
        sectionEntrySize = reader.readUnsignedShort(buffer, 0x2E);
        sectionCount = reader.readUnsignedShort(buffer, 0x30);
    }

    @Override
    public ElfFile.ElfSegment getSegment(long index) throws IOException {
        return new ElfSegment32(reader, this, index);
    }

    @Override
    public ElfFile.ElfSectionHeader getSectionHeader(int index) throws IOException {
        return new ElfSectionHeader32(reader, this, index);
    }

    @Override
    public ElfFile.ElfDynamicEntry getDynamicEntry(long tableOffset, int index) throws IOException {
        return new ElfDynamicEntry32(reader, this, tableOffset, index);
    }
}
