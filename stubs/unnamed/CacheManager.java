// Stand-in for the analytics library's local hit store, flattened into package unnamed under this name (the
// library is not served): an SQLite database (opened through the first commit's CacheSchemaHelper) with a table
// of queued hits, read in batches oldest first and deleted once sent, and the table of stored campaign events
// that the hit dispatcher writes (its names are the dispatcher's own).
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.strings.NativeBridge;

public class CacheManager extends StartableComponent {
    private static final String HITS = "hits";
    static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + HITS
            + " (hit_id INTEGER PRIMARY KEY AUTOINCREMENT, hit_time INTEGER NOT NULL, realtime INTEGER NOT NULL,"
            + " hit_string TEXT NOT NULL)";

    /** Started when the database can't be opened; opening is refused until an hour has passed. */
    final Throttle openFailureTimer;
    private final CacheSchemaHelper helper;

    CacheManager(AppComponents components) {
        super(components);
        openFailureTimer = new Throttle(getClock());
        helper = new CacheSchemaHelper(this, getContext(), getDatabaseName());
    }

    @Override
    protected void onStart() {
    }

    String getDatabaseName() {
        return "analytics_hits.db";
    }

    SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    void beginTransaction() {
        ensureStarted();
        getDatabase().beginTransaction();
    }

    void setTransactionSuccessful() {
        ensureStarted();
        getDatabase().setTransactionSuccessful();
    }

    void endTransaction() {
        ensureStarted();
        getDatabase().endTransaction();
    }

    /** Queues the hit: its parameters as a query string, its time and whether it is real-time. */
    void insert(AnalyticsHit hit) {
        Preconditions.checkNotNull(hit);
        ensureStarted();
        Uri.Builder builder = new Uri.Builder();
        for (Map.Entry<String, String> entry : hit.getParameters().entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        String query = builder.build().getEncodedQuery();
        ContentValues values = new ContentValues();
        values.put("hit_time", hit.getTimestamp());
        values.put("realtime", hit.isRealtime() ? 1 : 0);
        values.put("hit_string", query == null ? "" : query);
        getDatabase().insertOrThrow(HITS, null, values);
    }

    /** Up to max queued hits, oldest first; each carries its row id as its last event time. */
    List<AnalyticsHit> getBatch(long max) {
        ensureStarted();
        List<AnalyticsHit> hits = new ArrayList<>();
        try (Cursor cursor = getDatabase().query(HITS, new String[]{"hit_id", "hit_time", "realtime", "hit_string"},
                null, null, null, null, "hit_id ASC", String.valueOf(max))) {
            while (cursor.moveToNext()) {
                hits.add(new AnalyticsHit(this, parseQuery(cursor.getString(3)), cursor.getLong(1), cursor.getInt(2) != 0,
                        cursor.getLong(0), 0));
            }
        }
        return hits;
    }

    void deleteHit(long id) {
        List<Long> ids = new ArrayList<>();
        ids.add(id);
        deleteHits(ids);
    }

    void deleteHits(List<Long> ids) {
        ensureStarted();
        for (Long id : ids) {
            getDatabase().delete(HITS, "hit_id = ?", new String[]{String.valueOf(id)});
        }
    }

    boolean isEmpty() {
        ensureStarted();
        try (Cursor cursor = getDatabase().rawQuery("SELECT COUNT(*) FROM " + HITS, null)) {
            return !cursor.moveToFirst() || cursor.getLong(0) == 0;
        }
    }

    /** The time of the newest queued hit, or 0 when none is queued. */
    long getLastTimestamp() {
        ensureStarted();
        try (Cursor cursor = getDatabase().rawQuery("SELECT MAX(hit_time) FROM " + HITS, null)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    /** Drops the hits older than the retention period. */
    void purgeOldHits() {
        ensureStarted();
        long oldest = getClock().getWallClockMillis() - RemoteConfig.dataRetention.get().longValue();
        int deleted = getDatabase().delete(HITS, "hit_time < ?", new String[]{String.valueOf(oldest)});
        if (deleted > 0) {
            verbose("purged old hits", deleted);
        }
    }

    /** The count stored with the event of that timestamp, client and tracking id, or 0 when there is none. */
    long nextIndex(long timestamp, String clientId, String hitType) {
        ensureStarted();
        try (Cursor cursor = getDatabase().query(NativeBridge.lookup(13829), new String[]{NativeBridge.lookup(13827)},
                NativeBridge.lookup(13823) + " = ? AND " + NativeBridge.lookup(13824) + " = ? AND "
                        + NativeBridge.lookup(13825) + " = ?",
                new String[]{String.valueOf(timestamp), clientId, hitType}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    /** The stored events of that timestamp. */
    List<Event> getEvents(long timestamp) {
        ensureStarted();
        List<Event> events = new ArrayList<>();
        try (Cursor cursor = getDatabase().query(NativeBridge.lookup(13829), new String[]{NativeBridge.lookup(13824),
                        NativeBridge.lookup(13825), NativeBridge.lookup(13826), NativeBridge.lookup(13827),
                        NativeBridge.lookup(13828)}, NativeBridge.lookup(13823) + " = ?",
                new String[]{String.valueOf(timestamp)}, null, null, null)) {
            while (cursor.moveToNext()) {
                events.add(new Event(timestamp, cursor.getString(0), cursor.getString(1), cursor.getInt(2) != 0,
                        cursor.getLong(3), parseQuery(cursor.getString(4))));
            }
        }
        return events;
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new HashMap<>();
        Uri uri = Uri.parse("?" + query);
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }
}
