package com.talvenia.selravio.views.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.entities.cardselection.AvailableCard;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.card.inputcodes.PayPinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import unnamed.CardStatusBanner;
import unnamed.EmailValidator;

/**
 * Ordering a card again from the card status banner: the confirmation screen (CardPresenter) shows
 * the order's title and total fee, and its confirm opens the pay PIN in the mode the presenter chose,
 * with the card, for the banner's result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class CardOrderScreensTest {

    @Test
    public void reorderedCardIsConfirmedWithItsFeeThroughThePayPin() {
        SelravioActivity host = Robolectric.buildActivity(SelravioActivity.class).create().get();
        AvailableCard card = new AvailableCard();
        card.setType("gold");
        card.setAnnualFee(10.0);
        card.setIssuingFee(5.0);
        new CardStatusBanner(host).onReorderCard(card);

        ShadowActivity.IntentForResult opened = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(5, opened.requestCode);
        IssueNewCardActivity screen = Robolectric.buildActivity(IssueNewCardActivity.class, opened.intent).create().get();
        assertEquals(screen.getString(R.string.card_title_fees), screen.getTitle().toString());
        assertEquals(new EmailValidator().formatAmount(15.0),
                ((TextView) screen.findViewById(R.id.issue_card_fee)).getText().toString());

        screen.findViewById(R.id.issue_card_confirm).performClick();
        Intent pin = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayPinActivity.class.getName(), pin.getComponent().getClassName());
        assertEquals(MyCardFragment.Mode.REORDER_CARD, pin.getSerializableExtra(PayPinActivity.EXTRA_MODE));
        AvailableCard sent = pin.getParcelableExtra(IssueNewCardActivity.EXTRA_CARD);
        assertEquals("gold", sent.getType());
        assertTrue((pin.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        assertTrue(screen.isFinishing());
    }
}
