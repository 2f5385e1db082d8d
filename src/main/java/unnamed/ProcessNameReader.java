/*
 * Finds the current process name by reading the first line of a file whose path is built around
 * the process id, and caches it in a static field. getProcessName fills in the pid and the name
 * once, while readProcessName builds the path and opens the file through openProcFile.
 */
package unnamed;

import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import app.strings.NativeBridge;

public class ProcessNameReader {

    /**
     * Stays null after a failed read, so the next call tries again.
     */
    private static String cachedProcessName = null;
    private static int pid = 0;

    private static BufferedReader openProcFile(String filename) throws IOException {
        // Disk reads are allowed only while the file is being opened, and the finally block
        // restores the caller's policy even when opening throws.
        StrictMode.ThreadPolicy savedPolicy = StrictMode.allowThreadDiskReads();
        try {
            FileReader fileReader = new FileReader(filename);
            return new BufferedReader(fileReader);
        } finally {
            StrictMode.setThreadPolicy(savedPolicy);
        }
    }

    public static String getProcessName() {
        if (cachedProcessName == null) {
            if (pid == 0) {
                pid = android.os.Process.myPid();
            }

            cachedProcessName = readProcessName(pid);
        }

        return cachedProcessName;
    }

    private static String readProcessName(int pid) {
        String processName = null;
        // A pid of zero or less skips the read and gives null.
        if (pid > 0) {
            BufferedReader reader = null;
            try {
                StringBuilder sb = new StringBuilder(25);
                sb.append(NativeBridge.getString(4544));
                sb.append(pid);
                sb.append(NativeBridge.getString(4545));
                reader = openProcFile(sb.toString());
                processName = reader.readLine().trim();
            } catch (IOException e) {
                // Do nothing
            } finally {
                IoUtils.closeQuietly(reader);
            }
        }
        return processName;
    }
}
