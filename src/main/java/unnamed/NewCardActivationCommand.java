/*
 * Activates a new card with the ActivateCard at params index 0 and the String at index 1.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.models.card.ActivateCard;

import java.util.List;
import java.util.Map;

import app.strings.NativeBridge;
import unnamed.ApiCallbacks.ResultCallback;

public class NewCardActivationCommand extends OfflineMode {

    @Override
    public void execute(ResultCallback callback, List<Object> params, Map<String, String> session) throws SelravioException {
        initApi(session);

        // The second argument joins the host, two NativeBridge strings and a session value keyed
        // by another NativeBridge string; a missing session entry puts the text null into it.
        api.activateNewCard(
                getAppUrl(),
                host + NativeBridge.getString(16428) + NativeBridge.getString(16429) + session.get(NativeBridge.getString(16430)),
                (ActivateCard) params.get(0),
                (String) params.get(1),
                createCallback(callback)
        );
    }
}
