/*
 * The nearby-stores view model uses these callbacks to drive its screen: load start and finish,
 * the store list, a selection, location and map-bounds changes, and data changes.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.talvenia.selravio.fidorcash.models.StoreMap;

import java.util.List;

/**
 * The nearby stores map screen as its view model drives it (NearbyStoresActivity).
 */
public interface NearbyStoresOutput extends ViewModelOutput {
    void onLoadStarted();

    void onLoadFinished();

    void showStores(List<StoreMap> stores);

    void onStoreSelected(StoreMap store);

    void onLocationChanged(LatLng location);

    void onBoundsChanged(LatLngBounds bounds);

    void onDataChanged(Object storeId);
}
