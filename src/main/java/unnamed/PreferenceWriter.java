/*
 * Stores one string under a key in a named private SharedPreferences file; apply updates the
 * in-memory preferences at once and writes to disk in the background.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

final class PreferenceWriter
{
  @SuppressLint({"CommitPrefEdits"})
  static void saveStringPreference(Context context, String name, String key, String value)
  {
    SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString(key, value);
    editor.apply();
  }
}
