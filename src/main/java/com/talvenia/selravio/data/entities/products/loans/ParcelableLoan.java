/*
 * Carries a loan's account, amounts, duration, state, currency and redemption date across Android
 * parcels, built either from a ShortTermLoan or from a parcel that writeToParcel produced. Amounts
 * are held as integers and exposed both raw and divided by 100 through the Normalized getters. Two
 * static data-binding adapters format numbers into button and text labels using string resources
 * fetched from the application instance, independent of any loan object.
 */
package com.talvenia.selravio.data.entities.products.loans;

import android.databinding.BindingAdapter;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Button;
import android.widget.TextView;

import com.talvenia.selravio.R;
import com.talvenia.selravio.application.MyApplication;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ParcelableLoan implements Parcelable {

    /**
     * The framework rebuilds instances through this creator; createFromParcel delegates to the
     * Parcel constructor, so that constructor's read order decides what comes back.
     */
    public static final Creator<ParcelableLoan> CREATOR = new Creator<ParcelableLoan>() {
        @Override
        public ParcelableLoan createFromParcel(Parcel source) {
            return new ParcelableLoan(source);
        }

        @Override
        public ParcelableLoan[] newArray(int size) {
            return new ParcelableLoan[size];
        }
    };

    @SerializedName("account_id")
    private String accountId;

    @SerializedName("currency")
    private String currency;

    @SerializedName("duration")
    private int duration;

    @SerializedName("fee_amount")
    private int feeAmount;

    @SerializedName("id")
    private String id;

    @SerializedName("loan_amount")
    private int loanAmount;

    @SerializedName("redemption_amount")
    private int redemptionAmount;

    @SerializedName("redemption_at")
    private Date redemptionAt;

    @SerializedName("state")
    private String state;

    @SerializedName("total_amount")
    private int totalAmount;

    public ParcelableLoan() {

    }

    /**
     * Reads values in exactly the sequence writeToParcel writes them: account id, duration, fee,
     * id, loan amount, redemption amount, state, currency, total, then the date; reordering one
     * side without the other shifts every later value into the wrong field.
     */
    protected ParcelableLoan(Parcel in) {
        this.accountId = in.readString();
        this.duration = in.readInt();
        this.feeAmount = in.readInt();
        this.id = in.readString();
        this.loanAmount = in.readInt();
        this.redemptionAmount = in.readInt();
        this.state = in.readString();
        this.currency = in.readString();
        this.totalAmount = in.readInt();
        // The date was written with writeSerializable, so it is read back the same way and cast
        // back to Date.
        this.redemptionAt = (Date) in.readSerializable();
    }

    /**
     * Copies every field through the loan's public getters, giving a detached object that can be
     * parcelled.
     */
    public ParcelableLoan(ShortTermLoan loan) {
        this.accountId = loan.getAccountId();
        this.duration = loan.getDuration();
        this.feeAmount = loan.getFeeAmount();
        this.id = loan.getId();
        this.loanAmount = loan.getLoanAmount();
        this.redemptionAmount = loan.getRedemptionAmount();
        this.state = loan.getState();
        this.currency = loan.getCurrency();
        this.totalAmount = loan.getTotalAmount();
        this.redemptionAt = loan.getRedemptionAt();
    }

    /**
     * Handles the writeButtonCustomText binding attribute; it needs MyApplication's instance to
     * exist in order to look up the string resource.
     */
    @BindingAdapter({"bind:writeButtonCustomText"})
    public static void writeButtonCustomText(Button btn, double value) {
        // The cast truncates toward zero, so a value of 12.9 shows as "12", a space, the euro
        // sign, a line break and then the loan_months string.
        String text = String.valueOf((int) value) +
                " \u20ac\n" +
                MyApplication.getInstance().getString(R.string.loan_months);
        btn.setText(text);

    }

    @BindingAdapter({"bind:writeCustomText"})
    public static void writeCustomText(TextView tv, int value) {
        // For a value of 5 the text becomes "5 " followed by the loan_rate_unit string.
        String text = String.valueOf(value) + " " + MyApplication.getInstance().getString(R.string.loan_rate_unit);

        tv.setText(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public String getCurrency() {
        return this.currency;
    }

    public int getDuration() {
        return this.duration;
    }

    public int getFeeAmount() {
        return this.feeAmount;
    }

    /**
     * Divides the stored integer by 100.0 in floating point, so 1250 gives 12.5; the loan and
     * redemption amounts use the same scaling.
     */
    public double getFeeAmountNormalized() {
        return (double)this.feeAmount/100.0;
    }

    public String getId() {
        return this.id;
    }

    public int getLoanAmount() {
        return this.loanAmount;
    }

    public double getLoanAmountNormalized() {
        return (double)this.loanAmount/100.0;
    }

    public int getRedemptionAmount() {
        return this.redemptionAmount;
    }

    public double getRedemptionAmountNormalized() {
        return (double)this.redemptionAmount/100.0;
    }

    public Date getRedemptionAt() {
        return this.redemptionAt;
    }

    public String getState() {
        return this.state;
    }

    public int getTotalAmount() {
        return this.totalAmount;
    }

    /**
     * Derived from the other three normalized amounts rather than from totalAmount: loan 10000,
     * fee 500 and redemption 2000 give 100.0 + 5.0 - 20.0 = 85.0.
     */
    public double getTotalAmountNormalized() {
        return this.getLoanAmountNormalized()+this.getFeeAmountNormalized()-this.getRedemptionAmountNormalized();
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFeeAmount(int feeAmount) {
        this.feeAmount = feeAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoanAmount(int loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setRedemptionAmount(int redemptionAmount) {
        this.redemptionAmount = redemptionAmount;
    }

    public void setRedemptionAt(Date redemptionAt) {
        this.redemptionAt = redemptionAt;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Field order here must stay identical to the Parcel constructor; the flags argument is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountId);
        dest.writeInt(this.duration);
        dest.writeInt(this.feeAmount);
        dest.writeString(this.id);
        dest.writeInt(this.loanAmount);
        dest.writeInt(this.redemptionAmount);
        dest.writeString(this.state);
        dest.writeString(this.currency);
        dest.writeInt(this.totalAmount);
        dest.writeSerializable(this.redemptionAt);
    }
}
