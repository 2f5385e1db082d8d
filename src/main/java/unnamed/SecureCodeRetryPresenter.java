/*
 * Keeps the SecureCode3D for SecureCodeRetryFragment, sends its id through SecureCode3DService's
 * cancelSecureCode call, and reports the answer to a SecureCodeRetryListener.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.entities.securecode3d.SecureCode3D;

import retrofit.client.Response;

public class SecureCodeRetryPresenter
{
    private final SecureCode3DService secureCodeService;
    private SecureCode3D secureCode;

    SecureCodeRetryPresenter()
    {
    	this.secureCodeService = new SecureCode3DService();
    }
    
    void resendSecureCode(final SecureCodeRetryListener listener)
    {
    	// setSecureCode must run first, since the code's id is read here. The Response itself is
    	// never inspected, so any retrieved object means success.
    	secureCodeService.cancelSecureCode(secureCode.getId(), new ApiCallbacks.ResultCallback<Response>()
    	{
			public void onResponse(Response response)
			{
			    listener.onSuccess();
			}

			@Override public void onError(SelravioException exception)
			{
				listener.onError(exception);				
			}

			@Override public void onRetrievedObject(Response object)
			{
			    onResponse(object);
			}
		});
    }
    
    void setSecureCode(SecureCode3D parcelable)
    {
        this.secureCode = parcelable;
    }
}
