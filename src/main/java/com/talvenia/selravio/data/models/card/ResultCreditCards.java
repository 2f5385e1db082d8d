package com.talvenia.selravio.data.models.card;

import com.talvenia.selravio.data.models.ResultCollection;

import java.util.ArrayList;

/**
 * Data model for the credit card list
 */
public class ResultCreditCards extends ResultCollection {
    /** The list of credit cards */
    public ArrayList<CreditCard> data;
}
