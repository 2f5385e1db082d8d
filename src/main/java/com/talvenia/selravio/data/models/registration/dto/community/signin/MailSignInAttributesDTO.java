package com.talvenia.selravio.data.models.registration.dto.community.signin;

/**
 * The "attributes" object of the mail sign-in envelope (Gson model; nothing reads its fields yet).
 */
public class MailSignInAttributesDTO {
}
