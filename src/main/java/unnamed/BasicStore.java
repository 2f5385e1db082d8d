package unnamed;

import app.strings.tHDlkreg;

public class BasicStore extends PreferenceStore2 {
  BasicStore(){}

  @Override
  String getPrefsName() {
    // Name of the preference file this store reads and writes.
    return tHDlkreg.g_rlJZS4(12449);
  }
}
