package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

/**
 * Paged fetch of SEPA standing orders, fifty per page; execute(callback, params, headers) is left empty and execute carries
 * the work.
 */
public class GetSepaStandingOrdersAction extends IndexedApiCall {

    @Override
    public void execute(ApiCallbacks.ResultCallback callback, List<Object> objects, Map<String, String> properties) throws SelravioException {
    }

    @Override
    public void execute(ApiCallbacks.ResultCallback callback, List<Object> objects, Map<String, String> properties, int pageIndex) throws SelravioException {
        // The API is built only for the first page, so later pages reuse the instance set up at
        // page 0 and must be called after it.
        if(pageIndex == 0){
            initApi(properties);
        }
        this.api.getSepaStandingOrders(
                getAppUrl(),
                pageIndex,
                50,
                createCallback(callback)
        );
    }
}
