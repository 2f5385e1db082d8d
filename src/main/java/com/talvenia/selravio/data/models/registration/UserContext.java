package com.talvenia.selravio.data.models.registration;

/**
 * The user-state payload under ResultUserState's "data" key (Gson model; nothing reads its fields yet).
 */
public class UserContext {
}
