/*
 * Helpers for Retrofit responses: building a Base64 credential value, and reading a response body
 * as text after copying a streamed body into an in-memory byte array.
 */
package unnamed;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import retrofit.client.Response;
import retrofit.mime.MimeUtil;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

import app.strings.NativeBridge;

public class ResponseUtils {

    public static final String encodeCredentials(String username, String password) {
        // Both parts are trimmed and joined with a looked-up separator; getBytes uses the platform
        // default charset, and NO_WRAP keeps the Base64 output on one line.
        String cred = username.trim() + NativeBridge.lookup(15412) + password.trim();
        String encoded = Base64.encodeToString(cred.getBytes(), Base64.NO_WRAP);
        return NativeBridge.lookup(15413) + encoded;
    }

    /**
     * Returns null when the response has no body; otherwise decodes the bytes with the charset
     * named in the body's MIME type.
     */
    public static String readBody(Response response) throws IOException {
        String body;
        TypedInput typedInput = response.getBody();
        if (typedInput != null) {
            // A body that is not a byte array is buffered first, so the cast below sees a
            // TypedByteArray.
            if (!(typedInput instanceof TypedByteArray)) {
                Response deReference = bufferBody(response);
                typedInput = deReference.getBody();
            }
            body = new String(((TypedByteArray)typedInput).getBytes(),
                    MimeUtil.parseCharset(typedInput.mimeType()));
        } else {
            body = null;
        }
        return body;
    }

    /**
     * Copies status, reason and headers and swaps in the given body; the URL is a looked-up
     * string.
     */
    private static Response withBody(Response response, TypedInput typedInput) {
        return new Response(NativeBridge.lookup(15414), response.getStatus(), response.getReason(), response.getHeaders(), typedInput);
    }

    private static byte[] readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads in 1024-byte chunks until read returns -1; a null stream yields an empty array.
        if (in != null) {
            byte[] buffer = new byte[1024];
            int l;
            while ((l = in.read(buffer)) != -1) {
                out.write(buffer, 0, l);
            }
        }
        return out.toByteArray();
    }

    // Copies a streamed body into memory so it can be read again.
    private static Response bufferBody(Response response) throws IOException {
        Response deReference = response;
        TypedInput typedInput = response.getBody();
        if (typedInput != null && !(typedInput instanceof TypedByteArray)) {
            String mime = typedInput.mimeType();
            byte[] bytes = readStream(typedInput.in());
            deReference = withBody(response, new TypedByteArray(mime, bytes));
        }
        return deReference;
    }
}
