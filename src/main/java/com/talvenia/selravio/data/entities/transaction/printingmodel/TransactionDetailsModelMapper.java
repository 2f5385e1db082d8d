/*
 * Converts a TransactionDisplayModel into a TransactionDetailsModel in one static call. Most
 * fields are copied as they are, and dates and the amount are formatted into display text. It does
 * not set participants, ownIban or portfolio, so callers that need them must set them afterwards;
 * setParticipants relies on the type set here.
 */
package com.talvenia.selravio.data.entities.transaction.printingmodel;

import com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel;

import unnamed.DateFormatter;
import unnamed.LocaleFormatter;

public final class TransactionDetailsModelMapper {

    public static TransactionDetailsModel from(final TransactionDisplayModel model){
        TransactionDetailsModel detail = new TransactionDetailsModel();
        detail.setId(model.getId());
        detail.setTxIBAN(model.getIban());
        detail.setTxBIC(model.getBic());
        detail.setType(model.getTransaction_type());
        // A null value date becomes an empty string rather than null. The created date follows the
        // same rule, while created_at keeps the raw value.
        detail.setValueDate(model.getValue_date() != null ? DateFormatter.formatDate(model.getValue_date()) : "");
        detail.setBooking_date(model.getBooking_date());
        detail.setCreadAt(model.getCreated_at() != null ? DateFormatter.formatDate(model.getCreated_at()) : "");
        detail.setCreated_at(model.getCreated_at());
        detail.setHeaderJson(model.getHeaderDetails());
        detail.setRemote_nick(model.getRemote_nick());
        detail.setSubject(model.getSubject());
        detail.setP2p_recipient(model.getP2p_recipient());
        detail.setTxName(model.getRemote_name());
        detail.setUpdatet_at(model.getUpdatet_at());
        detail.setTransaction_id(model.getTransaction_id());
        detail.setTitle(model.getTitle());
        detail.setSubtitle(model.getSubtitle());
        detail.setDetailsJson(model.getDetails());
        detail.setCurrency(model.getCurrency());
        detail.setCc_sequence(model.getCc_sequence());
        detail.setCc_type(model.getCc_type());
        detail.setCc_foreign_currency(model.getCc_foreign_currency());
        detail.setCc_foreign_exchange_rate(model.getCc_foreign_exchange_rate());
        detail.setCc_merchant_category(model.getCc_merchant_category());
        detail.setCc_merchant_name(model.getCc_merchant_name());
        detail.setCc_foreign_amount(model.getCc_foreign_amount());
        // The amount is divided by 100 before formatting, so a stored 12345 becomes 123.45 before
        // LocaleFormatter turns it into two-decimal text.
        detail.setAmount(LocaleFormatter.formatTwoDecimals(model.getAmount() / 100d));
        detail.setIs_preauth(model.is_preauth());
        detail.setDisplayType(model.getDisplayType());
        detail.setCc_category(model.getCc_category());
        return detail;
    }

}
