/*
 * Bridges the nearby-stores list screen and the plugin coordinator. It reads the store list and
 * the location flag from the coordinator's shared request into the StoreListView output, writes a
 * picked store back into that request, and turns back and cancel actions into coordinator
 * triggers. setOutput and setCallbacks must run before the other methods, because those methods
 * dereference output and navigation.
 */
package com.talvenia.selravio.fidorcash.viewmodels.nearbystoreslist;

import com.talvenia.selravio.fidorcash.SelravioCashPluginCoordinator;
import com.talvenia.selravio.fidorcash.models.StoreMap;

import unnamed.ViewModelCallbacks;
import unnamed.StoreListView;
import unnamed.TriggerCallback;

public class NearbyStoresListViewModel implements NearbyStoresListViewModelInput {
    private final SelravioCashPluginCoordinator coordinator;

    private StoreListView output;
    private ViewModelCallbacks navigation;


    // ViewModels should not contain any reference to frames!
    public NearbyStoresListViewModel(SelravioCashPluginCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public void loadStores() {
        // The stores are shown first, then the loading flag is set to mirror the request's
        // isCurrentLocation value.
        output.showStores(this.coordinator.getRequest().getStoreMapList());
        output.setLoading(this.coordinator.getRequest().isCurrentLocation());
    }

    @Override
    public void setOutput(StoreListView output) {
        this.output = output;
    }

    @Override
    public void setCallbacks(final ViewModelCallbacks navigation) {
        this.navigation = navigation;
    }

    @Override
    public void selectStore(StoreMap store) {
        // The choice is stored in the shared request before leaving, so it is already set when the
        // onBack trigger fires.
        coordinator.getRequest().setStoreFromList(store);
        goBack();
    }

    @Override
    public void cancel() {
        coordinator.launchTrigger(SelravioCashPluginCoordinator.SelravioCashEvent.onCancel, new TriggerCallback() {
            @Override
            public void onResult(Object result) {
                navigation.onResult(result); // special action on Result
            }
        });
    }

    @Override
    public void goBack() {
        coordinator.launchTrigger(SelravioCashPluginCoordinator.SelravioCashEvent.onBack, new TriggerCallback() {
            @Override
            public void onResult(Object result) {
                // we dont care - cancelled anyway
            }
        });
        // onCancelled is called right after the trigger is launched, without waiting for its
        // callback, whose result is ignored.
        navigation.onCancelled();
    }
}
