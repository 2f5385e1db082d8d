/*
 * Keeps the SecureCode3D for SecureCodeFragment, sends its id through SecureCode3DService's
 * resendSecureCode call, and turns the answer into SecureCodeListener calls.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.entities.securecode3d.SecureCode3D;

import retrofit.client.Response;

public class SecureCodePresenter
{
    private final SecureCode3DService secureCodeService;
    private SecureCode3D secureCode;

    SecureCodePresenter()
    {
    	this.secureCodeService = new SecureCode3DService();
    }
    
    void confirmSecureCode(final SecureCodeListener listener)
    {
    	// setSecureCode must come first, since the id is read here. The Response is never
    	// inspected, so any retrieved object counts as success.
    	secureCodeService.resendSecureCode(secureCode.getId(), new ApiCallbacks.ResultCallback<Response>()
    	{
			public void onResponse(Response response)
			{
			    listener.onSuccess();				
			}

			@Override
			public void onError(SelravioException exception)
			{
				listener.onError(exception);
			}

			@Override
			public void onRetrievedObject(Response object)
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
