package io.realm.internal;

/** Stand-in for Realm's internal helpers (the engine is native and not served): called members only. */
public class Util {

    /** The model class of a class: a generated proxy's superclass, else the class itself. */
    @SuppressWarnings("unchecked")
    public static <C> Class<? extends C> getOriginalModelClass(Class<? extends C> clazz) {
        // This version requires the proxy interface, whereas Realm's returns any superclass other
        // than Object or RealmObject.
        for (Class<?> i : clazz.getInterfaces()) {
            if (i.getName().equals("unnamed.RealmObjectProxy")) {
                return (Class<? extends C>) clazz.getSuperclass();
            }
        }
        return clazz;
    }
}
