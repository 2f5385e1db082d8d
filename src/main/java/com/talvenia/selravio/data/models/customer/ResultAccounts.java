/*
 * List of Account entries in a public data field, extending ResultCollection.
 */
package com.talvenia.selravio.data.models.customer;

import com.talvenia.selravio.data.models.ResultCollection;

import java.util.List;

public class ResultAccounts extends ResultCollection{
    public List<Account> data;
}
