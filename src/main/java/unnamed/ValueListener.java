/*
 * Callback pair letting a component set its host's action bar title and report a string value.
 */
package unnamed;

public interface ValueListener {
    void setActionBarTitle(int titleResId);
    void onStringValue(String value);
}
