package com.talvenia.selravio.data.repository.api.card.dto;

public class CreditCardOrderDTO {
}
