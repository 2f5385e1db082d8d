/*
 * Shared constants: a Status with code 8 whose message comes from a string lookup, and an empty
 * pending-result array.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import app.strings.NativeBridge;

public final class ApiConstants {
  public static final Status CANCELLED_STATUS = new Status(8, NativeBridge.lookup(3793));
  private static final BasePendingResult<?>[] EMPTY_RESULTS = new BasePendingResult[0];
}
