package com.talvenia.selravio.data.models.transfer;

/**
 * The beneficiary's "bank" object (Gson model; nothing reads its fields yet).
 */
public class Bank {
}
