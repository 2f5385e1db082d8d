/*
 * Declares paired getters and setters for nine persisted fields of an exchangeable item, including
 * two linked objects (Params and Bookable). ExchangeableItemProxy implements them over a database
 * row, and its copy, update and detached-copy helpers move values through them.
 */
package unnamed;

import com.talvenia.selravio.data.models.bonus.Bookable;
import com.talvenia.selravio.data.models.bonus.Params;

public interface ExchangeableItemInterface {

    /**
     * Primary key. The managed setter throws outside the isUnderConstruction() path.
     */
    String realmGet$identifier();

    void realmSet$identifier(String identifier);



    String realmGet$name();

    void realmSet$name(String name);



    /**
     * ExchangeableItemProxy stores this as a long column and narrows it to int on read.
     */
    int realmGet$costPerUnit();

    void realmSet$costPerUnit(int costPerUnit);



    boolean realmGet$fixedPrice();

    void realmSet$fixedPrice(boolean fixedPrice);



    String realmGet$type();

    void realmSet$type(String type);



    Params realmGet$params();

    void realmSet$params(Params params);



    Bookable realmGet$bookable();

    void realmSet$bookable(Bookable bookable);



    String realmGet$createdAt();

    void realmSet$createdAt(String createdAt);



    String realmGet$updatedAt();

    void realmSet$updatedAt(String updatedAt);

}
