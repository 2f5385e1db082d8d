/*
 * Declares a fluent builder for AvailableCard: every setter returns the builder, so values can be
 * set in one chained call, and build hands back the finished card.
 */
package com.talvenia.selravio.data.entities.cardselection.builder;

import com.talvenia.selravio.data.entities.cardselection.AvailableCard;

public interface AvailableCardBuilder {

    AvailableCard build();

    AvailableCardBuilder needsBonimaCheck(boolean needsBonimaCheck);

    AvailableCardBuilder setAnnualFee(double annualFee);

    AvailableCardBuilder setCardIdForUpgrade(String cardIdForUpgrade);

    AvailableCardBuilder setCardType(String cardType);

    AvailableCardBuilder setDesign(String design);

    AvailableCardBuilder setIssuingFee(double issuingFee);

    AvailableCardBuilder setOrderable(boolean orderable);

    AvailableCardBuilder setPhysical(boolean physical);

}
