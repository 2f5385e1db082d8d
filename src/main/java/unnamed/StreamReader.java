package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a whole UTF-8 stream into characters and closes it (the transaction definitions are read
 * so from the app's raw resource).
 */
public final class StreamReader {
    private StreamReader() {
    }

    public static char[] readFully(InputStream in) throws IOException {
        StringBuilder text = new StringBuilder();
        // try-with-resources closes the reader, and with it the stream, also when reading fails.
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            char[] chunk = new char[4096];
            int n;
            while ((n = reader.read(chunk)) != -1) {
                text.append(chunk, 0, n);
            }
        }
        // The result has exactly the characters read; an empty stream gives an empty array.
        char[] out = new char[text.length()];
        text.getChars(0, text.length(), out, 0);
        return out;
    }
}
