/*
 * Translates 422 responses from a profile update into business errors. It reads the JSON error
 * list in the body and throws on the first entry whose code is one of two known values:
 * NICK_NOT_UNIQUE with status 1, or CHANGE_TO_SAME_PASSWORD with 422. Other statuses, unrecognised
 * codes, a missing response and bodies that cannot be read or parsed all return without throwing.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.selravio.commons.exceptions.SelravioException.REASON_OF_ERROR;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit.RetrofitError;

import strings.StringTable;

public class ProfileUpdateErrorHandler extends ApiErrorHandler.UrlErrorHandler {
    public ProfileUpdateErrorHandler(String urlPattern) {
        super(urlPattern);
    }

    @Override
    public void handle(RetrofitError error) throws SelravioException {
        if (error.getResponse() == null)return;
        switch(error.getResponse().getStatus()) {
            case 422:
                HashMap<String, ArrayList<LinkedTreeMap<String, String>>> jsonBody;
                try {
                    jsonBody = new Gson().fromJson(ResponseUtils.readBody(error.getResponse()), HashMap.class);
                    ArrayList<LinkedTreeMap<String, String>> jsonErrors = jsonBody.get(StringTable.get(14689));
                    // Entries are checked in list order. Example: for an unknown code followed by
                    // the same-password code, the loop skips the first and throws for the second.
                    // A missing list or a null code raises a NullPointerException, which is caught
                    // below.
                    for (int i = 0; i < jsonErrors.size(); i++) {
                        String errorCode = jsonErrors.get(i).get(StringTable.get(14690));
                        if (errorCode.equals(StringTable.get(14691)))
                            throw new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, REASON_OF_ERROR.NICK_NOT_UNIQUE, 1);
                        if (errorCode.equals(StringTable.get(14692)))
                            throw new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, REASON_OF_ERROR.CHANGE_TO_SAME_PASSWORD, 422);
                    }
                } catch (IOException IoException) {
                    // unreadable error body: nothing is thrown
                } catch (RuntimeException runtimeException){
                }
                break;
        }
    }
}
