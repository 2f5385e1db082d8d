/*
 * Lets the user page through the offered cards and pick one to issue. Each AvailableCard in the
 * EXTRA_CARDS list becomes a CardFragment, styled with the theme registered for its type and added
 * in list order. The select button sends the card on the current page and the EXTRA_MODE value to
 * IssueNewCardActivity, then closes this screen while forwarding the pending result.
 */
package com.talvenia.selravio.views.cardselection;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.entities.cardselection.AvailableCard;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.card.IssueNewCardActivity;
import com.talvenia.selravio.views.card.MyCardFragment;

import java.util.ArrayList;

import app.strings.NativeBridge;
import unnamed.CardFragment;
import unnamed.CardPagerAdapter;
import unnamed.CardThemeRegistry;

/**
 * Card choice screen, opened by CardStatusBanner with the available cards and the card mode as extras.
 * No file of the first commit holds this screen; written from its callers: one CardFragment a card,
 * in the theme of its type, paged by CardPagerAdapter; the card shown when the choice is confirmed
 * goes on to IssueNewCardActivity in the same mode, whose result comes back to the opener.
 */
public class AvailableCardsSelectionActivity extends SelravioActivity {

    /** The keys CardStatusBanner.openCardSelection puts the cards and the mode under. */
    public static final String EXTRA_CARDS = NativeBridge.lookupString(10826);
    /**
     * Both keys come from NativeBridge lookups, so callers have to put their extras under these
     * constants rather than under literal strings.
     */
    public static final String EXTRA_MODE = NativeBridge.lookupString(10827);

    /**
     * Kept as fields because the click handler reads the current page and its card when the button
     * is pressed, not when the screen is built.
     */
    private CardPagerAdapter adapter;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_available_cards);
        ArrayList<Parcelable> cards = getIntent().getParcelableArrayListExtra(EXTRA_CARDS);
        // The mode travels as a Serializable and is only passed along; this screen never reads it.
        final MyCardFragment.Mode mode = (MyCardFragment.Mode) getIntent().getSerializableExtra(EXTRA_MODE);
        adapter = new CardPagerAdapter(getSupportFragmentManager());
        for (Parcelable card : cards) {
            // Every entry must be an AvailableCard, or the cast throws.
            AvailableCard availableCard = (AvailableCard) card;
            adapter.addFragment(CardFragment.newInstance(availableCard,
                    CardThemeRegistry.getInstance(this).getTheme(availableCard.getType())));
        }
        pager = findViewById(R.id.card_pager);
        pager.setAdapter(adapter);
        findViewById(R.id.card_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_FORWARD_RESULT lets IssueNewCardActivity answer this screen's
                // opener directly, and finish() removes this screen so that Back does not return
                // to the choice.
                startActivity(new Intent(AvailableCardsSelectionActivity.this, IssueNewCardActivity.class)
                        .putExtra(IssueNewCardActivity.EXTRA_CARD, adapter.getCardAt(pager.getCurrentItem()))
                        .putExtra(IssueNewCardActivity.EXTRA_MODE, mode)
                        .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                finish();
            }
        });
    }
}
