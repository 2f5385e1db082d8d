/*
 * Maps ISO country codes to country names in a given locale, using the device default when the
 * locale is null. getCountriesInfo builds the code-to-name map, and getCountriesInfoFromSystem
 * inverts it into a TreeMap keyed by name, so entries iterate alphabetically by name. That map can
 * be limited to a list of codes.
 */
package com.talvenia.selravio.controllers.services.countriesinfo;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * This class is responsible for getting information available on the operating system,
 * for example: countries information
 */
public class CountryInfoService {

    public static HashMap<String, String> getCountriesInfo() {
        return getCountriesInfo(null);
    }

    public static HashMap<String, String> getCountriesInfo(Locale locale) {
        if (locale == null)
            locale = Locale.getDefault();
        HashMap<String, String> countries = new HashMap<>();
        for (String country : Locale.getISOCountries()) {
            // An empty language plus the code gives a country-only Locale, so getDisplayCountry
            // returns just the country name, e.g. "Germany" for "DE" in an English locale.
            countries.put(country, new Locale("", country).getDisplayCountry(locale));
        }
        return countries;
    }

    public static Map<String, String> getCountriesInfoFromSystem() {
        return getCountriesInfoFromSystem(null, null);
    }

    public static Map<String, String> getCountriesInfoFromSystem(List<String> list) {
        return getCountriesInfoFromSystem(list, null);
    }

    public static Map<String, String> getCountriesInfoFromSystem(Locale locale) {
        return getCountriesInfoFromSystem(null, locale);
    }

    public static Map<String, String> getCountriesInfoFromSystem(List<String> list, Locale locale) {
        HashMap<String, String> countries = getCountriesInfo(locale);
        // Keyed by display name, so two codes with the same name in this locale collapse into one
        // entry, and the last one put wins.
        TreeMap<String, String> sortedCountries = new TreeMap<>();
        if (list != null) {
            for (String value : list) {
                String name = countries.get(value);
                // Codes in the list that are not ISO codes are skipped silently, and a repeated
                // code just rewrites its own entry.
                if (name != null) {
                    sortedCountries.put(name, value);
                }
            }
        } else {
            for (Map.Entry<String, String> mapEntry : countries.entrySet()) {
                sortedCountries.put(mapEntry.getValue(), mapEntry.getKey());
            }
        }
        return sortedCountries;
    }

}
