// Stand-in for the ELF model of the native-library loader flattened into package unnamed (the
// library's own header, segment, section and dynamic-entry types): the fields ElfReader and the
// segment and section readers fill in and read.
package unnamed;

import java.io.IOException;

public interface ElfFile {
    abstract class ElfHeader {
        public boolean bigEndian;
        public int type;
        public long segmentTableOffset;
        public long sectionTableOffset;
        public int segmentEntrySize;
        public int segmentCount;
        public int sectionEntrySize;
        public int sectionCount;

        public abstract ElfSegment getSegment(long index) throws IOException;

        public abstract ElfSectionHeader getSectionHeader(int index) throws IOException;

        public abstract ElfDynamicEntry getDynamicEntry(long tableOffset, int index) throws IOException;
    }

    abstract class ElfSegment {
        public long type;
        public long offset;
        public long vaddr;
        public long memsz;
    }

    abstract class ElfSectionHeader {
        public long info;
    }

    abstract class ElfDynamicEntry {
        public long tag;
        public long value;
    }
}
