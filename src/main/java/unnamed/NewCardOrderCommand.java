/*
 * Orders a new card by sending the CreditCardOrderDTO at params index 0 with the app URL and host,
 * once initApi has set up the client from the session map.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.repository.api.card.dto.CreditCardOrderDTO;

import java.util.List;
import java.util.Map;

import unnamed.ApiCallbacks.ResultCallback;

public class NewCardOrderCommand extends OfflineMode {

    @Override
    public void execute(ResultCallback callback, List<Object> params, Map<String, String> session) throws SelravioException {
        initApi(session);

        api.orderNewCard(
                getAppUrl(),
                host,
                (CreditCardOrderDTO) params.get(0),
                createCallback(callback));
    }
}
