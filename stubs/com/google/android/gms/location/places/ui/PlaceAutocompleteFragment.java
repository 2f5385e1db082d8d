// Stand-in for the place autocomplete widget of Google Play services' places library (not served;
// its search runs on Google's places service, which can't be had): a fragment that keeps the
// search filter and the listener that a picked place would go to; its view is a plain frame
// (a layout's <fragment> needs one).
package com.google.android.gms.location.places.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.location.places.AutocompleteFilter;

import unnamed.PlaceSelectionListener;

public class PlaceAutocompleteFragment extends Fragment {
    private AutocompleteFilter filter;
    private PlaceSelectionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void setFilter(AutocompleteFilter filter) {
        this.filter = filter;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        // The listener is only kept and nothing here calls it, while the library's fragment hands
        // it the place picked in its search screen.
        this.listener = listener;
    }
}
