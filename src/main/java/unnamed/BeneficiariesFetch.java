/*
 * Requests one page of address-book beneficiaries and gives the callback a list of
 * AddressBookBeneficiary items copied from the response in order. arguments must hold two strings:
 * the first is passed to getBeneficiaries as is, and the second is parsed as an int. The page size
 * is 50, and three fixed NativeBridge strings are also passed.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.entities.CallbackHelper;
import com.talvenia.selravio.data.models.beneficiary.AddressBookBeneficiary;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import app.strings.NativeBridge;

public class BeneficiariesFetch extends OfflineMode {
    @Override
    public void execute(final ApiCallbacks.ResultCallback callback, List<Object> arguments, Map<String, String> uriData) throws SelravioException {
        initApi(uriData);
        // A non-numeric second argument makes Integer.parseInt throw NumberFormatException before
        // any request is sent. It is not a SelravioException, so it propagates out of execute.
        this.api.getBeneficiaries((String) arguments.get(0), Integer.parseInt((String) arguments.get(1)), 50, NativeBridge.getString(16201), NativeBridge.getString(16202), NativeBridge.getString(16203), new CallbackHelper() {
            public void handleBeneficiaries(ApiResponse result, Response response) {
                List<AddressBookBeneficiary> beneficiaries = new ArrayList<>();
                // Each item is cast, so a data entry of another type stops the copy with a
                // ClassCastException and the callback gets nothing.
                for (int i = 0; i < result.getData().size(); i++) {
                    beneficiaries.add((AddressBookBeneficiary) result.getData().get(i));
                }
                callback.onRetrievedObject(beneficiaries);
            }

            @Override
            public void success(Object t, Response response) {
                handleBeneficiaries((ApiResponse) t, response);
            }

            // Same mapping as OfflineMode.createCallback: a cause that is not a SelravioException
            // becomes UNEXPECTED_ERROR with code 0.
            @Override
            public void failure(ErrorInfo error) {
                if (callback == null) {
                    return;
                }
                if (error.getCause() == null || !(error.getCause() instanceof SelravioException)) {
                    callback.onError(new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.UNEXPECTED_ERROR, Integer.valueOf(0)));
                } else {
                    callback.onError((SelravioException) error.getCause());
                }
            }
        });
    }
}
