/*
 * Builds an item-exchange request body and posts it with the app URL. The body's identifier is a
 * NativeBridge string and its uuid is params index 1. Its details hold an amount of 1 and the
 * target from params index 0, after TextFormatUtils.convert.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.models.bonus.ExchangeItemBody;
import com.talvenia.selravio.data.models.bonus.ExchangeItemDetails;

import java.util.List;
import java.util.Map;

import app.strings.NativeBridge;
import unnamed.ApiCallbacks.ResultCallback;

public class ExchangeItemCommand extends OfflineMode {

    @Override
    public void execute(final ResultCallback callback, List<Object> params, Map<String, String> session) throws SelravioException {
        initApi(session);

        String identifier = NativeBridge.getString(16326);
        String target = (String) params.get(0);
        String uuid = (String) params.get(1);
        ExchangeItemDetails details = new ExchangeItemDetails();
        // Each request exchanges exactly one unit.
        details.setAmount(1);
        details.setTarget(TextFormatUtils.convert(target));

        ExchangeItemBody body = new ExchangeItemBody();
        body.setDetails(details);
        body.setIdentifier(identifier);
        body.setUuid(uuid);

        api.exchangeItem(
                getAppUrl(),
                body,
                createCallback(callback)
        );
    }
}
