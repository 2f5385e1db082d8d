/*
 * Binder interface type for the bridge service that declares no methods beyond IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface IBridgeService extends IInterface {
}
