package unnamed;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Realm's module mediator (generated at build time from the models; not served): it
 * finds each model's proxy class and calls its static schema, column-info, copy and detached-copy
 * methods.
 */
public final class RealmProxyMediator {

    /** The proxies that the app ships, by name; the model a proxy stands for is its superclass. */
    private static final String[] PROXIES = {
        "AccountRealmProxy", "AddressRealmProxy", "AtmDetailsProxy", "BadgeRealmProxy", "BonusDashboardRealmProxy",
        "BonusLevelProxy", "BonusRealmProxy", "BookableRealmProxy", "CardNfcRealmProxy", "ContactDataRealmProxy",
        "ContactRealmProxy", "ContactWordRealmProxy", "CreditCardRealmProxy", "CustomerProxy", "CustomerRealmProxy",
        "EboxMessageRealmProxy", "ExchangeableItemProxy", "FirstOnSuccessRealmProxy", "FreePeriodProxy",
        "GetTransactionPinStatusRealmProxy", "InvitationRealmProxy", "LegalRealmProxy", "LimitsProxy",
        "LocalTransactionDailyLimitRealmProxy", "MaintenanceModeRealmProxy", "MoodEventRealmProxy",
        "NetworkCacheEntityRealmProxy", "OpenAppTimeRealmProxy", "OverdraftRealmProxy", "ParamsRealmProxy",
        "RegistrationRealmProxy", "RenewalRealmProxy", "RewardDefinitionsRealmProxy",
        "RewardRedemptionDetailsRealmProxy", "SepaStandingOrderRealmProxy", "SlipRealmProxy",
        "TransactionDisplayModelProxy", "TransactionProxy", "UserDataProxy", "UserSessionDataRealmProxy",
    };

    /** One model's proxy class and its static members. */
    static final class Proxy {
        final Class<?> proxyClass;
        final OsObjectSchemaInfo objectSchema;
        private final Method createColumnInfo;
        private final Method copyOrUpdate;
        private final Method createDetachedCopy;

        Proxy(Class<?> proxyClass) throws ReflectiveOperationException {
            this.proxyClass = proxyClass;
            Method schema = null, columnInfo = null, copy = null, detached = null;
            for (Method m : proxyClass.getDeclaredMethods()) {
                if (!Modifier.isStatic(m.getModifiers())) {
                    continue;
                }
                m.setAccessible(true);
                Class<?>[] p = m.getParameterTypes();
                if (m.getReturnType() == OsObjectSchemaInfo.class && p.length == 0) {
                    schema = m;
                } else if (m.getName().equals("createColumnInfo") && p.length == 1 && p[0] == OsSchemaInfo.class) {
                    columnInfo = m;
                } else if (m.getName().equals("copyOrUpdate") && p.length == 4) {
                    copy = m;
                } else if (p.length == 4 && p[1] == int.class && p[2] == int.class && p[3] == Map.class
                        && p[0].isAssignableFrom(proxyClass) && (detached == null || m.getName().equals("createDetachedCopy"))) {
                    detached = m;
                }
            }
            this.objectSchema = (OsObjectSchemaInfo) schema.invoke(null);
            this.createColumnInfo = columnInfo;
            this.copyOrUpdate = copy;
            this.createDetachedCopy = detached;
        }

        Object newInstance() {
            try {
                java.lang.reflect.Constructor<?> c = proxyClass.getDeclaredConstructor();
                c.setAccessible(true);
                return c.newInstance();
            } catch (InvocationTargetException e) {
                throw rethrow(e);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        ColumnInfo createColumnInfo() {
            return (ColumnInfo) call(createColumnInfo, new OsSchemaInfo(Collections.singletonList(objectSchema)));
        }

        Object copyOrUpdate(Realm realm, Object object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
            return call(copyOrUpdate, realm, object, update, cache);
        }

        Object createDetachedCopy(Object object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
            return call(createDetachedCopy, object, currentDepth, maxDepth, cache);
        }

        private static Object call(Method m, Object... args) {
            try {
                return m.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw rethrow(e);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        private static RuntimeException rethrow(InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                return (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            return new IllegalStateException(cause);
        }
    }

    private static Map<Class<?>, Proxy> proxies;

    private static synchronized Map<Class<?>, Proxy> proxies() {
        if (proxies == null) {
            proxies = new HashMap<>();
            for (String name : PROXIES) {
                try {
                    // Realm's generated mediator calls each proxy directly, over model classes
                    // fixed at build time. This stub finds the proxies by name through reflection,
                    // and a name that fails to load just leaves its model out of the schema.
                    Class<?> c = Class.forName("unnamed." + name);
                    Proxy p = new Proxy(c);
                    proxies.put(c.getSuperclass(), p);
                    proxies.put(c, p);
                } catch (ReflectiveOperationException | LinkageError e) {
                    // a proxy that is not in the build: its model can't be stored
                }
            }
        }
        return proxies;
    }

    /** The proxy of a model class (or of a proxy class); a class without one is not part of the schema. */
    static Proxy proxyOf(Class<?> clazz) {
        Proxy p = proxies().get(clazz);
        if (p == null) {
            throw new IllegalArgumentException(clazz.getName() + " is not part of the schema for this Realm.");
        }
        return p;
    }

    /** The model class of an object: a proxy's superclass, else its own class. */
    static Class<? extends RealmModel> modelClass(Class<?> clazz) {
        Proxy p = proxies().get(clazz);
        @SuppressWarnings("unchecked")
        Class<? extends RealmModel> model = (Class<? extends RealmModel>) (p != null && p.proxyClass == clazz ? clazz.getSuperclass() : clazz);
        return model;
    }

    /** The name a model class's table is made from. */
    public String getSimpleClassName(Class<? extends RealmModel> clazz) {
        return modelClass(clazz).getSimpleName();
    }

    /** The object schema of an internal table name, or null when no model has that table. */
    static OsObjectSchemaInfo schemaOfTable(String tableName) {
        for (Map.Entry<Class<?>, Proxy> e : proxies().entrySet()) {
            if (e.getValue().proxyClass != e.getKey() && Table.getTableNameForClass(e.getKey().getSimpleName()).equals(tableName)) {
                return e.getValue().objectSchema;
            }
        }
        return null;
    }

    /** The model class of a simple class name, or null. */
    static Class<?> modelOfName(String simpleName) {
        for (Map.Entry<Class<?>, Proxy> e : proxies().entrySet()) {
            if (e.getValue().proxyClass != e.getKey() && e.getKey().getSimpleName().equals(simpleName)) {
                return e.getKey();
            }
        }
        return null;
    }
}
