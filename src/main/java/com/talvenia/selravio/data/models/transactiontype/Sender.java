package com.talvenia.selravio.data.models.transactiontype;

/**
 * The sender of an internal transfer cart (Gson model; nothing reads its fields yet).
 */
public class Sender {
}
