/*
 * Sends an exchange request for one unit to the phone number in arguments[0], normalised by
 * TextFormatUtils, with a fixed identifier and the uuid from arguments[1]. The server's reply
 * reaches the callback through createCallback.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.models.bonus.ExchangeItemBody;
import com.talvenia.selravio.data.models.bonus.ExchangeItemDetails;

import java.util.List;
import java.util.Map;

import app.strings.NativeBridge;

public class ExchangeItemCall extends OfflineMode {
    @Override
    public void execute(ApiCallbacks.ResultCallback callback, List<Object> arguments, Map<String, String> uriData) throws SelravioException {
        initApi(uriData);
        ExchangeItemDetails details = new ExchangeItemDetails();
        details.setAmount(1);
        details.setTarget(TextFormatUtils.normalizePhone((String) arguments.get(0)));
        ExchangeItemBody body = new ExchangeItemBody();
        body.setDetails(details);
        body.setIdentifier(NativeBridge.getString(16304));
        body.setUuid((String) arguments.get(1));
        this.api.exchangeAtm(getAppUrl(), body, createCallback(callback));
    }
}
