/*
 * Immutable pair of the register and unregister operations for one listener, stored in a client
 * record's listener map under its key.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

public final class RegistrationPair {
  public final RegistrationCall<Api.AnyClient, ?> registerHolder;
  public final UnregistrationCall<Api.AnyClient, ?> unregisterHolder;

  public RegistrationPair(RegistrationCall<Api.AnyClient, ?> registerHolder,
                          UnregistrationCall<Api.AnyClient, ?> unregisterHolder) {
    this.registerHolder = registerHolder;
    this.unregisterHolder = unregisterHolder;
  }
}
