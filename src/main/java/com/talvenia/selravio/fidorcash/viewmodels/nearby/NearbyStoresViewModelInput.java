/*
 * Contract for the nearby-stores screen: search around coordinates, fetch store logos at a given
 * height, restore a selection made in the list, open the list, read the customer's city, and go
 * back or cancel.
 */
package com.talvenia.selravio.fidorcash.viewmodels.nearby;

import android.graphics.Bitmap;

import com.talvenia.selravio.fidorcash.models.StoreMap;
import com.talvenia.selravio.views.ViewModelInput;

import java.util.List;

import unnamed.NearbyStoresOutput;

public interface NearbyStoresViewModelInput extends ViewModelInput<NearbyStoresOutput> {
    Bitmap getStoreLogo(StoreMap storeMap, String height);

    void cancel();

    void searchNearbyStores(double lat, double lng);

    void restoreStoreSelection(List<StoreMap> storeMap);

    void showStoreList(List<StoreMap> storeMap, boolean currentLocation);

    void goBack();

    String getCustomerCity();
}
