/*
 * Holds the Transaction objects of a parsed response in data, extending ResultCollection.
 */
package com.talvenia.selravio.data.models.transaction;

import com.talvenia.selravio.data.models.ResultCollection;

import java.util.ArrayList;

public class ResultTransactions extends ResultCollection {

    public ArrayList<Transaction> data;

}
