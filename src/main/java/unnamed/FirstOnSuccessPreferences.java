/*
 * Reads and writes the first-on-success flags for the bonus, transaction, card, overdraft and
 * e-box features. Each setter and getter goes straight to a boolean preference store. The live
 * first-on-success records come from a separate shared store.
 */
package unnamed;

import com.talvenia.selravio.data.entities.FirstOnSuccess;

public class FirstOnSuccessPreferences {

    private final BooleanPreferenceStore firstOnSuccessPrefs;

    public FirstOnSuccessPreferences() {
        // The no-argument form builds its own preference store; the other constructor takes one
        // supplied from outside.
        this(new BooleanPreferenceStore());
    }

    public FirstOnSuccessPreferences(BooleanPreferenceStore preferenceStore) {
        firstOnSuccessPrefs = preferenceStore;
    }

    /**
     * Each set method stores the value through the matching setter on the preference store, and
     * the is method reads it back the same way.
     */
    public void setBonusFirstOnSuccess(boolean firstOnSuccess) {
        firstOnSuccessPrefs.setBonusFirstOnSuccess(firstOnSuccess);
    }

    public boolean isBonusFirstOnSuccess() {
        return firstOnSuccessPrefs.isBonusFirstOnSuccess();
    }

    public void setTransactionFirstOnSuccess(boolean firstOnSuccess) {
        firstOnSuccessPrefs.setTransactionFirstOnSuccess(firstOnSuccess);
    }

    public boolean isTransactionFirstOnSuccess() {
        return firstOnSuccessPrefs.isTransactionFirstOnSuccess();
    }

    public void setCardFirstOnSuccess(boolean firstOnSuccess) {
        firstOnSuccessPrefs.setCardFirstOnSuccess(firstOnSuccess);
    }

    public boolean isCardFirstOnSuccess() {
        return firstOnSuccessPrefs.isCardFirstOnSuccess();
    }

    public void setOverdraftFirstOnSuccess(boolean firstOnSuccess) {
        firstOnSuccessPrefs.setOverdraftFirstOnSuccess(firstOnSuccess);
    }

    public boolean isOverdraftFirstOnSuccess() {
        return firstOnSuccessPrefs.isOverdraftFirstOnSuccess();
    }

    public void setEboxFirstOnSuccess(boolean firstOnSuccess) {
        firstOnSuccessPrefs.setEboxFirstOnSuccess(firstOnSuccess);
    }

    public boolean isEboxFirstOnSuccess() {
        return firstOnSuccessPrefs.isEboxFirstOnSuccess();
    }

    /**
     * Comes from the FirstOnSuccessStore singleton, not from the preference store, and returns all
     * FirstOnSuccess records as live results.
     */
    public QueryResults<FirstOnSuccess> getFirstOnSuccessData() {
        return FirstOnSuccessStore.getInstance().findAllLive(FirstOnSuccess.class);
    }
}
