/*
 * Holds summary amounts for a filtered transaction list and turns them into display strings. Each
 * amount is divided by 100 and passed to LocaleFormatter.formatEuro, with a sign prefix chosen per
 * amount.
 */
package com.talvenia.selravio.data.models.transaction.statistics;

import unnamed.LocaleFormatter;

public class TransactionStatisticsMetaData {
    private double average_amount;
    private double total_amount;
    private double total_incoming_amount;
    private double total_outgoing_amount;


    /**
     * Prefixes "+" only for amounts above zero; zero and negative amounts go to normalizeAmount
     * unchanged. For example, 250 gives "+" plus formatEuro(2.5).
     */
    private String addPositiveSignIfNeeded(double amount){
        if(amount > 0){
            return "+" + normalizeAmount(amount);
        }else{
            return normalizeAmount(amount);
        }
    }

    // Amounts arrive in cents.
    private String normalizeAmount(double amount){
        // The division is done in double, so nothing is truncated, and 1999 becomes 19.99 before
        // formatting.
        return LocaleFormatter.formatEuro(amount / 100);
    }

    public String getAverageAmountNormalize(){

        return addPositiveSignIfNeeded(getAverage_amount());
    }

    public double getAverage_amount() {
        return average_amount;
    }

    public String getIncomingAmountNormalize(){
        // Any nonzero incoming total gets "+", because the test is == 0 rather than > 0, while
        // zero gets no sign.
        if(getTotal_incoming_amount() == 0){
            return normalizeAmount(getTotal_incoming_amount());
        } else {
            return "+" + normalizeAmount(getTotal_incoming_amount());
        }
    }

    public String getOutgoingAmountNormalize(){
        // Any nonzero outgoing total gets "-" prepended; for example, 5000 gives "-" plus
        // formatEuro(50.0), while zero stays unsigned.
        if(getTotal_outgoing_amount() == 0){
            return normalizeAmount(getTotal_outgoing_amount());
        } else {
            return "-" + normalizeAmount(getTotal_outgoing_amount());
        }
    }

    public String getTotalAmountNormalize(){
        return addPositiveSignIfNeeded(getTotal_amount());
    }

    public double getTotal_amount() {
        return total_amount;
    }

    public double getTotal_incoming_amount() {
      return total_incoming_amount;
    }

    public double getTotal_outgoing_amount() {
      return total_outgoing_amount;
    }

    public void setAverage_amount(double average_amount) {
      this.average_amount = average_amount;
    }

    public void setTotal_amount(double total_amount) {
      this.total_amount = total_amount;
    }

    public void setTotal_incoming_amount(double total_incoming_amount) {
      this.total_incoming_amount = total_incoming_amount;
    }

    public void setTotal_outgoing_amount(double total_outgoing_amount) {
      this.total_outgoing_amount = total_outgoing_amount;
    }
}
