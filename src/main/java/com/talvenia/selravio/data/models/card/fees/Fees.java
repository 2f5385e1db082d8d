package com.talvenia.selravio.data.models.card.fees;

import com.talvenia.selravio.data.entities.card.fees.Fee;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Each field binds to the snake_case key in its SerializedName, so Java names can change freely
 * but the annotation strings must match the server payload.
 */
public class Fees {

    /**
     * Fixed fees use Fee while the percentual ones use PercentualFee; the two groups are not
     * interchangeable types.
     */
    @SerializedName("atm_fixed_fee")
    @Expose
    private Fee atmFixedFee;
    @SerializedName("fx_atm_fixed_fee")
    @Expose
    private Fee fxAtmFixedFee;
    @SerializedName("fx_atm_percentual_fee")
    @Expose
    private PercentualFee fxAtmPercentualFee;
    @SerializedName("fx_pos_fixed_fee")
    @Expose
    private Fee fxPosFixedFee;
    @SerializedName("fx_pos_percentual_fee")
    @Expose
    private PercentualFee fxPosPercentualFee;
    /**
     * Although named a rate, it is typed as PercentualFee like the foreign exchange percentages,
     * so it shares their shape.
     */
    @SerializedName("overdraft_interest_percentual_rate")
    @Expose
    private PercentualFee overdraftInterestPercentualRate;

    /**
     * To access value for public property atmFixedFee
     *
     * @return
     */
    public Fee getAtmFixedFee() {
        return atmFixedFee;
    }

    /**
     * To access value for public property fxAtmFixedFee
     *
     * @return
     */
    public Fee getFxAtmFixedFee() {
        return fxAtmFixedFee;
    }

    /**
     * To access value for public property fxAtmPercentualFee
     *
     * @return
     */
    public PercentualFee getFxAtmPercentualFee() {
        return fxAtmPercentualFee;
    }

    /**
     * To access value for public property fxPosFixedFee
     *
     * @return
     */
    public Fee getFxPosFixedFee() {
        return fxPosFixedFee;
    }

    /**
     * To access value for public property fxPosPercentualFee
     *
     * @return
     */
    public PercentualFee getFxPosPercentualFee() {
        return fxPosPercentualFee;
    }

    /**
     * To access value for public property overdraftInterestPercentualRate
     *
     * @return
     */
    public PercentualFee getOverdraftInterestPercentualRate() {
        return overdraftInterestPercentualRate;
    }

    /**
     * To set value to public property atmFixedFee
     *
     * @param atmFixedFee
     */
    public void setAtmFixedFee(Fee atmFixedFee) {
        this.atmFixedFee = atmFixedFee;
    }

    /**
     * To set value to public property fxAtmFixedFee
     *
     * @param fxAtmFixedFee
     */
    public void setFxAtmFixedFee(Fee fxAtmFixedFee) {
        this.fxAtmFixedFee = fxAtmFixedFee;
    }

    /**
     * To set value to public property fxAtmPercentualFee
     *
     * @param fxAtmPercentualFee
     */
    public void setFxAtmPercentualFee(PercentualFee fxAtmPercentualFee) {
        this.fxAtmPercentualFee = fxAtmPercentualFee;
    }

    /**
     * To set value to public property fxPosFixedFee
     *
     * @param fxPosFixedFee
     */
    public void setFxPosFixedFee(Fee fxPosFixedFee) {
        this.fxPosFixedFee = fxPosFixedFee;
    }

    /**
     * To set value to public property fxPosPercentualFee
     *
     * @param fxPosPercentualFee
     */
    public void setFxPosPercentualFee(PercentualFee fxPosPercentualFee) {
        this.fxPosPercentualFee = fxPosPercentualFee;
    }

    /**
     * To set value to public property overdraftInterestPercentualRate
     *
     * @param overdraftInterestPercentualRate
     */
    public void setOverdraftInterestPercentualRate(PercentualFee overdraftInterestPercentualRate) {
        this.overdraftInterestPercentualRate = overdraftInterestPercentualRate;
    }


}
