/*
 * Inflates a contact row under Robolectric and binds a contact whose name is an empty string. The
 * test checks that the row's title shows an empty string.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.talvenia.selravio.data.entities.contact.Contact;
import com.talvenia.selravio.views.SelravioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A contact row binds a contact whose name is empty. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class BaseContactViewHolderTest {

    @Test
    public void aContactWithAnEmptyNameShowsAnEmptyTitle() {
        // A created activity gives the inflater a context to inflate the row layout with.
        SelravioActivity activity = Robolectric.buildActivity(SelravioActivity.class).create().get();
        // A fresh FrameLayout serves only as the parent passed to inflation.
        ContactSendHolder row = ContactSendHolder.create(LayoutInflater.from(activity), new FrameLayout(activity));
        Contact contact = new Contact();
        contact.setName("");

        // Binding must not fail on the empty name.
        row.bind(contact);

        assertEquals("", row.binding.titleText.getText().toString());
    }
}
