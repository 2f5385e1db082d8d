/*
 * Declares a getter and setter pair for each of two stored fields: a FreePeriod link and an int
 * fixed fee.
 */
package unnamed;

import com.talvenia.selravio.data.models.card.FreePeriod;

public interface AtmDetailsInterface {

    public FreePeriod realmGet$freePeriod();
    public void realmSet$freePeriod(FreePeriod value);
    public int realmGet$feeFixed();
    public void realmSet$feeFixed(int value);
}
