/*
 * Callback that is handed a BasePendingResult through onPending.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public interface PendingResultListener {
  void onPending(BasePendingResult<?> basePendingResult);
}
