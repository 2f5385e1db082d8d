// Stand-in for the map fragment of Google Play services' maps library: the served class takes
// another callback type in getMapAsync and names its lifecycle delegate otherwise.
// The map's view draws nothing (the renderer is on the device's maps service); getMapAsync(listener) hands
// the listener the map of the maps service that MapsInitializer installs (a local stand-in),
// through the library's callback wrapper, as the service would.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import unnamed.MapsInitializer;
import unnamed.MapsInitializerFactory;
import unnamed.OnMapReadyListener;
import unnamed.SupportMapFragmentCallbackWrapper;

public class SupportMapFragment extends Fragment {
    /** The fragment's side of a map request, which the callback wrapper is given as its owner. */
    public static final class LifecycleDelegate {
    }

    private final LifecycleDelegate owner = new LifecycleDelegate();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void getMapAsync(OnMapReadyListener listener) {
        MapsInitializer.initialize(getActivity());
        try {
            // The listener is called before getMapAsync returns, whereas the library calls back
            // later on the main thread, once the map is ready.
            new SupportMapFragmentCallbackWrapper(owner, listener).onMapReady(MapsInitializerFactory.service());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
