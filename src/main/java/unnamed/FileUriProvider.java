package unnamed;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

import app.strings.NativeBridge;

public class FileUriProvider {

    private final Context context;

    public FileUriProvider(Context context) {
        this.context = context;
    }

    /**
     * This method will create the file uri
     *
     * @param fileName name of the file
     * @return Uri, or null if it could not be created
     */
    public Uri getFileUri(String fileName) {
        // Returns null when FileProvider rejects the file, for example when the path is outside
        // the configured roots.
        Uri uri = null;
        File file = new File(this.getFilePath(context, fileName));
        try {
            uri = FileProvider.getUriForFile(this.context, NativeBridge.lookup(14015), file);
        } catch (IllegalArgumentException exc) {
            DebugLog.error(FileUriProvider.class.getSimpleName(), exc.toString());
        }
        return uri;
    }

    /**
     * This method will create the file path
     *
     * @param context  used for creating the file directory
     * @param fileName of the file
     * @return String
     */
    public String getFilePath(Context context, String fileName) {
        // The path is built by plain string concatenation, with no check that the file exists.
        String fullDirectoryName = StorageUtils.getStorageDirectory(context)
                + NativeBridge.lookup(14016)
                + fileName;
        return fullDirectoryName;
    }
}
