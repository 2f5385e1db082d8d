package com.talvenia.selravio.data.models.transfer;

public class TransferCartRejectBody {
}
