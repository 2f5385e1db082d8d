package com.talvenia.selravio.data.models.card.fees;

public class PercentualFee {
}
