package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

import app.strings.NativeBridge;

/**
 * Requests a video ident token.
 */
public class VideoIdentRequest extends OfflineMode {
    /**
     * Executes the video ident request.
     *
     * @param retrievedCallback callback that receives the response
     * @param arguments not used by this request
     * @param peakEnv parameters used to initialize the api
     */
    @Override
    public void execute(ApiCallbacks.ResultCallback retrievedCallback, List<Object> arguments, Map<String, String> peakEnv) throws SelravioException {
        // The api must be initialized from peakEnv before the request is built.
        initApi(peakEnv);
        api.getVideoIdentToken(getAppUrl(), NativeBridge.lookupString(2615), createCallback(retrievedCallback));
    }
}
