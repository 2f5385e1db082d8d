package de.valvidex.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class PhotoProcessOverviewTest {

    /**
     * The same string key the taken-photos map is filled with.
     */
    private static final String FACE = Util_PhotoDataHolder.DocumentImages.facefrontside.toString();

    @After
    public void forgetPhotos() {
        // The map is shared across screens and tests; cleared after each test so a taken photo
        // doesn't carry into the next one.
        Util_PhotoDataHolder.getImageDocumentTakenHashMap(null).clear();
    }

    private View firstRow(Activities_PhotoProcessOverviewActivity screen) {
        // Expects the list to be the first child of the content view.
        ListView list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // Builds row 0 fresh, with no view to reuse.
        return list.getAdapter().getView(0, null, list);
    }

    @Test
    public void rowShowsItsStepAndOpensTheCameraScreen() {
        Activities_PhotoProcessOverviewActivity screen =
                Robolectric.buildActivity(Activities_PhotoProcessOverviewActivity.class).setup().get();
        View row = firstRow(screen);

        assertEquals(screen.getString(R.string.photo_ident_face_front_side),
                ((TextView) row.findViewById(R.id.textViewPhotoType)).getText().toString());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.imageViewCheck).getVisibility());
        // Granted before the click, so the click leads to the camera screen asserted below.
        shadowOf((Application) screen.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        row.performClick();
        assertEquals(Activities_PhotoLiveActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void takenPhotoIsCheckedOff() {
        // Put before the screen is built, so the row reads it as taken when it is first made.
        Util_PhotoDataHolder.getImageDocumentTakenHashMap(null).put(FACE, true);
        Activities_PhotoProcessOverviewActivity screen =
                Robolectric.buildActivity(Activities_PhotoProcessOverviewActivity.class).setup().get();

        assertEquals(View.VISIBLE, firstRow(screen).findViewById(R.id.imageViewCheck).getVisibility());
    }
}
