// Stand-in for the place autocomplete widget of Google Play services' places library (not served;
// its search runs on Google's places service, which can't be had): a fragment that keeps the
// search filter and the listener (a) that a picked place would go to.
package com.google.android.gms.location.places.ui;

import android.app.Fragment;

import com.google.android.gms.location.places.AutocompleteFilter;

import unnamed.cbe;

public class PlaceAutocompleteFragment extends Fragment {
    private AutocompleteFilter filter;
    private cbe listener;

    public void setFilter(AutocompleteFilter filter) {
        this.filter = filter;
    }

    public void a(cbe listener) {
        this.listener = listener;
    }
}
