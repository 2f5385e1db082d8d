package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Realm's object schema (the engine is native and not served): a class name and its
 * persisted properties in declaration order, built by the proxies' builders.
 */
public class OsObjectSchemaInfo {

    /** One persisted property; linkedClassName is set for OBJECT and LIST columns. */
    public static final class Property {
        public final String name;
        public final RealmFieldType type;
        public final boolean primaryKey;
        public final boolean indexed;
        public final boolean required;
        public final String linkedClassName;

        Property(String name, RealmFieldType type, boolean primaryKey, boolean indexed, boolean required, String linkedClassName) {
            this.name = name;
            this.type = type;
            this.primaryKey = primaryKey;
            this.indexed = indexed;
            this.required = required;
            this.linkedClassName = linkedClassName;
        }
    }

    private final String className;
    private final List<Property> properties;

    OsObjectSchemaInfo(String className, List<Property> properties) {
        this.className = className;
        this.properties = Collections.unmodifiableList(properties);
    }

    public String getClassName() {
        return className;
    }

    public List<Property> getProperties() {
        return properties;
    }

    /** The declared position of the named property, or -1. */
    public long getColumnIndex(String name) {
        for (int i = 0; i < properties.size(); i++) {
            if (properties.get(i).name.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /** Builds the schema, as the proxies call it. */
    public static class Builder {
        private final String className;
        private final List<Property> properties;

        /**
         * Only the persisted count is used, and only as the list's initial capacity. The computed
         * count is ignored, and this builder cannot add computed (backlink) properties, which
         * Realm's builder reserves that count for.
         */
        public Builder(String className, int persistedPropertyCount, int computedPropertyCount) {
            this.className = className;
            this.properties = new ArrayList<>(persistedPropertyCount);
        }

        public Builder addPersistedProperty(String name, RealmFieldType type, boolean primaryKey, boolean indexed, boolean required) {
            properties.add(new Property(name, type, primaryKey, indexed, required, null));
            return this;
        }

        public Builder addPersistedLinkProperty(String name, RealmFieldType type, String linkedClassName) {
            properties.add(new Property(name, type, false, false, false, linkedClassName));
            return this;
        }

        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo(className, new ArrayList<>(properties));
        }
    }
}
