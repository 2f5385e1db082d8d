/*
 * Serves as the base for writers that produce a one-page PDF. The full constructor reads the
 * margin dimensions, creates the PdfDocument and a single page format. Subclasses draw onto that
 * page, then saveDocument streams the document to a file under the storage directory, reports the
 * file name and closes the document.
 */
package unnamed;

import android.content.Context;
import android.graphics.pdf.PdfDocument;

import java.io.FileOutputStream;
import java.io.IOException;

public abstract class PdfDocumentWriter {

    final PdfDocument.PageInfo pageInfo;
    /**
     * rightMargin and bottomMargin are coordinates, not margin widths: each is the page width or
     * height minus its margin dimension.
     */
    final float rightMargin;
    final float bottomMargin;
    final PdfDocument document;
    final Context context;

    final float leftMargin;
    final float topMargin;

    private final String fileName;
    private final FileSavedListener listener;

    /**
     * Leaves every field null or zero, so saveDocument and any subclass drawing need the full
     * constructor.
     */
    public PdfDocumentWriter() {
        this.context = null;
        this.listener = null;
        this.leftMargin = this.topMargin = this.rightMargin = this.bottomMargin = 0;
        this.document = null;
        this.pageInfo = null;
        this.fileName = null;
    }

    public PdfDocumentWriter(Context context, String fileName, int width, int height, FileSavedListener listener) {
        this.context = context;
        this.listener = listener;
        this.leftMargin = this.context.getResources().getDimension(R.dimen.document_margin_left);
        this.rightMargin = width - (this.context.getResources().getDimension(R.dimen.document_margin_right));
        this.topMargin = this.context.getResources().getDimension(R.dimen.document_margin_top);
        this.bottomMargin = height - (this.context.getResources().getDimension(R.dimen.document_margin_bottom));
        this.document = new PdfDocument();
        // A single page format, numbered 1, sized width by height.
        this.pageInfo = new PdfDocument.PageInfo.Builder(width, height, 1).create();
        this.fileName = fileName;
    }

    /**
     * The listener is told only after writeTo succeeds, and the finally block closes the document
     * on every path, so the document takes no further pages afterwards.
     */
    void saveDocument() {
        try {
            FileOutputStream fileOutputStream = StorageUtils.openFileStream(context, this.fileName);
            this.document.writeTo(fileOutputStream);
            this.listener.onFileSaved(this.fileName);
        } catch (IllegalArgumentException exc) {
            DebugLog.error(PdfDocumentWriter.class.getSimpleName(), exc.toString());
        } catch (IOException exc) {
            DebugLog.error(PdfDocumentWriter.class.getSimpleName(), exc.toString());
        } finally {
            this.document.close();
        }
    }

}
