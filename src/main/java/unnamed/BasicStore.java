/*
 * Store subclass that only supplies its own preferences name.
 */
package unnamed;

import app.strings.NativeBridge;

public class BasicStore extends BaseStore {
  BasicStore(){}

  @Override
  String getPrefsName() {
    return NativeBridge.lookupString(12449);
  }
}
