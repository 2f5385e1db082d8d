/*
 * Holds the context and default configuration as static state behind one class lock; init must run
 * before setDefaultConfiguration, and deleteRealm opens its own database by the configuration's
 * name, clears it in one transaction and closes it.
 */
package unnamed;

import android.content.Context;

/**
 * The app's entry to its local database (the realm): set up once by MyApplication with the
 * application's context and a default configuration; deleteRealm empties the realm of a
 * configuration so that the loader can start over.
 */
public final class Database {
    private static Context context;
    private static DatabaseConfiguration defaultConfiguration;

    private Database() {
    }

    public static synchronized void init(Context appContext) {
        // Falls back to the given context when it has no application context.
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public static synchronized void setDefaultConfiguration(DatabaseConfiguration configuration) {
        if (context == null) {
            // Guards the call order: a configuration set before init fails here.
            throw new IllegalStateException("Database.init must be called first");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized DatabaseConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    /** Deletes every object stored under the configuration's name. */
    public static synchronized boolean deleteRealm(DatabaseConfiguration configuration) {
        LocalDatabase realm = new LocalDatabase(configuration.getName());
        try {
            realm.beginTransaction();
            realm.deleteAll();
            realm.commitTransaction();
            // Only true is returned; a failure leaves by exception, after the finally block closes
            // the database.
            return true;
        } finally {
            realm.close();
        }
    }
}
