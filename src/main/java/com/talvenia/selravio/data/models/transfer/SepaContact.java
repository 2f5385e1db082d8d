package com.talvenia.selravio.data.models.transfer;

/**
 * The beneficiary's "contact" object (Gson model; nothing reads its fields yet).
 */
public class SepaContact {
}
