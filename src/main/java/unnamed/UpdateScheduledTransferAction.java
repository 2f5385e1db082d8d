/*
 * Sends an update for one scheduled transfer: objects[0] is the String identifier and objects[1]
 * the ScheduleTransferBody, both cast directly, with the API first configured from the headers map
 * and the result passed to createCallback.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.models.standingorders.ScheduleTransferBody;

import java.util.List;
import java.util.Map;

public class UpdateScheduledTransferAction extends OfflineMode {

    @Override
    public void execute(ApiCallbacks.ResultCallback callback, List<Object> objects, Map<String, String> headers) throws SelravioException {
        initApi(headers);
        this.api.updateScheduledTransfer(
                getAppUrl(),
                host,
                (String) objects.get(0),
                (ScheduleTransferBody) objects.get(1),
                createCallback(callback));
    }
}
