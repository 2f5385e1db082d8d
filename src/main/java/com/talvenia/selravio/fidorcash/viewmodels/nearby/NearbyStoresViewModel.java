/*
 * Drives the nearby-stores map: it searches stores around a point through the slip controller and
 * turns the results into map bounds, markers and a preselected store on the NearbyStoresOutput.
 * Store logos load asynchronously, and the affected entry is refreshed as each one arrives. The
 * search point is saved before the request so the result callback can use it. Store lists and a
 * pending selection are shared with the list screen through the coordinator's request, and
 * navigation to the list, back and cancel go through coordinator events.
 */
package com.talvenia.selravio.fidorcash.viewmodels.nearby;

import android.graphics.Bitmap;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.controllers.services.ImageLoaderAsyncTask;
import com.talvenia.selravio.data.models.barzhalen.StoreDTO;
import com.talvenia.selravio.fidorcash.SelravioCashPluginCoordinator;
import com.talvenia.selravio.fidorcash.controllers.SlipControllerImpl;
import com.talvenia.selravio.fidorcash.models.StoreMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import unnamed.NearbyStoresOutput;
import unnamed.TriggerCallback;
import unnamed.ViewModelCallbacks;

public class NearbyStoresViewModel implements ImageLoaderAsyncTask.RetrieveImageListener, SlipControllerImpl.NearbyStoresListener, NearbyStoresViewModelInput {
    private final SelravioCashPluginCoordinator coordinator;
    private NearbyStoresOutput output;
    private ViewModelCallbacks navigation;
    /**
     * Created on first use by getSlipController; getStoreLogo, onImageRetrieved and
     * onStoresRetrieved read the field directly, so they rely on searchNearbyStores having created
     * it.
     */
    private SlipControllerImpl slipController;
    private CustomerController customerController;
    /**
     * Point of the last search: onStoresRetrieved moves the map there when nothing is found and
     * passes it to buildStoreMapFromDTO otherwise.
     */
    private LatLng searchLocation;

    public NearbyStoresViewModel(SelravioCashPluginCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    private SlipControllerImpl getSlipController() {
        if (slipController == null) {
            slipController = new SlipControllerImpl();
        }
        return slipController;
    }

    @Override
    public Bitmap getStoreLogo(StoreMap storeMap, String height) {
        return slipController.getStoreLogoImage(storeMap, this, height);
    }

    @Override
    public void cancel() {
        coordinator.launchTrigger(SelravioCashPluginCoordinator.SelravioCashEvent.onCancel, new TriggerCallback() {
            @Override
            public void onTriggered(Object o) {
                navigation.onResult(o);
            }
        });
    }

    @Override
    public void searchNearbyStores(double lat, double lng) {
        searchLocation = new LatLng(lat, lng);
        getSlipController().getNearbyStores(lat, lng, this);
    }

    @Override
    public void setOutput(NearbyStoresOutput output) {
        this.output = output;
    }

    @Override
    public void setCallbacks(ViewModelCallbacks navigation) {
        this.navigation = navigation;
    }


    @Override
    public void restoreStoreSelection(List<StoreMap> storeMaps) {
        // A selection stored by the list screen is cleared as it is read, so it is restored only
        // once; with none stored, the output is left unchanged.
        StoreMap selectedStore = coordinator.getRequest().getStoreFromList();
        if (selectedStore != null) {
            coordinator.getRequest().setStoreFromList(null);
            output.showStores(storeMaps);
            output.onStoreSelected(selectedStore);
        }
    }

    @Override
    public void showStoreList(List<StoreMap> storeMaps, boolean currentLocation) {
        // The list and the current-location flag are stored on the shared request before the
        // onList event so the list screen can read them.
        coordinator.getRequest().setStoreMapList(storeMaps);
        coordinator.getRequest().setCurrentLocation(currentLocation);
        coordinator.launchTrigger(SelravioCashPluginCoordinator.SelravioCashEvent.onList, new TriggerCallback() {
            @Override
            public void onTriggered(Object o) {
                navigation.onResult(o);
            }
        });
    }

    @Override
    public void goBack() {
        coordinator.launchTrigger(SelravioCashPluginCoordinator.SelravioCashEvent.onBack, new TriggerCallback() {
            @Override
            public void onTriggered(Object o) {
            }
        });
        navigation.onCancelled();
    }

    @Override
    public String getCustomerCity() {
        // The customer controller is created on first use and reused; the city comes from the
        // customer it returns.
        if (customerController == null) {
            customerController = new CustomerController();
        }
        return customerController.getCustomer().getAdr_city();
    }

    @Override
    public void onError(SelravioException selravioError) {
    }


    @Override
    public void onImageRetrieved(Bitmap[] results, Object storeId) {
        // The images go to the slip controller first, then the output learns which store's entry
        // changed so it can redraw with the logo.
        slipController.onImageRetrieved(results, storeId);
        output.onDataChanged(storeId);
    }

    @Override
    public void onLogoRequested() {
        // The output's loading state ends here, closing the one that onStoresRetrieved opened with
        // onLoadStarted.
        output.onLoadFinished();
    }

    @Override
    public void onStoresRetrieved(List<StoreDTO> storeArray) {
        // When no stores are found, the map only moves to the searched point. Otherwise the
        // bounds, markers and loading state are set, and the first entry of the built list is
        // preselected.
        if (storeArray.size() == 0) {
            output.onLocationChanged(searchLocation);
        } else {
            List<StoreMap> storeMapList = slipController.buildStoreMapFromDTO(storeArray, searchLocation, this);
            LatLngBounds bounds = slipController.getBounds();

            output.onBoundsChanged(bounds);
            output.showStores(storeMapList);
            output.onLoadStarted();
            output.onStoreSelected(storeMapList.get(0));
        }
    }
}
