/*
 * Fetches address-book beneficiaries by putting the subscriber token and a numeric argument into a
 * parameter list and passing it, with a beneficiaries fetch command, to a cached repository that
 * answers through the caller's callback.
 */
package unnamed;

import com.talvenia.selravio.data.models.beneficiary.AddressBookBeneficiary;

import java.util.ArrayList;
import java.util.List;

public class AddressBookManager {

    private Repository addressBookStore;
    private SubscriberNumberStore userIdProvider;

    public AddressBookManager() {
        addressBookStore = new CachedRepository<>();
        userIdProvider = new SubscriberNumberStore();
    }

    private String getUserId() {
        return userIdProvider.readToken();
    }

    public void fetchBeneficiaries(String param1, int param2, ApiCallbacks.ResultCallback<List<AddressBookBeneficiary>> callback) {
        List<String> param1Vals = new ArrayList<>();
        param1Vals.add(getUserId());
        // The list order is the token first, then param2 as decimal text; for example, 5 becomes
        // "5".
        param1Vals.add(String.valueOf(param2));
        addressBookStore.fetchWithTask(new BeneficiariesFetch(), param1Vals, null, callback);
    }
}
