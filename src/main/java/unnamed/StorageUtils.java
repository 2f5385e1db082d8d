package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.strings.NativeBridge;

public class StorageUtils {

    /**
     * This method will open a file stream for the provided file name
     *
     * @param context  used to create the file stream
     * @param fileName of the file
     * @return FileOutputStream
     */
    public static FileOutputStream openFileStream(Context context, String fileName) {
        // Opens the file for writing. On FileNotFoundException it logs the error and returns null,
        // so callers must handle null.
        String filePath =
                getStorageDirectory(context);
        // The path pattern comes from key 13966; using the default locale can affect any numeric
        // formatting in it.
        File desiredFile = new File(String.format(Locale.getDefault(),
                NativeBridge.lookup(13966), filePath, fileName));
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(desiredFile);
        } catch (FileNotFoundException exc) {
            DebugLog.error(StorageUtils.class.getSimpleName(), exc.toString());
        }
        return fileOutputStream;
    }

    /**
     * This method will create the document file name based on the current time stamp and fixed parts
     *
     * @return String
     */
    public static String createTimestampFileName() {
        // The name depends on the time of the call; two calls within the same timestamp unit
        // produce the same name.
        String timeStamp = new SimpleDateFormat(NativeBridge.lookup(13967),
                Locale.getDefault()).format(new Date());
        StringBuilder sb = new StringBuilder(timeStamp).append('_')
                .append(NativeBridge.lookup(13968))
                .append('_')
                .append(NativeBridge.lookup(13969))
                .append('.')
                .append(NativeBridge.lookup(13970));
        return sb.toString();
    }

    /**
     * This method will return the storage directory based on the storage state available
     *
     * @param context used for creating the file directory
     * @return String
     */
    public static String getStorageDirectory(Context context) {
        String storageDir;
        // getExternalFilesDir can still return null when storage is unavailable, which would throw
        // NullPointerException at the next line.
        if (Environment.getExternalStorageState().equals(NativeBridge.lookup(13971))) {
            File externalFilesDir = context.getExternalFilesDir(null);
            storageDir = externalFilesDir.getAbsolutePath();
        } else {
            storageDir = context.getFilesDir().getAbsolutePath();
        }
        return storageDir;
    }
}
