/*
 * Shows one currency exchange line in the tx_part_exchange layout, using four strings fixed at
 * construction.
 */
package com.talvenia.selravio.data.entities.transactiondetails.detailspart;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.talvenia.selravio.R;
import unnamed.ItemDetailBinding;

public class TransactionDetailsPartExchange implements TransactionDetailPart {

    private final String amount;
    private final String exchangeRate;
    private final String currency;
    private final String foreignCurrency;

    /**
     * The exchangeCurrency argument is stored as foreignCurrency.
     */
    public TransactionDetailsPartExchange(String amount, String exchangeRate, String currency, String exchangeCurrency) {
        this.amount = amount;
        this.exchangeRate = exchangeRate;
        this.currency = currency;
        this.foreignCurrency = exchangeCurrency;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public String getForeignCurrency() {
        return foreignCurrency;
    }

    @Override
    public View getView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so each call returns a new view for the caller to attach.
        ItemDetailBinding binding = DataBindingUtil.inflate(inflater, R.layout.tx_part_exchange, null, false);

        // The foreign currency is written to both dateText and feeText.
        binding.titleText.setText(getAmount());
        binding.dateText.setText(getForeignCurrency());

        // append keeps any text the layout already put in these views, so the currency and rate
        // follow that text instead of replacing it.
        binding.descriptionText.append(getCurrency());
        binding.priceText.append(getExchangeRate());
        binding.feeText.setText(getForeignCurrency());
        return binding.getRoot();
    }
}
