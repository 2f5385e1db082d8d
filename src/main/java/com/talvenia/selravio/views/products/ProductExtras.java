package com.talvenia.selravio.views.products;

import android.content.Intent;
import android.os.Bundle;

/**
 * The product screens' callers put the product in the extras under keys that the native string
 * table names (a different table id at each caller), so a product screen takes the extra by its type;
 * so do the other screens whose callers put their extras that way.
 */
public final class ProductExtras {

    private ProductExtras() {
    }

    /**
     * Returns the first extra that is an instance of type (subclasses match too), or null. Which
     * one wins among several follows the bundle's key order, so callers should put at most one
     * extra per type.
     */
    public static <T> T find(Intent intent, Class<T> type) {
        // A null intent or an intent without extras yields null.
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return null;
        }
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (type.isInstance(value)) {
                return type.cast(value);
            }
        }
        return null;
    }
}
