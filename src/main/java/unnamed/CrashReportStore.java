/*
 * Keeps crash reports as one JSON array string in a private SharedPreferences file, read and
 * written with Gson. getReports parses the whole list, removeReport edits it, and saveList writes
 * it back in full, replacing the old string. The file and editor are static and set by the
 * constructor, so the static saveJson works only after one instance has been built.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.data.models.crashreporter.CrashReport;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import app.strings.NativeBridge;

public class CrashReportStore implements LegacyStore<CrashReport> {

    private static SharedPreferences prefs;
    private static SharedPreferences.Editor prefsEditor;
    private PreferenceStore cache;

    public CrashReportStore() {
        prefs = MyApplication.getAppContext().getSharedPreferences(NativeBridge.getString(1823), Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        cache = new SharedPreferencesStore();
    }

    public static void saveJson(String json) {
        prefsEditor.putString(NativeBridge.getString(1824), json);
        prefsEditor.commit();
    }

    public List<CrashReport> getReports() {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // CrashReport objects rather than maps.
        Type googleCrashType = new TypeToken<List<CrashReport>>() {
        }.getType();
        Gson gson = new Gson();

        // The NativeBridge default string is parsed when nothing is stored.
        String list = prefs.getString(NativeBridge.getString(1825), NativeBridge.getString(1826));
        List<CrashReport> crashes = gson.fromJson(list, googleCrashType);
        // Gson returns null for empty input, so callers get an empty list instead of null.
        if (crashes == null) {
            return new ArrayList<CrashReport>();
        }
        return crashes;
    }

    /**
     * Removes the first stored report with the same createdAt and saves the rest.
     */
    public void removeReport(final CrashReport crashReport) {
        List<CrashReport> reports = getReports();
        ListIterator<CrashReport> iterator = reports.listIterator();
        while (iterator.hasNext()) {
            CrashReport next = iterator.next();
            // Matches on createdAt alone, and the break removes only the first match.
            if (crashReport.getParams().getCreatedAt().equals(next.getParams().getCreatedAt())) {
                iterator.remove();
                break;
            }
        }
        // Saves even when nothing matched, rewriting the same content.
        saveList(reports);
    }

    /**
     * Accepts any element type; the resulting string replaces the whole previous list.
     */
    public <T> void saveList(List<T> list) {
        Gson gson = new Gson();
        String str = gson.toJson(list);
        saveJson(str);
    }
}
