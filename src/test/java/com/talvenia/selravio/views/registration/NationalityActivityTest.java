package com.talvenia.selravio.views.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.talvenia.selravio.R;
import com.talvenia.selravio.controllers.services.countriesinfo.CountryInfoService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The nationality that the personal data step asks for (request 1): the screen lists the system's
 * countries, and the one picked goes back with its code and the name the form shows. Only created:
 * its rows ask for the inflater by a hidden service name once the list lays them out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class NationalityActivityTest {

    @Test
    public void aPickedCountryGoesBackWithItsCodeAndName() {
        NationalityActivity screen = Robolectric.buildActivity(NationalityActivity.class).create().get();
        ListView list = screen.findViewById(R.id.list_view);
        // The same system list the screen shows; the index taken from it is used as the row
        // position, so both must keep this key order.
        List<String> names = new ArrayList<>(CountryInfoService.getCountriesInfoFromSystem().keySet());
        // One row per country, with none added or dropped.
        assertEquals(names.size(), list.getAdapter().getCount());

        // A locale with only a country, so the name comes out in the default locale, as the screen
        // lists it.
        String france = new Locale("", "FR").getDisplayCountry();
        // The click goes by position only, so no row view is needed.
        list.performItemClick(null, names.indexOf(france), 0);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        // The code and the shown name go back as two separate extras.
        assertEquals("FR", result.getStringExtra(NationalityActivity.EXTRA_NATIONALITY));
        assertEquals(france, result.getStringExtra(NationalityActivity.EXTRA_NATIONALITY_TEXT));
        assertTrue(screen.isFinishing());
    }
}
