/*
 * Mutable holder for one card's form values: number, expiry, holder name, PIN, attempt count,
 * geoblocking flag and result, limits and display mode. Every field except pin is package-private,
 * so code in the same package can use the fields directly as well as through the accessors.
 * Nothing is validated, and each field stays null, zero or false until it is set.
 */
package unnamed;

import com.talvenia.selravio.data.entities.card.CardLimits;
import com.talvenia.selravio.data.models.card.ResultCardGeoblocking;
import com.talvenia.selravio.views.card.MyCardFragment;

public class CardFormData {
    String cardNumber;
    String expiry;
    String holderName;
    /**
     * Unlike the other fields, pin is private, so it can only be reached through setPin and
     * getPin.
     */
    private String pin;
    /**
     * Stored exactly as given, with no range check, so negative or very large counts are kept.
     */
    int attempts;
    boolean geoblocked;
    CardLimits limits;
    MyCardFragment.Mode mode;
    ResultCardGeoblocking geoblocking;

    public MyCardFragment.Mode getMode() {
        return mode;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public void setLimits(CardLimits limits) {
        this.limits = limits;
    }

    public void setGeoblocking(ResultCardGeoblocking geoblocking) {
        this.geoblocking = geoblocking;
    }

    public void setMode(MyCardFragment.Mode mode) {
        this.mode = mode;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setGeoblocked(boolean geoblocked) {
        this.geoblocked = geoblocked;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public int getAttempts() {
        return attempts;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getHolderName() {
        return holderName;
    }

    public CardLimits getLimits() {
        return limits;
    }

    public boolean isGeoblocked() {
        return geoblocked;
    }

    public ResultCardGeoblocking getGeoblocking() {
        return geoblocking;
    }

    public String getPin() {
        return pin;
    }

}
