// Stand-in for the autocomplete filter of Google Play services' places library (not served): the
// kind of place and the country that a place search is kept to.
package com.google.android.gms.location.places;

public class AutocompleteFilter {
    private final int typeFilter;
    private final String country;

    AutocompleteFilter(int typeFilter, String country) {
        this.typeFilter = typeFilter;
        this.country = country;
    }

    public static class Builder {
        private int typeFilter;
        private String country;

        public Builder setTypeFilter(int typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(typeFilter, country);
        }
    }
}
