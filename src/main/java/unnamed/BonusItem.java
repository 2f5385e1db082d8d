/*
 * Display model for one bonus entry that can be passed between screens as a Parcelable. Built from
 * a Bonus, it keeps a formatted date, the target text, the sub type, a whole-number amount and the
 * self-redemption flag. amountCents and recipientName can be filled in later through their
 * setters. Each text and image getter branches on isAtmType first and then on selfRedemption.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;

import com.talvenia.selravio.data.models.bonus.Bonus;

import app.strings.NativeBridge;

public class BonusItem implements Parcelable {

    public static final Creator<BonusItem> CREATOR = new Creator<BonusItem>() {
        @Override
        public BonusItem createFromParcel(Parcel source) {
            return new BonusItem(source);
        }

        @Override
        public BonusItem[] newArray(int size) {
            return new BonusItem[size];
        }
    };

    private final String createdDate;
    private final String target;
    private final String subType;
    /**
     * Absolute value of the bonus amount, truncated to an int.
     */
    private final int amount;
    private final boolean selfRedemption;
    /**
     * A value of -1 means not set yet; hasRecipient treats it as missing.
     */
    private int amountCents = -1;
    private String recipientName;

    public BonusItem(Bonus bonus) {
        recipientName = NativeBridge.lookupString(11502);
        createdDate = DateFormatter.formatDate(bonus.getCreatedAt());
        target = TextFormatUtils.formatValue(bonus.getTarget());
        subType = bonus.getSubType();
        // The sign is dropped and the fraction cut off: an amount of -12.75 becomes 12.
        amount = (int) Math.abs(bonus.getAmount().doubleValue());
        selfRedemption = bonus.isSelfRedemption();
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; any mismatch would shift
     * every field read after it.
     */
    protected BonusItem(Parcel in) {
        recipientName = NativeBridge.lookupString(11501);
        createdDate = in.readString();
        target = in.readString();
        subType = in.readString();
        amount = in.readInt();
        selfRedemption = in.readByte() != 0;
        amountCents = in.readInt();
        recipientName = in.readString();
    }

    public int getIconRes() {
        return isAtmType() ?
                2130837610 :
                R.drawable.tutorial_bonus_goals;
    }

    /**
     * Three-way choice: the ATM background first, then the self-redemption one, otherwise the
     * voucher one.
     */
    public Drawable getBackgroundDrawable(Context context) {
        return ContextCompat.getDrawable(context,
                isAtmType() ?
                2130837664 :
                selfRedemption ?
                        2130837674 :
                        2130837673);
    }

    public void setAmountCents(int amountCents) {
        this.amountCents = amountCents;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getTargetText() {
        return isAtmType() ? NativeBridge.lookupString(11503) : target;
    }

    /**
     * Built by string concatenation. The two non-ATM forms start with the whole-number amount, so
     * 12 is shown as 12 with no decimals.
     */
    public String getDescription(Context context) {
        if (isAtmType()) {
            return context.getString(R.string.bonus_atm_description) +
                    NativeBridge.lookupString(11504) +
                    context.getString(R.string.bonus_atm_description_end);
        } else if (selfRedemption) {
            return amount + NativeBridge.lookupString(11505) + context.getString(R.string.bonus_currency) + NativeBridge.lookupString(11506) + context.getString(R.string.bonus_description_self);
        } else {
            return amount + NativeBridge.lookupString(11507) + context.getString(R.string.bonus_currency) + NativeBridge.lookupString(11508) + context.getString(R.string.bonus_description_voucher);
        }
    }

    public String getSubtitle(Context context) {
        if (isAtmType()) {
            // The ATM subtitle passes the amount as a format argument instead of concatenating it.
            return context.getString(R.string.bonus_atm_subtitle, String.valueOf(amount));
        } else if (selfRedemption) {
            return context.getString(R.string.bonus_subtitle_self);
        } else {
            return context.getString(R.string.bonus_subtitle_voucher);
        }
    }

    public boolean isAtmType() {
        // Case-insensitive comparison of subType with a NativeBridge string; a null subType gives
        // false.
        return NativeBridge.lookupString(11509).equalsIgnoreCase(subType);
    }

    public String getTitle(Context context) {
        return context.getString(R.string.bonus_item_title) + NativeBridge.lookupString(11510) + createdDate;
    }

    /**
     * Requires both a set amountCents and a non-empty name. VoucherDetailsPresenterImpl uses this
     * check to decide whether to fetch fees.
     */
    public boolean hasRecipient() {
        return amountCents != -1 && recipientName != null && !recipientName.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFormattedAmount() {
        // Converts cents to units before locale formatting: 250 becomes 2.5, and an unset -1 would
        // become -0.01.
        return LocaleFormatter.formatDecimal(amountCents / 100d);
    }

    public String getActionLabel(Context context) {
        // An ATM item with recipient data fills the action string with the formatted amount and
        // the name. An ATM item without it uses the same string resource with no arguments.
        if (isAtmType() && hasRecipient()) {
            return context.getString(R.string.bonus_atm_action, getFormattedAmount(), recipientName);
        } else if (isAtmType()) {
            return context.getString(R.string.bonus_atm_action);
        } else {
            return selfRedemption ?
                    context.getString(R.string.bonus_action_self) :
                    context.getString(R.string.bonus_action_voucher);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createdDate);
        dest.writeString(target);
        dest.writeString(subType);
        dest.writeInt(amount);
        // The boolean is written as one byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte((byte) (selfRedemption ? 1 : 0));
        dest.writeInt(amountCents);
        dest.writeString(recipientName);
    }
}
