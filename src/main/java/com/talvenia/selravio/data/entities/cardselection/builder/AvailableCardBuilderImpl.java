/*
 * Fills one AvailableCard through chained setters, each of which passes its value straight to the
 * matching setter on the card and returns this; build returns that same card.
 */
package com.talvenia.selravio.data.entities.cardselection.builder;

import com.talvenia.selravio.data.entities.cardselection.AvailableCard;

public class AvailableCardBuilderImpl implements AvailableCardBuilder {

    /**
     * Created once in the constructor and never replaced, so repeated build calls return the same
     * instance, and setter calls made after build still change a card already handed out.
     */
    private AvailableCard availableCard;

    public AvailableCardBuilderImpl() {
        availableCard = new AvailableCard();
    }

    @Override
    public AvailableCard build() {
        return availableCard;
    }

    @Override
    public AvailableCardBuilder needsBonimaCheck(boolean needsBonimaCheck) {
        availableCard.setNeedsBonimaCheck(needsBonimaCheck);
        return this;
    }

    @Override
    public AvailableCardBuilder setAnnualFee(double annualFee) {
        availableCard.setAnnualFee(annualFee);
        return this;
    }

    @Override
    public AvailableCardBuilder setCardIdForUpgrade(String cardIdForUpgrade) {
        availableCard.setCardIdForUpgrade(cardIdForUpgrade);
        return this;
    }

    @Override
    public AvailableCardBuilder setCardType(String cardType) {
        // The builder's card type is stored through the card's setType, not a setter named after
        // cardType.
        availableCard.setType(cardType);
        return this;
    }

    @Override
    public AvailableCardBuilder setDesign(String design) {
        availableCard.setDesign(design);
        return this;
    }

    @Override
    public AvailableCardBuilder setIssuingFee(double issuingFee) {
        availableCard.setIssuingFee(issuingFee);
        return this;
    }

    @Override
    public AvailableCardBuilder setOrderable(boolean orderable) {
        availableCard.setOrderable(orderable);
        return this;
    }

    @Override
    public AvailableCardBuilder setPhysical(boolean physical) {
        availableCard.setPhysical(physical);
        return this;
    }

}
