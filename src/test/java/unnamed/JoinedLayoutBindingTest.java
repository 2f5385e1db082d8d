/*
 * Inflates two layouts under Robolectric and binds each through its binding class. The checks
 * confirm that every binding field points at the view carrying the expected id. Before bind runs,
 * each root is given a tag read through NativeBridge.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import app.strings.NativeBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Bindings whose layouts carry the numeric ids that the bindings map, pinned to the names the app reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class JoinedLayoutBindingTest {

    /**
     * The inflater is built over the Robolectric application, so the layouts resolve against the
     * app's own resources.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void pinLockedDialogMapsItsTextsButtonsAndButtonBar() {
        // Inflating with no parent returns the layout's own root view.
        View root = inflater.inflate(R.layout.activity_pin_locked_dialog, null);
        root.setTag(NativeBridge.lookupString(3613));

        ActivityPinLockedDialogBinding binding = ActivityPinLockedDialogBinding.bind(root, null);

        // The scroll view is the root itself, not a view found by id below it.
        assertSame(root, binding.scrollView);
        assertSame(root.findViewById(R.id.title_text_pin_locked), binding.titleText);
        assertSame(root.findViewById(R.id.message_text_pin_locked), binding.messageText);
        assertSame(root.findViewById(R.id.button_bar_pin_locked), binding.buttonBar);
        // The presenter hands the bar its buttons live in to the dialog's scroll layout.
        assertSame(binding.buttonBar, binding.primaryButton.getParent());
        // Both buttons must be direct children of the bar. Nesting either one deeper in the layout
        // makes these checks fail.
        assertSame(binding.buttonBar, binding.secondaryButton.getParent());
    }

    @Test
    public void cardOptionsViewsCarryTheIdsThePresentersClickHandlerSwitchesOn() {
        View root = inflater.inflate(R.layout.include_card_options, null);
        root.setTag(NativeBridge.lookup(6612));

        IncludeCardOptionsBinding binding = IncludeCardOptionsBinding.bind(root, null);

        // Each id is compared with the view that the binding holds. Renaming an id in the layout
        // without updating the binding, or the other way round, fails here.
        assertEquals(R.id.cardImage, binding.cardImage.getId());
        assertEquals(R.id.infoLabel, binding.infoLabel.getId());
        assertEquals(R.id.pinButton, binding.pinButton.getId());
        assertEquals(R.id.limitsButton, binding.limitsButton.getId());
        assertEquals(R.id.geoblockingButton, binding.geoblockingButton.getId());
        assertEquals(R.id.mobilePaymentsSwitch, binding.mobilePaymentsSwitch.getId());
        assertEquals(R.id.orderButton, binding.orderButton.getId());
        assertEquals(R.id.unlockButton, binding.unlockButton.getId());
        assertEquals(R.id.reportButton, binding.reportButton.getId());
    }
}
