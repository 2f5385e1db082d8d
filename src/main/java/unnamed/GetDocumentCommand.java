/*
 * Downloads a document by identifier, writes its bytes to a PDF file through PdfHelper and reports
 * back through the caller's ResultCallback. execute shows the loading indicator and then issues
 * the request. The anonymous Callback either saves the body and signals success with null, or maps
 * a failure to a TECHNICAL SelravioException.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.R;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.services.PdfHelper;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

/**
 * This class executes the get document by id api call
 */
public class GetDocumentCommand extends OfflineMode {
    @Override
    public void execute(ApiCallbacks.ResultCallback callback, List<Object> parameters, Map<String, String> headers) throws SelravioException {
        initApi(headers);

        final String documentId = (String) parameters.get(0);
        // The second parameter is turned into a file name by buildPdfName; if that name is null or
        // empty, the file is saved under the document id instead.
        final String fileName = PdfHelper.buildPdfName((String) parameters.get(1));

        LoadingIndicator.getInstance().show();

        api.getDocument(getAppUrl(), documentId, new Callback<Response>() {
            void handleSuccess(Response response, Response fake) {
                // The cast assumes the body arrived as a TypedByteArray; any other body type
                // throws ClassCastException inside the callback.
                TypedByteArray tb = (TypedByteArray) response.getBody();
                byte[] data = tb.getBytes();
                try {
                    if (fileName == null || fileName.isEmpty()) {
                        PdfHelper.savePdf(MyApplication.getAppContext(), documentId, data);
                    } else {
                        final String dir = MyApplication.getAppContext().getString(R.string.pdfDir_documents);
                        // A non-empty name is combined by getPdfName with the documents directory
                        // taken from resources and with the id.
                        String fullName = PdfHelper.getPdfName(dir, fileName, documentId);
                        PdfHelper.savePdf(MyApplication.getAppContext(), fullName, data);
                    }
                    // Success carries no payload; the saved file is the result.
                    callback.onRetrievedObject(null);

                } catch (IOException e) {
                    callback.onError(new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.ERROR_CREATING_PDF, 0));
                }

            }

            @Override
            public void success(Response response, Response fake) {
                handleSuccess(response, fake);
            }

            @Override
            public void failure(RetrofitError error) {

                // The RetrofitError's details are not forwarded, so every network or HTTP failure
                // reaches the caller as UNEXPECTED_ERROR.
                callback.onError(new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.UNEXPECTED_ERROR, 0));

            }
        });
    }
}
