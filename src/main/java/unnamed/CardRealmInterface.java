/*
 * Declares the accessor pairs through which a card's fields are read and written, one
 * realmGet$/realmSet$ pair per field, in the same convention as CardNfcRealmInterface. Copy code
 * can cast both a source and a target to this interface and move values field by field without
 * knowing which one is backed by a Realm row. Most values are String, long or boolean, and three
 * fields hold other model objects.
 */
package unnamed;

import com.talvenia.selravio.data.entities.card.AtmDetails;
import com.talvenia.selravio.data.models.card.CardNfc;
import com.talvenia.selravio.data.models.card.Renewal;

public interface CardRealmInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$account_id();
    public void realmSet$account_id(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$design();
    public void realmSet$design(String value);
    public String realmGet$currency();
    public void realmSet$currency(String value);
    /**
     * balance, the two transaction limits and atm_limit below are primitive long, so unlike the
     * String fields they cannot be null.
     */
    public long realmGet$balance();
    public void realmSet$balance(long value);
    public long realmGet$transaction_single_limit();
    public void realmSet$transaction_single_limit(long value);
    public long realmGet$transaction_volume_limit();
    public void realmSet$transaction_volume_limit(long value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$pan();
    public void realmSet$pan(String value);
    public String realmGet$cvc();
    public void realmSet$cvc(String value);
    public String realmGet$inscription();
    public void realmSet$inscription(String value);
    /**
     * Boolean flags are primitive and so always carry a value.
     */
    public boolean realmGet$in_renewal();
    public void realmSet$in_renewal(boolean value);
    public boolean realmGet$payed();
    public void realmSet$payed(boolean value);
    public String realmGet$valid_until();
    public void realmSet$valid_until(String value);
    public boolean realmGet$disabled();
    public void realmSet$disabled(boolean value);
    public String realmGet$lock_reason();
    public void realmSet$lock_reason(String value);
    /**
     * Timestamps here are Strings, whereas CardNfc keeps its dates as Date.
     */
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    public Renewal realmGet$renewal();
    public void realmSet$renewal(Renewal value);
    public AtmDetails realmGet$atm_details();
    public void realmSet$atm_details(AtmDetails value);
    public boolean realmGet$physical();
    public void realmSet$physical(boolean value);
    public boolean realmGet$sms_notification();
    public void realmSet$sms_notification(boolean value);
    public boolean realmGet$email_notification();
    public void realmSet$email_notification(boolean value);
    public long realmGet$atm_limit();
    public void realmSet$atm_limit(long value);
    public String realmGet$pin();
    public void realmSet$pin(String value);
    /**
     * Links a card to one CardNfc, whose accessors are declared by CardNfcRealmInterface.
     */
    public CardNfc realmGet$cardNfc();
    public void realmSet$cardNfc(CardNfc value);
}
