/*
 * Two operations whose toString gives the dotted names oauth.authorize and oauth.token, used
 * wherever the constant is turned into text.
 */
package com.talvenia.selravio.client.entities.moauth;

public enum AuthenticateFunction {
    Authorize, Token;

    @Override
    public String toString() {
        switch (this) {
            case Authorize:
                return "oauth.authorize";
            case Token:
                return "oauth.token";
            default:
                throw new RuntimeException("impossible");
        }
    }
}
