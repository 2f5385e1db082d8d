package unnamed;

import io.realm.internal.OsList;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Realm's list (io.realm.RealmList, flattened here; the engine is native and
 * not served). Unmanaged, it is a plain list; managed, it reads and writes the row indexes of a
 * LIST column, and an object added to it is first copied into the Realm.
 */
public class RealmList<E extends RealmModel> extends AbstractList<E> {
    private final List<E> unmanaged;
    private final Class<E> clazz;
    private final OsList osList;
    private final BaseRealm realm;

    public RealmList() {
        this.unmanaged = new ArrayList<>();
        this.clazz = null;
        this.osList = null;
        this.realm = null;
    }

    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        this.unmanaged = null;
        this.clazz = clazz;
        this.osList = osList;
        this.realm = realm;
    }

    public boolean isManaged() {
        return realm != null;
    }

    public boolean isManagedList() {
        return isManaged();
    }

    @Override
    public E get(int index) {
        if (realm == null) {
            return unmanaged.get(index);
        }
        realm.checkIfValid();
        return realm.createObjectFromRow(clazz, osList.getTargetRowIndex(index), false, Collections.<String>emptyList());
    }

    @Override
    public int size() {
        if (realm == null) {
            return unmanaged.size();
        }
        realm.checkIfValid();
        return (int) osList.size();
    }

    private long rowOf(E element) {
        if (!RealmObject.isManaged(element)) {
            // This stub always copies with copyToRealm, whereas Realm copies an unmanaged model
            // that has a primary key with copyToRealmOrUpdate.
            element = ((Realm) realm).copyToRealm(element);
        }
        ProxyState<?> state = ((RealmObjectProxy) element).getProxyState();
        if (!state.getRealm().getPath().equals(realm.getPath())) {
            throw new IllegalArgumentException("Cannot add an object that belongs to another Realm.");
        }
        return state.getRow().getIndex();
    }

    @Override
    public void add(int index, E element) {
        if (realm == null) {
            unmanaged.add(index, element);
            return;
        }
        if (element == null) {
            throw new IllegalArgumentException("RealmList does not accept null values.");
        }
        realm.checkIfValid();
        long row = rowOf(element);
        long size = osList.size();
        osList.addRow(row);
        for (long i = size; i > index; i--) {
            osList.setRow(i, osList.getTargetRowIndex(i - 1));
        }
        osList.setRow(index, row);
        modCount++;
    }

    @Override
    public E set(int index, E element) {
        if (realm == null) {
            return unmanaged.set(index, element);
        }
        E old = get(index);
        osList.setRow(index, rowOf(element));
        return old;
    }

    @Override
    public E remove(int index) {
        if (realm == null) {
            return unmanaged.remove(index);
        }
        E old = get(index);
        long size = osList.size();
        List<Long> rest = new ArrayList<>();
        for (long i = 0; i < size; i++) {
            if (i != index) {
                rest.add(osList.getTargetRowIndex(i));
            }
        }
        osList.removeAll();
        for (Long r : rest) {
            osList.addRow((long) r);
        }
        modCount++;
        return old;
    }

    @Override
    public void clear() {
        if (realm == null) {
            unmanaged.clear();
        } else {
            realm.checkIfValid();
            osList.removeAll();
        }
        modCount++;
    }
}
