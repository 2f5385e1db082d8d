/*
 * Marks a mood banner check and adds nothing to BannerEligibility.
 */
package unnamed;

public interface MoodBannerType extends BannerEligibility
{
}
