/*
 * Screen callbacks: title by resource id, work begin and end, a result message resource, or an
 * error.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

/**
 * The cash PIN screen as its view model drives it.
 */
public interface CounterCallback extends ViewModelOutput {
    void setActionBarTitle(int titleRes);

    void onBegin();

    void onEnd();

    void onResult(int messageRes);

    void onError(SelravioException error);
}
