/*
 * Marks the credit-card banner check and adds nothing to BannerEligibility.
 */
package unnamed;

public interface CreditCardBannerType extends BannerEligibility
{
}
