package com.talvenia.selravio.data.models.customer;

public class ResponseResetPassword {
}
