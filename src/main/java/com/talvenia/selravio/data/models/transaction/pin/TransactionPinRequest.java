package com.talvenia.selravio.data.models.transaction.pin;

public class TransactionPinRequest {
}
