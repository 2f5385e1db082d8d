/*
 * Actions the nearby-stores list screen can ask of its view model, whose output is a StoreListView
 * set through ViewModelInput.
 */
package com.talvenia.selravio.fidorcash.viewmodels.nearbystoreslist;

import com.talvenia.selravio.fidorcash.models.StoreMap;
import com.talvenia.selravio.views.ViewModelInput;

import unnamed.StoreListView;

public interface NearbyStoresListViewModelInput extends ViewModelInput<StoreListView> {
    void loadStores();
    void selectStore(StoreMap store);
    void cancel();
    void goBack();
}
