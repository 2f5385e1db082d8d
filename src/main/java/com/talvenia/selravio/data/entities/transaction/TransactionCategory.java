/*
 * Pairs a PFM category with an amount and a start/end date range, and fills in the icon,
 * background, label and color resource ids for that category when it is built from values.
 * Instances travel between Android components as Parcelables, and a Parcel copy restores the
 * stored ids without recomputing them. Sorting uses the Comparable order, which puts larger
 * amounts first. The setters can overwrite any field afterwards, and none of them recomputes the
 * resource ids.
 */
package com.talvenia.selravio.data.entities.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvenia.selravio.R;
import com.talvenia.selravio.controllers.helpers.PFMHelper;

import java.util.Date;

public class TransactionCategory implements Parcelable, Comparable<TransactionCategory> {

    /**
     * Android finds this creator by the field name CREATOR. It rebuilds instances through the
     * Parcel constructor, so that constructor's read order is the wire format.
     */
    public static final Parcelable.Creator<TransactionCategory> CREATOR = new Parcelable.Creator<TransactionCategory>() {
        public TransactionCategory createFromParcel(Parcel in) {
            return new TransactionCategory(in);
        }

        public TransactionCategory[] newArray(int size) {
            return new TransactionCategory[size];
        }
    };

    /**
     * Held in hundredths of a unit, because getAmountNormalize divides by 100.
     */
    private double amount;
    private PFMHelper.PFMDetails.CATEGORY category;
    private int background;
    private int icon;
    private int text;
    private int color;
    private Date start;
    private Date end;

    /**
     * Category must be assigned before initialize() runs. A null category makes the switch there
     * throw NullPointerException.
     */
    public TransactionCategory(PFMHelper.PFMDetails.CATEGORY category, double amount, Date start, Date end) {
        this.amount = amount;
        this.category = category;
        this.start = start;
        this.end = end;
        initialize();
    }

    private void initialize() {
        // Picks the four resource ids from the category alone. Any CATEGORY constant without its
        // own case falls to default and gets the "other" drawable and string.
        switch (category) {
            case GROCERIES:
                icon = 2130837698;
                background = R.drawable.bg_category_groceries;
                text = R.string.category_groceries;
                color = 2131624026;
                break;
            case LIVING:
                icon = 2130837695;
                background = R.drawable.bg_category_living;
                text = R.string.category_living;
                color = 2131624028;
                break;
            case HOBBY:
                icon = 2130837694;
                background = R.drawable.bg_category_hobby;
                text = R.string.category_hobby;
                color = 2131624027;
                break;
            case TRANSPORT:
                icon = 2130837700;
                background = R.drawable.bg_category_transport;
                text = R.string.category_transport;
                color = 2131624025;
                break;
            case SEPA:
                icon = 2130837699;
                background = R.drawable.bg_category_sepa;
                text = R.string.category_sepa;
                color = 2131624031;
                break;
            case P2P:
                icon = 2130837697;
                background = R.drawable.bg_category_p2p;
                text = R.string.statistics_others;
                color = 2131624030;
                break;
            case ATM:
                icon = 2130837693;
                background = R.drawable.bg_category_atm;
                text = R.string.category_atm;
                color = 2131624024;
                break;
            default:
                icon = 2130837696;
                background = R.drawable.bg_category_other;
                text = R.string.category_other;
                color = 2131624029;
                break;

        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. It does not call initialize(),
     * so ids changed through setters before parcelling come back unchanged.
     */
    public TransactionCategory(Parcel parcel) {
        amount = parcel.readDouble();
        // The category is restored by constant name. Renaming a CATEGORY constant makes valueOf
        // throw IllegalArgumentException for parcels written under the old name.
        category = PFMHelper.PFMDetails.CATEGORY.valueOf(parcel.readString());
        icon = parcel.readInt();
        text = parcel.readInt();
        color = parcel.readInt();
        start = (Date) parcel.readSerializable();
        end = (Date) parcel.readSerializable();
    }

    //compare in inverse order for an descending order
    @Override
    public int compareTo(TransactionCategory transactionCategory) {
        // Subtracts this amount from the other's, so larger amounts sort first. For example, with
        // this = 500 and other = 200 the result is -300, which places this one ahead.
        return (int) (transactionCategory.amount - this.amount);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Converts hundredths to whole units. For example, 1250 becomes 12.5 and -99 becomes -0.99.
     */
    public double getAmountNormalize() {
        return amount / 100.00;
    }

    public int getBackground() {
        return background;
    }

    public PFMHelper.PFMDetails.CATEGORY getCategory() {
        return category;
    }

    public int getColor() {
        return color;
    }

    public Date getEnd() {
        return end;
    }

    public int getIcon() {
        return icon;
    }

    public Date getStart() {
        return start;
    }

    public int getText() {
        return text;
    }

    /**
     * Changes only the amount, so sort order shifts on the next sort, while the resource ids stay
     * as they were.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    /**
     * Does not rerun initialize(), so icon, background, text and color still belong to the
     * previous category until they are set explicitly.
     */
    public void setCategory(PFMHelper.PFMDetails.CATEGORY category) {
        this.category = category;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public void setText(int text) {
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // The write order must match the Parcel constructor's read order field for field. Add or
        // remove fields in both places together.
        out.writeDouble(amount);
        out.writeString(category.name());
        out.writeInt(icon);
        out.writeInt(text);
        out.writeInt(color);
        out.writeSerializable(start);
        out.writeSerializable(end);
    }
}
