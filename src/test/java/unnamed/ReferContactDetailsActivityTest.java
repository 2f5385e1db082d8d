/*
 * Checks, under Robolectric with the app's own Application class, that the invite screen fills its
 * form from a contact passed in its intent, capitalising the name, and that the invitation text
 * follows the name field as it is edited. A customer is stored first, so the message has a sender
 * to name. The contact then goes in an intent extra, and the created activity's views are read and
 * changed directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.entities.contact.ContactsModel;
import com.talvenia.selravio.data.models.customer.Customer;
import com.talvenia.selravio.views.referafriend.ReferContactDetailsActivity;

import app.strings.NativeBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The contact that ContactInviteViewHolder passes fills the invite form, and InviteFriendPresenter
 * writes the invitation from the screen's template: the contact's name (cut to 15 characters), then
 * the customer's. Only created: its resume asks for the connectivity service by a hidden name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class ReferContactDetailsActivityTest {

    @Test
    public void theChosenContactFillsTheFormAndTheInvitationNamesBothPeople() throws Exception {
        // Starts from an empty store, so the customer the screen reads as the sender comes from
        // this test alone.
        RealmSetup.clearRealm();
        Customer customer = new Customer();
        customer.setId("C-1");
        customer.setFirst_name("Ana");
        customer.setLast_name("Example");
        new CustomerStore().saveOne(customer);
        // get() blocks until RealmManager.WRITER has run this empty task, so the activity below is
        // created only after the writer has got that far.
        RealmManager.WRITER.submit(() -> { }).get();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReferContactDetailsActivity.class);
        // The contact goes in lowercase, so the checks below show the screen capitalising each
        // word.
        intent.putExtra(NativeBridge.lookupString(16199), new ContactsModel("bob smith", "01711234567"));
        ReferContactDetailsActivity screen = Robolectric.buildActivity(ReferContactDetailsActivity.class, intent).create().get();

        EditText name = screen.findViewById(R.id.refer_contact_name);
        TextView message = screen.findViewById(R.id.refer_contact_message);
        String template = screen.getString(R.string.refer_contact_invite_template);
        // "bob smith" becomes "Bob Smith": the first letter of each word is upper-cased.
        assertEquals("Bob Smith", name.getText().toString());
        assertEquals("01711234567", ((EditText) screen.findViewById(R.id.refer_contact_phone)).getText().toString());
        // The template takes the contact's name first, then the customer's first and last name
        // joined by a space: "Ana" and "Example" give "Ana Example".
        assertEquals(String.format(template, "Bob Smith", "Ana Example"), message.getText().toString());

        name.setText("maximilian mustermann");
        // Capitalised, the name is "Maximilian Mustermann", 21 characters. It is cut to its first
        // 14 characters plus "…", 15 in all. The message is read again with no other call, so
        // editing the field alone rewrites it.
        assertEquals(String.format(template, "Maximilian Mus…", "Ana Example"), message.getText().toString());
    }
}
