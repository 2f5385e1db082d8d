/*
 * Two screen callbacks: setLoading switches a busy state and showStores hands over the stores to
 * display.
 */
package unnamed;

import com.talvenia.selravio.fidorcash.models.StoreMap;
import java.util.List;

/**
 * The nearby stores list screen as its view model drives it.
 */
public interface StoreListView extends ViewModelOutput {
    void setLoading(boolean loading);

    void showStores(List<StoreMap> stores);
}
