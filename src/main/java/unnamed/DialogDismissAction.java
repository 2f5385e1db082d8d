/*
 * Runs when the resolution dialog should go away: clears the fragment's pending resolution, then
 * dismisses the dialog only if it is still showing.
 */
package unnamed;

import android.app.Dialog;

final class DialogDismissAction extends Action {
  private final ResolutionRunnable runnable;
  private final Dialog dialog;

  DialogDismissAction(ResolutionRunnable runnable, Dialog dialog) {
    this.runnable = runnable;
    this.dialog = dialog;
  }

  @Override
  public final void run() {
    this.runnable.fragment.clearResolution();
    if (this.dialog.isShowing()) {
      this.dialog.dismiss();
    }
  }
}
