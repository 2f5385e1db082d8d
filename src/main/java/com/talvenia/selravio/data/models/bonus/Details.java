package com.talvenia.selravio.data.models.bonus;

/** A voucher's details as the bank sends them (nothing of them is read yet). */
public class Details {
}
