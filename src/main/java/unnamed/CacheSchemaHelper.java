/*
 * Opens and checks a single-version SQLite cache on behalf of CacheManager. getWritableDatabase
 * wraps the framework open with a one-hour back-off kept in CacheManager.openFailureTimer; after a
 * first failure it deletes the database file and retries once. onCreate limits a new file to owner
 * read/write. onOpen runs on every open and inspects two tables through hasTable and
 * readColumnNames: a present table must hold exactly its expected columns, and an absent one is
 * created.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import app.strings.NativeBridge;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

final class CacheSchemaHelper extends SQLiteOpenHelper {

    /**
     * Supplies the logging, the open-failure timer, the database name and the context used below.
     */
    private final CacheManager cacheManager;

    CacheSchemaHelper(CacheManager cacheManager, Context context, String str) {

        // No cursor factory; the schema version is fixed at 1.
        super(context, str, null, 1);
        this.cacheManager = cacheManager;
    }

    private final boolean hasTable(SQLiteDatabase db, String tableName) {

        Cursor cursor = null;

        try {
            // The table name is bound as a selection argument, and the table counts as present
            // when the query returns at least one row.
            cursor = db.query(NativeBridge.lookupString(13716), new String[]{NativeBridge.lookupString(13717)}, NativeBridge.lookupString(13718), new String[]{tableName}, null, null, null);

            boolean moveToFirst = cursor.moveToFirst();

            return moveToFirst;
        } catch (SQLiteException e) {
            this.cacheManager.warn(NativeBridge.lookupString(13719), tableName, e);

            return false;
        } finally {

            // cursor stays null when query itself throws, so it is only closed if it was obtained.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static Set<String> readColumnNames(SQLiteDatabase db, String tableName) {

        Set<String> hashSet = new HashSet();
        StringBuilder sb = new StringBuilder(String.valueOf(tableName).length() + 22);
        sb.append(NativeBridge.lookupString(13720)).append(tableName).append(NativeBridge.lookupString(13721));
        Cursor rawQuery = db.rawQuery(sb.toString(), null);

        try {

            // Column names come from the result's metadata, so no row is read and an empty table
            // still yields its columns.
            String[] columnNames = rawQuery.getColumnNames();

            for (String add : columnNames) {

                hashSet.add(add);
            }

        } finally {

            rawQuery.close();
        }

        return hashSet;
    }

    @Override
    public final SQLiteDatabase getWritableDatabase() {

        String str;

        // Within 3600000 ms (one hour) of a recorded failure, the open is refused at once instead
        // of being retried.
        if (!this.cacheManager.openFailureTimer.hasElapsed(3600000L)) {

            throw new SQLiteException(NativeBridge.lookupString(13722));
        }

        try {

            SQLiteDatabase writableDatabase = super.getWritableDatabase();

            return writableDatabase;
        } catch (SQLiteException e) {

            // The failure is recorded before the delete, so if the retry also fails, later calls
            // are refused until the hour passes.
            this.cacheManager.openFailureTimer.start();

            str = NativeBridge.lookupString(13723);
            this.cacheManager.warn(str);

            str = this.cacheManager.getDatabaseName();

            // Deleting the file lets the retry build a fresh database, so onCreate and onOpen run
            // again on it.
            this.cacheManager.getContext().getDatabasePath(str).delete();

            try {

                SQLiteDatabase database = super.getWritableDatabase();

                // The back-off is cleared only when the retry succeeds.
                this.cacheManager.openFailureTimer.clear();

                return database;
            } catch (SQLiteException e2) {

                this.cacheManager.error(NativeBridge.lookupString(13724), e2);

                throw e2;
            }
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {

        String path = sQLiteDatabase.getPath();

        if (SdkVersion.getSdkVersion() >= 9) {

            File file = new File(path);

            // Removing access for everyone and then granting it to the owner alone leaves the file
            // readable and writable only by the owner.
            file.setReadable(false, false);
            file.setWritable(false, false);
            file.setReadable(true, true);
            file.setWritable(true, true);
        }
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {

        int i;

        SQLiteDatabase db2;
        Set<String> columnNames;
        int length;
        String[] strArr;

        // Before API 15, one raw query is run and stepped once before any schema check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {

            Cursor rawQuery = db.rawQuery(NativeBridge.lookupString(13725), null);

            try {
                rawQuery.moveToFirst();

            } finally {
                rawQuery.close();
            }
        }

        if (hasTable(db, NativeBridge.lookupString(13726))) {

            Set readColumnNames = readColumnNames(db, NativeBridge.lookupString(13729));
            String[] strArr2 = new String[]{NativeBridge.lookupString(13730), NativeBridge.lookupString(13731), NativeBridge.lookupString(13732), NativeBridge.lookupString(13733)};

            int length2 = strArr2.length;

            String next;

            for (i = 0; i < length2; i++) {

                next = strArr2[i];

                // remove both tests for the column and consumes it, so anything left afterwards is
                // unexpected. For example, with columns {a,b,c,d,e,f}, where a–d are required and
                // e is optional, f remains and the open fails.
                if (!readColumnNames.remove(next)) {

                    String str = NativeBridge.lookupString(13734);

                    String valueOf = String.valueOf(next);

                    throw new SQLiteException(valueOf.length() != 0 ? str.concat(valueOf) : new String(str));
                }
            }

            // i is reused here as a flag that is 1 when the optional column was absent.
            i = !readColumnNames.remove(NativeBridge.lookupString(13735)) ? 1 : 0;

            if (!readColumnNames.isEmpty()) {

                throw new SQLiteException(NativeBridge.lookupString(13736));
            }

            if (i != 0) {

                // This runs only after the leftover check has passed, so a table with unknown
                // columns is never touched.
                db.execSQL(NativeBridge.lookupString(13737));
            }

        } else {

            // An absent first table is created from the manager's shared definition.
            db.execSQL(CacheManager.CREATE_TABLE_SQL);
        }

        if (hasTable(db, NativeBridge.lookupString(13727))) {

            db2 = db;
            columnNames = readColumnNames(db2, NativeBridge.lookupString(13738));
            strArr = new String[]{NativeBridge.lookupString(13739), NativeBridge.lookupString(13740), NativeBridge.lookupString(13741), NativeBridge.lookupString(13742), NativeBridge.lookupString(13743), NativeBridge.lookupString(13744)};
            length = strArr.length;

        } else {

            db2 = db;
            // A newly created second table needs no column check, so the method returns here.
            db2.execSQL(NativeBridge.lookupString(13728));
            return;
        }

        for (i = 0; i < length; i++) {

            String str = strArr[i];

            if (!columnNames.remove(str)) {

                String str2 = NativeBridge.lookupString(13745);
                String valueOf2 = String.valueOf(str);

                throw new SQLiteException(valueOf2.length() != 0 ? str2.concat(valueOf2) : new String(str2));
            }
        }

        // Unlike the first table, this one has no optional column, and any leftover name fails the
        // open.
        if (!columnNames.isEmpty()) {

            throw new SQLiteException(NativeBridge.lookupString(13746));
        }
    }

    /**
     * Left empty because the version stays 1 and onOpen's checks do the schema work.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {

    }
}
