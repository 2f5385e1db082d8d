package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import app.strings.NativeBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class LayoutBindingTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void bindMapsTheLayoutsViewsByIdAndRebindsOnTheMainThread() {
        View root = inflater.inflate(R.layout.tx_part_title, null);
        // The root carries the layout's tag as the string library gives it to the binding's check.
        root.setTag(NativeBridge.getString(11016));

        TitleImageBinding binding = TitleImageBinding.bind(root, null);

        // The thumbnail and left icon are found by plain numeric ids, and the title by the design
        // library's R.id.title.
        assertSame(root.findViewById(2131756669), binding.thumbnailImage);
        assertSame(root.findViewById(android.support.design.R.id.title), binding.titleText);
        assertSame(root.findViewById(2131756670), binding.leftIcon);
        assertSame(root, binding.getRoot());
        // Binding clears the root's tag once the check has passed.
        assertNull(root.getTag());
        // The first binding pass is queued on the main looper and is still pending until the
        // looper idles.
        assertTrue(binding.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void bindOverAnotherLayoutThrowsNamingTheTagFound() {
        View other = inflater.inflate(R.layout.tx_part_text, null);
        try {
            // No tag is set here, so the check meets the tag this layout carries.
            TitleImageBinding.bind(other, null);
            fail();
        } catch (RuntimeException e) {
            // The message is the string-library prefix followed by the tag found.
            assertEquals(NativeBridge.getString(11017) + "layout/tx_part_text_0", e.getMessage());
        }
    }
}
