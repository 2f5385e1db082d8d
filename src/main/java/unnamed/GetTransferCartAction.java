/*
 * Pages through the transfer cart and returns it to the caller shaped as SEPA standing orders. The
 * paged execute configures the API only on page 0, so later pages reuse the client set up by that
 * first call, and it passes objects[0] as the jwt argument to loadStandingOrders. That method
 * requests fifty entries per page and, on success, converts the ResultTransferCart with
 * toStandingOrders before calling onRetrievedObject. The three-argument execute is empty.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.entities.CallbackHelper;
import com.talvenia.selravio.data.models.standingorders.ResultSepaStandingOrders;
import com.talvenia.selravio.data.models.standingorders.SepaStandingOrder;
import com.talvenia.selravio.data.models.transfer.ResultTransferCart;
import com.talvenia.selravio.data.models.transfer.Transfer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import app.strings.NativeBridge;

public class GetTransferCartAction extends IndexedApiCall {

    /**
     * Transfers whose attributes are null are skipped, so the result can hold fewer orders than
     * the page. The single scheduled date fills the next, first and ultimate run alike, and
     * setRhythmMonthly is fixed at 12 for every converted order whatever its period.
     */
    private ResultSepaStandingOrders toStandingOrders(ResultTransferCart orders) {
        ResultSepaStandingOrders result = new ResultSepaStandingOrders();
        List<SepaStandingOrder> converted = new ArrayList<SepaStandingOrder>();
        for (Transfer transfer : orders.getData()) {
            if (transfer.getAttributes() != null) {
                SepaStandingOrder order = new SepaStandingOrder();

                order.setId(transfer.getId());
                order.setAmount(transfer.getAttributes().getAmount());
                order.setRemoteIban(transfer.getAttributes().getRemoteIban());
                order.setRemoteName(transfer.getAttributes().getContactName());

                order.setNextRun(transfer.getAttributes().getScheduledDate());
                order.setFirstRun(transfer.getAttributes().getScheduledDate());
                order.setUltimateRun(transfer.getAttributes().getScheduledDate());

                order.setSubject(transfer.getAttributes().getSubject());
                order.setRhythmMonthly(12);
                order.setPeriod(transfer.getAttributes().getPeriod());
                converted.add(order);
            }
        }
        result.setData(converted);
        return result;
    }

    /**
     * The page size is fixed at fifty, and the three looked-up strings are passed as constant
     * arguments around the jwt.
     */
    public void loadStandingOrders(String appUrl, int pageIndex, final ApiCallbacks.ResultCallback callback, String jwt) throws SelravioException {
        this.api.getTransferCart(
                appUrl,
                NativeBridge.lookupString(1231),
                jwt,
                NativeBridge.lookupString(1232),
                NativeBridge.lookupString(1233),
                pageIndex,
                50,
                new CallbackHelper<ResultTransferCart>() {
                    @Override
                    public void success(ResultTransferCart transferOrders, Response response) {
                        // Conversion only happens when there is a callback, so a null callback
                        // skips toStandingOrders entirely.
                        if (callback != null) {
                            ResultSepaStandingOrders result = toStandingOrders(transferOrders);
                            callback.onRetrievedObject(result);
                        }
                    }

                    @Override
                    public void failure(ErrorInfo error) {
                        if (callback != null) {
                            // A SelravioException cause is passed through unchanged; any other
                            // failure becomes a technical unexpected error with code 0.
                            if (error.getCause() != null && error.getCause() instanceof SelravioException) {
                                callback.onError((SelravioException) error.getCause());
                            } else {
                                callback.onError(new SelravioException(
                                        SelravioException.TYPE_OF_ERROR.TECHNICAL,
                                        SelravioException.REASON_OF_ERROR.UNEXPECTED_ERROR,
                                        0)
                                );
                            }
                        }
                    }
                }
        );
    }

    @Override
    public void execute(ApiCallbacks.ResultCallback callback, List<Object> objects, Map<String, String> properties) throws SelravioException {
    }

    @Override
    public void execute(ApiCallbacks.ResultCallback callback, List<Object> objects, Map<String, String> properties, int pageIndex) throws SelravioException {
        // Page 0 is expected first: later pages skip initApi and rely on the API configured by
        // that call.
        if(pageIndex == 0){
            initApi(properties);
        }
        loadStandingOrders(getAppUrl(), pageIndex, callback, (String) objects.get(0));
    }
}
