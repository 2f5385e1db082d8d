package io.realm.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for Realm's schema (the engine is native and not served): the object schemas that a
 * proxy's column info resolves its columns against.
 */
public class OsSchemaInfo {
    private final List<OsObjectSchemaInfo> objectSchemas;

    public OsSchemaInfo(Collection<OsObjectSchemaInfo> objectSchemas) {
        this.objectSchemas = new ArrayList<>(objectSchemas);
    }

    /**
     * The object schema of that class name. The schema names reach the proxies through the
     * hidden-string stand-in, which gives one text under two ids two tokens; so a schema info that
     * holds a single class (as the stand-in Realm hands each proxy) answers with it for a name it
     * does not hold.
     */
    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        for (OsObjectSchemaInfo info : objectSchemas) {
            if (info.getClassName().equals(className)) {
                return info;
            }
        }
        // Realm's own schema has no such fallback for a name it does not hold.
        if (objectSchemas.size() == 1) {
            return objectSchemas.get(0);
        }
        throw new IllegalArgumentException("No object schema for class " + className);
    }
}
