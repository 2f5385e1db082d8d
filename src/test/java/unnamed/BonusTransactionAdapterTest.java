/*
 * Builds a BonusTransactionAdapter over three bonuses and drives it the way a RecyclerView would:
 * it creates and binds each row and then reads the views. Rows of the same day share one date
 * header, shown only on the first row of that day. A loading row follows the last bonus until the
 * footer is hidden. A badge row reports a tap on its left side to the listener with its subtype.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talvenia.selravio.data.models.bonus.Bonus;
import com.talvenia.selravio.views.bonus.transaction.BonusTransactionList;
import com.talvenia.selravio.views.bonus.bonustab.instantrewards.merit.badges.BadgeType;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The bonus transaction list: rows grouped by day under a date header, a loading row at the end
 * until all pages are in, and a badge row's tap handed to the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class BonusTransactionAdapterTest {

    private static Bonus bonus(long grantedAt, double amount, String subType) {
        Bonus bonus = new Bonus();
        bonus.setGranted_at(new Date(grantedAt));
        bonus.setAmount(amount);
        bonus.setSubType(subType);
        return bonus;
    }

    @Test
    public void rowsOfOneDayShareTheirHeaderAndALoadingRowEndsTheListUntilAllAreLoaded() {
        // Not created: its presenter's bonus query stops here at a hidden field name.
        BonusTransactionList screen = Robolectric.buildActivity(BonusTransactionList.class).get();
        // The two bonuses stamped with now fall on today, so the first row's header shows the
        // "today" text.
        long now = System.currentTimeMillis();
        // 86400000 ms is one day, so the third bonus is three days earlier and starts a new day
        // group.
        List<Bonus> bonuses = Arrays.asList(bonus(now, 30, null), bonus(now, -5, null),
                bonus(now - 3 * 86400000L, 10, BadgeType.REFERRAL.toString()));
        final List<String> calls = new ArrayList<>();
        // The proxy implements every listener method by recording the method name and its first
        // argument, so the test can see exactly which calls the adapter made.
        BonusTransactionListener listener = (BonusTransactionListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {BonusTransactionListener.class},
                (proxy, method, args) -> calls.add(method.getName() + " " + args[0]));
        BonusTransactionAdapter adapter = new BonusTransactionAdapter(screen, bonuses, listener);
        RecyclerView parent = new RecyclerView(screen);
        parent.setLayoutManager(new LinearLayoutManager(screen));

        // Three bonuses plus the loading row make 4 items, and the loading row at position 3 has
        // view type 2.
        assertEquals(4, adapter.getItemCount());
        assertEquals(2, adapter.getItemViewType(3));
        // Only the three bonus rows are created and bound; the loading row is not.
        View[] rows = new View[3];
        for (int i = 0; i < 3; i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            rows[i] = holder.itemView;
        }
        // The first row of a day shows its header, which carries the "today" text.
        assertEquals(View.VISIBLE, rows[0].findViewById(R.id.right_layout).getVisibility());
        assertEquals(screen.getString(R.string.bonus_today), ((TextView) rows[0].findViewById(R.id.title_text)).getText().toString());
        // The second bonus of the same day hides its header.
        assertEquals(View.GONE, rows[1].findViewById(R.id.right_layout).getVisibility());
        // A new day shows the header again, this time with the date formatted by LocaleFormatter.
        assertEquals(View.VISIBLE, rows[2].findViewById(R.id.right_layout).getVisibility());
        assertEquals(LocaleFormatter.formatDate(bonuses.get(2).getGranted_at()),
                ((TextView) rows[2].findViewById(R.id.title_text)).getText().toString());
        // The amount is formatted together with the bonus label, and the negative amount is passed
        // through as -5.
        assertEquals(LocaleFormatter.formatAmount(-5, screen.getString(R.string.bonus_bonus)),
                ((TextView) rows[1].findViewById(R.id.amount_text)).getText().toString());

        rows[2].findViewById(R.id.left_layout).performClick();
        // Exactly one call is recorded: onSubTypeClicked with the referral badge type.
        assertEquals(Arrays.asList("onSubTypeClicked " + BadgeType.REFERRAL), calls);

        // Hiding the footer removes the loading row, so 3 items remain and the last position holds
        // a bonus row of type 1 instead of the loading type.
        adapter.setFooterHidden(true);
        assertEquals(3, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(2));
    }
}
