/*
 * Maps a SelravioException, set through setError, to a string from NativeBridge chosen by its
 * error code. Codes -1, 503 and 404 each map to one string, and code 403 picks between two strings
 * by the exception's reason. Any other code returns null.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import app.strings.NativeBridge;

public class ErrorMessageResolver
{
    private SelravioException error;

    /**
     * setError must run first, since a null error makes getErrorCode throw a NullPointerException.
     */
    public String getErrorMessage()
    {
        String message = null;

        switch(error.getErrorCode())
        {
            case -1:
                message = NativeBridge.lookupString(271);
                break;
            case 503:
                message = NativeBridge.lookupString(270);
                break;
            case 403:
                if(error.getReason().equals(SelravioException.REASON_OF_ERROR.SECURE_CODE_APPROVED))
                {
                    message = NativeBridge.lookupString(268);
                }
                else message = NativeBridge.lookupString(269);
                break;
            case 404:
                message = NativeBridge.lookupString(267);
                break;
        }

        return message;
    }

    public void setError(SelravioException error)
    {
        this.error = error;
    }
}
