/*
 * Exposes the eligibility flag that banner check tasks compute.
 */
package unnamed;

public interface BannerEligibility extends ApiCallbacks {
  boolean isEligible();
}
