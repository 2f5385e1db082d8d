/*
 * Declares four void callbacks, taking a record, a factory, a boolean and a holder.
 */
package unnamed;

public interface ResultListener {

    void onInput(AdjustActivityRecord record);

    void onSelection(TransferModelFactory factory);

    void onToggle(boolean isChecked);

    void onError(UriHolder holder);
}
