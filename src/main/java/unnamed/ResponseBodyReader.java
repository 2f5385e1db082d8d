/*
 * Reads a Retrofit response body as a string, first copying a streaming body into a byte array
 * when needed. readBodyAsString returns null when there is no body; otherwise it decodes the bytes
 * with the charset parsed from the body's MIME type.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import retrofit.client.Response;
import retrofit.mime.MimeUtil;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

import app.strings.NativeBridge;

public class ResponseBodyReader {
	
	  public static String readBodyAsString(Response inRes) throws IOException {
	    Response res = inRes;
	    TypedInput body = res.getBody();
	    if (body != null) {
	      // A body that is not already a TypedByteArray is read fully into one; the buffered copy
	      // lives only in the local response, and inRes itself is not changed.
	      if (!(body instanceof TypedByteArray)) {
	        res = bufferBody(res);
	        body = res.getBody();
	      }
	      byte[] bodyBytes = ((TypedByteArray) body).getBytes();
	      String charSet = MimeUtil.parseCharset(body.mimeType());
	      return new String(bodyBytes, charSet);
	    }
	    return null;
	  }
	  
	  
	
	
	private static Response bufferBody(Response response) throws IOException {
	    TypedInput body = response.getBody();
	    if (body != null && !(body instanceof TypedByteArray)) {
	      String mimeType = body.mimeType();
	      byte[] bytes = readAllBytes(body.in());
	      response = withBody(response, new TypedByteArray(mimeType, bytes));
	    }
	    return response;
	  }

	  /**
	   * Reads in 1024-byte chunks until read returns -1; a null stream yields an empty array.
	   */
	  private static byte[] readAllBytes(InputStream in) throws IOException {
	    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	    if (in != null) {
	      byte[] buffer = new byte[1024];
	      int read;
	      while ((read = in.read(buffer)) != -1)
	        bytes.write(buffer, 0, read);
	    }
	    return bytes.toByteArray();
	  }

	  /**
	   * The new Response keeps the original status, reason and headers, but its URL is a fixed
	   * string rather than the original URL.
	   */
	  private static Response withBody(Response response, TypedInput body) {
	    return new Response(NativeBridge.getString(12213),
	                         response.getStatus(), response.getReason(),
	                         response.getHeaders(), body);
	  }
}
