package com.talvenia.selravio.views.sendmoney.sepa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talvenia.selravio.data.entities.transfer.PostSepaCreditTransfer;
import com.talvenia.selravio.data.models.transactiontype.SepaCreditTransferDetails;
import com.talvenia.selravio.views.products.ProductExtras;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The first step of a SEPA transfer: a past SEPA transfer picked in the history opens the receiver
 * with it as the template. The history's own layout stops at its binding's hidden root tag, so the
 * pick goes to the presenter that the screen makes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class SepaTransferHistoryActivityTest {

    @Test
    public void aPickedPastTransferOpensTheReceiverWithItsIbanAndName() {
        // Built but not created, as its layout would stop at the binding's root tag.
        SepaTransferHistoryActivity history = Robolectric.buildActivity(SepaTransferHistoryActivity.class).get();
        SepaCreditTransferDetails past = new SepaCreditTransferDetails("Jonas Weber");
        past.setRemote_iban("DE89370400440532013000");

        // The pick is handed to the presenter the screen makes, as the history list would hand it.
        history.createPresenter(null).onTransactionSelected(history, past);

        Intent receiver = shadowOf(history).getNextStartedActivity();
        assertEquals(SepaTransferReceiverActivity.class.getName(), receiver.getComponent().getClassName());
        // The template is found by its class through ProductExtras, not by a key.
        PostSepaCreditTransfer template = ProductExtras.find(receiver, PostSepaCreditTransfer.class);
        assertEquals("DE89370400440532013000", template.remote_iban);
        // The name given to the details' constructor becomes the template's remote_name.
        assertEquals("Jonas Weber", template.remote_name);
    }
}
