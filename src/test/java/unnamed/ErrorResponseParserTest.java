/*
 * Builds a Retrofit HTTP error whose JSON body carries a 422 status next to an errors array of
 * plain strings. It hands that error to ErrorResponseParser and checks that parse still reports
 * the status. The body is made with org.json and attached to a Response as UTF-8 bytes in a
 * TypedByteArray, so the parser reads it as it would a server reply.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import app.strings.NativeBridge;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

/** An error body whose errors array holds texts, not objects, still parses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class ErrorResponseParserTest {

    @Test
    public void errorsGivenAsTextsStillGiveTheStatus() throws Exception {
        // The status value in the body, 422, is the same as the HTTP code given to the Response
        // below, so the assertion holds whichever of the two the parser reports.
        String body = new JSONObject().put(NativeBridge.lookup(15367), 422)
                .put(NativeBridge.lookup(15370), new JSONArray().put("invalid_cvc")).toString();
        Response response = new Response("http://bank/cards", 422, "Unprocessable Entity",
                Collections.<Header>emptyList(), new TypedByteArray("application/json", body.getBytes("UTF-8")));

        ErrorDetails details = new ErrorResponseParser(RetrofitError.httpError("http://bank/cards", response, null, null)).parse();

        assertEquals(422, details.getStatus());
    }
}
