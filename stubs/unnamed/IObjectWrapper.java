// Stand-in for Google Play services' IObjectWrapper, flattened into package unnamed: the interface
// of an object handed opaquely across the service boundary (RemoteObjectWrapper is one).
package unnamed;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
