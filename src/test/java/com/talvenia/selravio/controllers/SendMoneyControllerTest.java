package com.talvenia.selravio.controllers;

import static org.junit.Assert.assertEquals;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.data.entities.transfer.PostInternalTransfer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ApiCallbacks;

/**
 * The subject that sendSepaTransfer puts on a transfer: none gives the app's default subject
 * (string resource 2131299096, which the controller reads when it is made), a long one is cut to 140.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class SendMoneyControllerTest {

    @Test
    public void anEmptySubjectTakesTheDefaultAndALongOneIsCut() {
        SendMoneyController controller = new SendMoneyController();
        // Read the default the same way the controller does, so the test follows whatever text the
        // resource holds.
        String fallback = MyApplication.getAppContext().getString(2131299096);
        assertEquals(fallback, controller.normalizeSubject(""));
        assertEquals(fallback, controller.normalizeSubject(null));
        // new char[150] is filled with '\0', and replace turns it into 150 'a's; 150 > 140, so the
        // result is cut to exactly 140.
        String longSubject = new String(new char[150]).replace('\0', 'a');
        assertEquals(140, controller.normalizeSubject(longSubject).length());
    }

    @Test
    public void aTransferToAPhoneNumberNamesItInternationallyWithOnePlus() {
        PostInternalTransfer transfer = new PostInternalTransfer();
        transfer.receiver = "01711234567";
        // The call throws further on. The test still passes because the receiver is rewritten in
        // place before that point: 01711234567 loses its leading 0 and gains +49.
        try {
            new SendMoneyController().sendInternalTransfer(transfer, "1234", new ApiCallbacks.ResultCallback<PostInternalTransfer>() {
                public void onRetrievedObject(PostInternalTransfer result) { }
                public void onError(SelravioException error) { }
            });
        } catch (RuntimeException stopsWhereTheRestClientIsBuilt) {
            // BaseRestClient.buildClient asks for a key-store type that is a hidden string (15470)
        }
        assertEquals("+491711234567", transfer.receiver);
    }
}
