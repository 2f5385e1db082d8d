/*
 * Turns failed login responses into SelravioExceptions. handle reads the HTTP status. For 401 and
 * 403, extractErrorCode parses the JSON body and the code it returns is compared with fixed
 * strings to choose a BUSINESS reason. Every other status throws a TECHNICAL UNEXPECTED_ERROR. A
 * 403 whose code does not match, or a body that cannot be read or parsed, ends handle without
 * throwing, and an error with no response is ignored.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.selravio.commons.exceptions.SelravioException.REASON_OF_ERROR;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.RetrofitError;

import strings.StringTable;

public class LoginErrorHandler extends ApiErrorHandler.UrlErrorHandler {
    public LoginErrorHandler(String urlPattern) {
        super(urlPattern);
    }

     /**
      * Parses the body into a map, then takes the list under one key, that list's first element,
      * and the element's value under a second key. A missing key or an empty list raises a
      * RuntimeException, which handle catches.
      */
     private String extractErrorCode(RetrofitError error) throws IOException {
        HashMap<String, List<Map<String, String>>> jsonBody;
        jsonBody = new Gson().fromJson(ResponseUtils.readBody(error.getResponse()), HashMap.class);
        return jsonBody.get(StringTable.get(14695)).get(0).get(StringTable.get(14696));
      }

    private void throwUnexpectedError() throws SelravioException{
        throw new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, REASON_OF_ERROR.UNEXPECTED_ERROR, 0);
    }


    @Override
    public void handle(RetrofitError error) throws SelravioException {
        if (error.getResponse() == null)return;
        switch(error.getResponse().getStatus()) {
            // default is chosen only when no other label matches, whatever its position, so it
            // covers every status other than 403 and 401.
            default:
                this.throwUnexpectedError();
                break;
            case 403:
                try {
                    String errorCode = this.extractErrorCode(error);
                    if (errorCode.equals(StringTable.get(14701))) {
                        throw new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, REASON_OF_ERROR.ACCOUNT_LOCKED, 403);
                    }
                } catch (IOException IoException) {
                    // unreadable error body: nothing is thrown
                } catch (RuntimeException runtimeException){
                }
                break;
            case 401:
                try {
                    String errorCode = this.extractErrorCode(error);
                    // Two different codes both lead to INVALID_CREDENTIALS. An unrecognised 401
                    // code throws UNEXPECTED_ERROR, while an unrecognised 403 code returns
                    // quietly.
                    if (errorCode.equals(StringTable.get(14698)) || errorCode.equals(StringTable.get(14699))) {
                        throw new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, REASON_OF_ERROR.INVALID_CREDENTIALS, 401);
                    } else if (errorCode.equals(StringTable.get(14700))) {
                        throw new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, REASON_OF_ERROR.LAST_ATTEMPT, 401);
                    } else if (errorCode.equals(StringTable.get(14697))) {
                        throw new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, REASON_OF_ERROR.COMMUNITY_MAIL_NOT_CONFIRMED, 401);
                    } else {
                        throwUnexpectedError();
                    }
                } catch (IOException IoException) {
                } catch (RuntimeException runtimeException){
                }
                break;
        }
    }
}
