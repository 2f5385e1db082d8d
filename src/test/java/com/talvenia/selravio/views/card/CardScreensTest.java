package com.talvenia.selravio.views.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.entities.cardselection.AvailableCard;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.card.inputcodes.PayPinActivity;
import com.talvenia.selravio.views.cardselection.AvailableCardsSelectionActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import strings.StringTable;
import unnamed.CardPagerAdapter;
import unnamed.CardStatusBanner;
import unnamed.CardThemeBasic;
import unnamed.CardThemeGold;
import unnamed.EmailValidator;

/**
 * The card order as the card status banner starts it: the card selection pages the available cards
 * in their types' themes and hands the pick on in its mode; the confirmation screen (CardPresenter)
 * shows the order's title and total fee, and its confirm opens the pay PIN in the mode the presenter
 * chose, with the card, for the banner's result. Each screen is created; SelravioActivity.onResume
 * would stop at the connectivity service's hidden name with the string stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class CardScreensTest {

    /**
     * Fees are doubles; the reorder test below relies on annual + issuing being added.
     */
    private static AvailableCard card(String type, double annualFee, double issuingFee) {
        AvailableCard card = new AvailableCard();
        card.setType(type);
        card.setAnnualFee(annualFee);
        card.setIssuingFee(issuingFee);
        return card;
    }

    /**
     * The argument keys are not known here, so the search is by value type; it returns the first
     * match, or null if there is none.
     */
    private static Object argumentOf(Bundle arguments, Class<?> type) {
        for (String key : arguments.keySet()) {
            if (type.isInstance(arguments.get(key))) {
                return arguments.get(key);
            }
        }
        return null;
    }

    @Test
    public void newCardIsChosenFromThePagedCards() {
        // A plain host that is only created; the banner starts the selection screen from it.
        SelravioActivity host = Robolectric.buildActivity(SelravioActivity.class).create().get();
        // The registry's types for the basic and the gold card.
        new CardStatusBanner(host).onNewCard(Arrays.asList(card(StringTable.get(12637), 0, 0), card(StringTable.get(12641), 60, 10)));

        // A new card is started with request code 4, a reorder with 5.
        ShadowActivity.IntentForResult opened = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(4, opened.requestCode);
        AvailableCardsSelectionActivity screen = Robolectric.buildActivity(AvailableCardsSelectionActivity.class, opened.intent).create().get();
        CardPagerAdapter pages = (CardPagerAdapter) ((ViewPager) screen.findViewById(R.id.card_pager)).getAdapter();
        // One page per available card, in the order given.
        assertEquals(2, pages.getCount());
        // Themes follow the card types in list order: basic first, gold second.
        assertTrue(argumentOf(pages.getFragmentAt(0).getArguments(), CardThemeBasic.class) != null);
        assertTrue(argumentOf(pages.getFragmentAt(1).getArguments(), CardThemeGold.class) != null);

        // The select button acts on the page shown, which is the first.
        screen.findViewById(R.id.card_select).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(IssueNewCardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MyCardFragment.Mode.NEW_CARD, next.getSerializableExtra(IssueNewCardActivity.EXTRA_MODE));
        // With FORWARD_RESULT the result goes back to the host's request, not to the selection
        // screen.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
    }

    @Test
    public void reorderedCardIsConfirmedWithItsFeeThroughThePayPin() {
        SelravioActivity host = Robolectric.buildActivity(SelravioActivity.class).create().get();
        new CardStatusBanner(host).onReorderCard(card("gold", 10.0, 5.0));

        ShadowActivity.IntentForResult opened = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(5, opened.requestCode);
        IssueNewCardActivity screen = Robolectric.buildActivity(IssueNewCardActivity.class, opened.intent).create().get();
        assertEquals(screen.getString(R.string.card_title_fees), screen.getTitle().toString());
        // Fee shown = annual 10.0 + issuing 5.0 = 15.0, formatted the same way.
        assertEquals(new EmailValidator().formatAmount(15.0),
                ((TextView) screen.findViewById(R.id.issue_card_fee)).getText().toString());

        screen.findViewById(R.id.issue_card_confirm).performClick();
        Intent pin = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayPinActivity.class.getName(), pin.getComponent().getClassName());
        assertEquals(MyCardFragment.Mode.REORDER_CARD, pin.getSerializableExtra(PayPinActivity.EXTRA_MODE));
        AvailableCard sent = pin.getParcelableExtra(IssueNewCardActivity.EXTRA_CARD);
        assertEquals("gold", sent.getType());
        assertTrue((pin.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        // The confirmation screen finishes after handing on; the forwarded result reaches the
        // banner from the PIN screen.
        assertTrue(screen.isFinishing());
    }

    /** The transfer PIN (TransferPinActivity) starts the pay PIN with no Mode: no card action runs. */
    @Test
    public void payPinWithoutModeLeavesTheContentToItsSubclass() {
        // Only a "payment" extra and no Mode, so no card content is added.
        PayPinActivity screen = Robolectric.buildActivity(PayPinActivity.class, new Intent().putExtra("payment", "p")).create().get();
        assertEquals(0, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount());
    }
}
