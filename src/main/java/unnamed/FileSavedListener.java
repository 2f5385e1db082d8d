/*
 * A callback that PdfDocumentWriter invokes with the file name once a write succeeds.
 */
package unnamed;

public interface FileSavedListener {
    void onFileSaved(final String fileName);
}
