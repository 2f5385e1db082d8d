package app.strings;

public final class tHDlkreg {
  private tHDlkreg() {
  }

  /**
   * Same forward as NativeBridge.g_rlJZS4; both end in lookupString.
   */
  public static String g_rlJZS4(int id) {
    return NativeBridge.lookupString(id);
  }
}
