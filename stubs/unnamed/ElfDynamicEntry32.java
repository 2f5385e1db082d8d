// Stand-in for the 32-bit dynamic-table entry reader of the native-library loader flattened into
// package unnamed: d_tag and d_val, 4 bytes each.
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfDynamicEntry32 extends ElfFile.ElfDynamicEntry {
    public ElfDynamicEntry32(ElfReader reader, ElfFile.ElfHeader header, long tableOffset, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long pos = tableOffset + index * 8L;
        tag = reader.readUnsignedInt(buffer, pos);
        value = reader.readUnsignedInt(buffer, pos + 4);
    }
}
