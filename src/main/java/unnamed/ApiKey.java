/*
 * Identifies an Api together with its options so the pair can serve as a map key. equals compares
 * both parts with Objects.equal, and the hash is built from the same pair, which keeps equals and
 * hashCode consistent.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

public final class ApiKey<O extends Api.ApiOptions> {
  private final boolean reported = false;
  private final Api<O> api;
  private final O options;
  private final int hash;

  private ApiKey(Api<O> api, O options) {
    this.api = api;
    this.options = options;
    // Computed once here because both parts are final, so hashCode only returns this value.
    this.hash = Objects.hashAll(this.api, this.options);
  }

  public static <O extends Api.ApiOptions> ApiKey<O> create(Api<O> api, O options) {
    return new ApiKey<>(api, options);
  }

  public final String getApiName() {
    return this.api.getName();
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ApiKey) || this.reported) {
      return false;
    }
    ApiKey<?> apiKey = (ApiKey<?>) obj;
    return !apiKey.reported && Objects.equal(this.api, apiKey.api) && Objects.equal(this.options, apiKey.options);
  }

  @Override
  public final int hashCode() {
    return this.hash;
  }
}
