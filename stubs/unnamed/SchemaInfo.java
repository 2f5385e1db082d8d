package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Realm's column indices of an open Realm (the engine is native and not served): one
 * column info per model class, made by the class's proxy through the mediator.
 */
final class SchemaInfo {
    private final RealmProxyMediator mediator;
    private final Map<Class<?>, ColumnInfo> byClass = new HashMap<>();

    SchemaInfo(RealmProxyMediator mediator) {
        this.mediator = mediator;
    }

    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        Class<? extends RealmModel> model = RealmProxyMediator.modelClass(clazz);
        ColumnInfo info = byClass.get(model);
        if (info == null) {
            info = RealmProxyMediator.proxyOf(model).createColumnInfo();
            byClass.put(model, info);
        }
        return info;
    }

    /** The column info of a class by its simple name; null when no model has that name. */
    @SuppressWarnings("unchecked")
    ColumnInfo getColumnInfoForName(String className) {
        Class<?> model = RealmProxyMediator.modelOfName(className);
        return model == null ? null : getColumnInfo((Class<? extends RealmModel>) model);
    }

    /** Drops the column infos; they are made again on the next look-up. */
    void refresh() {
        byClass.clear();
    }
}
