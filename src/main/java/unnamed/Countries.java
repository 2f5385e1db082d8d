/*
 * Turns the country map from CountryInfoService into Country2 rows for a spinner adapter,
 * optionally with a placeholder row first. Each Country2 holds two strings: toString returns the
 * second constructor argument, which is the row text, while equals compares only the first.
 */
package unnamed;

import com.talvenia.selravio.controllers.services.countriesinfo.CountryInfoService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.strings.NativeBridge;

public class Countries {
    public static class Country2 {
        private String countryName;
        private String countryCode;

        public Country2(String countryName, String countryCode) {
            this.countryName = countryName;
            this.countryCode = countryCode;
        }

        public String getCountryName() {
            return countryName;
        }

        @Override
        public String toString() {
            return countryCode;
        }

        @Override
        public boolean equals(Object item) {
            // Compares only countryName, so two entries with the same first argument are equal
            // whatever text they display; a null argument gives false.
            return item != null ? this.countryName.equals(((Country2) item).countryName) : false;
        }
    }

    /**
     * Add a fake placeholder item at top of list.
     *
     * @param newItemName The placeholder.
     * @return The list with the placeholder added.
     */
    public static List<Country2> getCountriesWithPlaceholder(String newItemName) {
        Map<String, String> countriesInfoFromSystem = CountryInfoService.getCountriesInfoFromSystem();
        List<Country2> countries = toCountryList(
                countriesInfoFromSystem.keySet().toArray(new String[]{}),
                countriesInfoFromSystem.values().toArray(new String[]{}));
        // Index 0 is the slot CountryAdapter colours differently; the placeholder text is passed
        // as the second argument, so it is what the row displays.
        countries.add(0, new Country2(NativeBridge.lookupString(10484), newItemName));

        return countries;
    }

    public static List<Country2> toCountryList(String[] keys, String[] values) {
        List<Country2> list = new ArrayList<>(keys.length);
        for (int i = 0; i < keys.length; i++) {
            // The map value becomes countryName and the key becomes the displayed text; element i
            // of each array is paired, so values must be at least as long as keys.
            list.add(new Country2(values[i], keys[i]));
        }

        return list;
    }

    /** The country of a display name (the spinner's text), or null when the system knows no such name. */
    public static Country2 fromName(String name) {
        String code = CountryInfoService.getCountriesInfoFromSystem().get(name);
        return code != null ? new Country2(code, name) : null;
    }
}
