/*
 * Runs on the main looper to start resolving one stored failure, taking the first path that
 * matches. A resolution intent starts an activity and a user-resolvable code shows an error
 * dialog. Code 18 gets a dismissable dialog, and anything else is reported as failed at once.
 */
package unnamed;

import android.app.Dialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;

final class ResolutionRunnable implements Runnable {
  final ErrorResolutionFragment fragment;
  private final ResolutionState state;

  ResolutionRunnable(ErrorResolutionFragment fragment, ResolutionState state) {
    this.fragment = fragment;
    this.state = state;
  }

  @Override
  public final void run() {
    // While the fragment is stopped nothing happens, and the state stays pending in the fragment.
    if (this.fragment.started) {
      ConnectionResult result = this.state.getResult();
      if (result.hasResolution()) {
        // Request code 1 sends the activity's answer to case 1 of onActivityResult.
        this.fragment.lifecycleFragment.startActivityForResult(GoogleApiActivity.zaa(this.fragment.getActivity(), result.getResolution(), this.state.getErrorCode(), false), 1);
      } else if (this.fragment.availability.isUserResolvable(result.getErrorCode())) {
        // Request code 2 leads to case 2 of onActivityResult, and the fragment receives the
        // dialog's cancel callback.
        this.fragment.availability.showErrorDialogFragment(this.fragment.getActivity(), this.fragment.lifecycleFragment, result.getErrorCode(), 2, this.fragment);
      } else if (result.getErrorCode() == 18) {
        Dialog dialog = AvailabilityHelper.createErrorDialog(this.fragment.getActivity(), this.fragment);
        this.fragment.availability.registerDismissAction(this.fragment.getActivity().getApplicationContext(), new DialogDismissAction(this, dialog));
      } else {
        this.fragment.onResolutionFailed(result, this.state.getErrorCode());
      }
    }
  }
}
