/*
 * Marks the mood sync check and adds nothing to BannerEligibility.
 */
package unnamed;

public interface SyncTask extends BannerEligibility
{
}
