/*
 * Checks the texts a BonusItem gives its detail screen. A self-redeemed bonus gets the payout
 * subtitle, action and description, and any other bonus gets the voucher ones. A bonus with the
 * ATM subtype gets an action label that names the fee and recipient only after both have been set.
 * Expected texts are read from the same resources the item uses, so the tests do not depend on the
 * wording.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.models.bonus.Bonus;

import app.strings.NativeBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;

/**
 * A bonus's texts on its detail screen (BonusItemDetailFragment.bindItem): they come from string
 * resources that the code names by number, and a self-redeemed bonus is a payout, any other a voucher; an ATM
 * bonus's action names its fee and recipient once both are known.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class BonusItemTextsTest {

    /**
     * Each bonus has a creation date at epoch 0 and an amount of -5.0; only the self-redemption
     * flag differs.
     */
    private static BonusItem item(boolean selfRedemption) {
        Bonus bonus = new Bonus();
        bonus.setCreatedAt(new Date(0));
        bonus.setAmount(-5.0);
        bonus.setSelfRedemption(selfRedemption);
        return new BonusItem(bonus);
    }

    @Test
    public void atmActionNamesFeeAndRecipientOnlyOnceBothAreKnown() {
        Context context = RuntimeEnvironment.getApplication();
        Bonus bonus = new Bonus();
        bonus.setCreatedAt(new Date(0));
        bonus.setAmount(-3.0);
        // the subtype that the bonus list sends for ATM withdrawals, through the same bridge
        bonus.setSubType(NativeBridge.lookupString(11509));
        BonusItem atm = new BonusItem(bonus);
        // Before the amount and recipient are known, the label is the resource with no format
        // arguments filled in.
        assertEquals(context.getString(2131298213), atm.getActionLabel(context));

        atm.setAmountCents(250);
        atm.setRecipientName("Ana");
        // With 250 cents and a recipient set, the same resource is formatted with the item's own
        // formatted amount and the recipient's name.
        assertEquals(context.getString(2131298213, atm.getFormattedAmount(), "Ana"), atm.getActionLabel(context));
    }

    @Test
    public void selfRedeemedBonusIsAPayoutAndAnyOtherAVoucher() {
        Context context = RuntimeEnvironment.getApplication();
        BonusItem payout = item(true);
        assertEquals(context.getString(R.string.bonus_subtitle_self), payout.getSubtitle(context));
        assertEquals(context.getString(R.string.bonus_action_self), payout.getActionLabel(context));
        // The amount is -5.0, but the description starts with "5", so the sign is not shown in
        // front of the amount.
        assertTrue(payout.getDescription(context).startsWith("5"));
        assertTrue(payout.getDescription(context).endsWith(context.getString(R.string.bonus_description_self)));

        BonusItem voucher = item(false);
        assertEquals(context.getString(R.string.bonus_subtitle_voucher), voucher.getSubtitle(context));
        assertEquals(context.getString(R.string.bonus_action_voucher), voucher.getActionLabel(context));
        assertTrue(voucher.getDescription(context).endsWith(context.getString(R.string.bonus_description_voucher)));
    }
}
