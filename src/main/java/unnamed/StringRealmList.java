/*
 * Lets a managed list hold strings by converting between Object values and the native list's
 * string calls. Reads cast the stored value to String, and writes cast the argument and call
 * addString, insertString or setString.
 */
package unnamed;

import io.realm.internal.OsList;

import java.util.Locale;

import app.strings.NativeBridge;

final class StringRealmList extends ManagedListOperator {

    StringRealmList(BaseRealm realm, OsList osList, Class clazz) {
        super(realm, osList, clazz);
    }

    public String getString(int index) {
        return (String) osList.getValue(index);
    }

    @Override
    public void addValue(Object value) {
        osList.addString((String) value);
    }

    @Override
    public void setValue(int index, Object realmObject) {
        osList.insertString(index, (String) realmObject);
    }

    @Override
    protected void setNativeValue(int index, Object element) {
        osList.setString(index, (String) element);
    }

    /**
     * Null passes the check, and any other non-String value raises IllegalArgumentException naming
     * the value's class.
     */
    @Override
    protected void checkElementType(Object value) {
        if (value != null && !(value instanceof String)) {
            throw new IllegalArgumentException(String.format(
                    Locale.ENGLISH, NativeBridge.lookupString(5616), NativeBridge.lookupString(5617), value.getClass().getName()));

        }

    }

    @Override
    public Object getValue(int index) {
        return getString(index);
    }


}
