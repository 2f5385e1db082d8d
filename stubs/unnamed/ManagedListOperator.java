package unnamed;

import io.realm.internal.OsList;

/**
 * Stand-in for Realm's operator of a managed list of values (flattened here; the engine is native
 * and not served): the list cell, its Realm and element class, and the element operations each
 * kind of value fills in.
 */
abstract class ManagedListOperator {
    protected final BaseRealm realm;
    protected final OsList osList;
    protected final Class clazz;

    ManagedListOperator(BaseRealm realm, OsList osList, Class clazz) {
        this.realm = realm;
        this.osList = osList;
        this.clazz = clazz;
    }

    public abstract Object getValue(int index);

    public abstract void addValue(Object value);

    public abstract void setValue(int index, Object value);

    protected abstract void setNativeValue(int index, Object element);

    protected abstract void checkElementType(Object value);
}
