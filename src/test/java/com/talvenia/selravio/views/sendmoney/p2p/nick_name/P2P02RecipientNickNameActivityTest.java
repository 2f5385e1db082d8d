/*
 * Robolectric tests that create P2P02RecipientNickNameActivity without running its lifecycle, call
 * one of its entry points directly and read the Intent it started through the activity's shadow. A
 * ready transfer must open TransferAmountActivity with the transfer under "payment" and the
 * nickname flag set. A valid nickname passed to NickRecipientViewModel must start a screen whose
 * "contact" extra is named after that nickname.
 */
package com.talvenia.selravio.views.sendmoney.p2p.nick_name;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talvenia.selravio.data.entities.contact.ContactsModel;
import com.talvenia.selravio.data.entities.transfer.PostInternalTransfer;
import com.talvenia.selravio.views.sendmoney.TransferAmountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.NickRecipientViewModel;

/**
 * A nickname the server knows goes on to the amount (NickRecipientViewModel calls onTransferReady)
 * marked as a payment by nickname, the flag that the amount screen hands on to the summary.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class P2P02RecipientNickNameActivityTest {

    @Test
    public void aKnownNicknameGoesToTheAmountAsAPaymentByNickname() {
        // get() on the controller returns the activity without calling onCreate, so only the
        // method called below can start an Intent.
        P2P02RecipientNickNameActivity activity = Robolectric.buildActivity(P2P02RecipientNickNameActivity.class).get();
        PostInternalTransfer transfer = new PostInternalTransfer();
        transfer.receiver = "anna_b";

        activity.onTransferReady(transfer, new ContactsModel());

        // Takes the oldest Intent recorded by startActivity; if none was started it is null and
        // the next line throws.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransferAmountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("anna_b", ((PostInternalTransfer) next.getSerializableExtra("payment")).receiver);
        // The default of false means a missing extra fails the assertion instead of passing.
        assertTrue(next.getBooleanExtra("new_payment_by_nickname", false));
    }

    @Test
    public void aNicknameTypedWithoutAContactNamesTheNewContact() {
        P2P02RecipientNickNameActivity activity = Robolectric.buildActivity(P2P02RecipientNickNameActivity.class).get();

        // The activity is passed as both the first and the last argument, so the view model's
        // navigation goes through it.
        new NickRecipientViewModel(activity, null, null, null, activity).onNickValid("anna_b");

        // The contact travels as a Parcelable ContactsModel, not as a serialized extra like the
        // transfer above.
        ContactsModel contact = shadowOf(activity).getNextStartedActivity().getParcelableExtra("contact");
        assertEquals("anna_b", contact.getName());
    }
}
