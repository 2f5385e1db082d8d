package com.talvenia.selravio.data.models.bonus;

public class Details {
}
