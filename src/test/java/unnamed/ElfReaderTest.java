package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ElfReaderTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void readsTheLibrariesANativeLibraryNeeds() throws Exception {
    // This needs a JDK that keeps lib/libjava.so, as on Linux, where that library lists libjvm.so
    // as needed.
    File lib = new File(System.getProperty("java.home"), "lib/libjava.so");
    try (ElfReader reader = new ElfReader(lib)) {
      List<String> needed = reader.readNeededLibraries();
      assertTrue(needed.toString(), needed.contains("libjvm.so"));
    }
  }

  /** A 32-bit big-endian file: one load segment at 0x1000, a dynamic table, a string table. */
  @Test
  public void readsA32BitBigEndianFile() throws Exception {
    ByteBuffer elf = ByteBuffer.allocate(0xC0); // big-endian by default
    // e_ident: ELF magic, class 1 for 32-bit, data 2 for big-endian, version 1.
    elf.put(new byte[] {0x7F, 'E', 'L', 'F', 1, 2, 1});
    // e_phoff 0x34 puts the program headers right after the 52-byte header; entries are 32 bytes,
    // two of them.
    elf.putInt(0x1C, 0x34).putShort(0x2A, (short) 32).putShort(0x2C, (short) 2);
    // The load segment maps file offset 0 to address 0x1000; p_memsz at 0x48 is 0x200.
    elf.putInt(0x34, 1).putInt(0x38, 0).putInt(0x3C, 0x1000).putInt(0x48, 0x200); // PT_LOAD
    // The dynamic segment starts at file offset 0x80.
    elf.putInt(0x54, 2).putInt(0x58, 0x80); // PT_DYNAMIC
    // The string table address 0x10A0 lies in the load segment, so it maps to file offset 0xA0.
    // The NEEDED offsets 1 and 11 there point to "libfoo.so" and "libbar.so".
    int[] dynamic = {1, 1, 1, 11, 5, 0x10A0, 0, 0}; // NEEDED, NEEDED, STRTAB (an address), end
    for (int i = 0; i < dynamic.length; i++) {
      elf.putInt(0x80 + 4 * i, dynamic[i]);
    }
    elf.position(0xA0);
    elf.put("\0libfoo.so\0libbar.so\0".getBytes(StandardCharsets.US_ASCII));
    File file = tmp.newFile("lib32.so");
    Files.write(file.toPath(), elf.array());

    try (ElfReader reader = new ElfReader(file)) {
      assertEquals(Arrays.asList("libfoo.so", "libbar.so"), reader.readNeededLibraries());
    }
  }

  @Test(expected = IllegalArgumentException.class)
  public void refusesAFileThatIsNotElf() throws Exception {
    File file = tmp.newFile("text.so");
    Files.write(file.toPath(), "not an ELF file".getBytes(StandardCharsets.US_ASCII));
    try (ElfReader reader = new ElfReader(file)) {
      reader.readNeededLibraries();
    }
  }
}
