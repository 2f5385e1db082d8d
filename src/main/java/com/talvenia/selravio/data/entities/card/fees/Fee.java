package com.talvenia.selravio.data.entities.card.fees;

public class Fee {
}
