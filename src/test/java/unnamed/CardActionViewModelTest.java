/*
 * Passes an exception that has no reason to the card action's error-dialog chooser on a created
 * activity, and checks that the screen is not finishing afterwards.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.views.SelravioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The card action's error dialogs, chosen by the error's reason.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class CardActionViewModelTest {

    @Test
    public void anErrorWithoutAReasonShowsNothing() {
        SelravioActivity screen = Robolectric.buildActivity(SelravioActivity.class).create().get();
        // The error is technical with status 500, but its reason is null, which is the case under
        // test.
        CardActionViewModel.showReasonError(screen, new SelravioException(
                SelravioException.TYPE_OF_ERROR.TECHNICAL, null, Integer.valueOf(500)));
        // The only effect checked is that the activity is not finishing.
        assertFalse(screen.isFinishing());
    }
}
