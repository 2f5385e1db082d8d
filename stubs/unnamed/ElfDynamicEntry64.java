// Stand-in for the 64-bit dynamic-table entry reader of the native-library loader flattened into
// package unnamed: d_tag and d_val, 8 bytes each.
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfDynamicEntry64 extends ElfFile.ElfDynamicEntry {
    public ElfDynamicEntry64(ElfReader reader, ElfFile.ElfHeader header, long tableOffset, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long pos = tableOffset + index * 16L;
        tag = reader.readLong(buffer, pos);
        value = reader.readLong(buffer, pos + 8);
    }
}
