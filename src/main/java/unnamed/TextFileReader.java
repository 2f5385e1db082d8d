package unnamed;

import java.io.InputStream;

/**
 * Outside Android (where no resources open): reads a text file of that name from the class path,
 * and answers "" when there is none.
 */
public final class TextFileReader {
    private TextFileReader() {
    }

    public static String readTextFileFromAlt(String name) {
        // getClassLoader is null for classes from the bootstrap loader, which is treated like a
        // missing file.
        InputStream in = TextFileReader.class.getClassLoader() == null ? null
                : TextFileReader.class.getClassLoader().getResourceAsStream(name);
        if (in == null) {
            return "";
        }
        try {
            // readFully decodes UTF-8 and closes the stream. Any failure while reading answers ""
            // as well.
            return new String(StreamReader.readFully(in));
        } catch (Exception e) {
            return "";
        }
    }
}
