/*
 * Parses a form-encoded token response into a bearer token string and an absolute expiry time in
 * epoch milliseconds. The constructor splits on & and =, URL-decodes each key and value, and
 * accepts only access_token, token_type and expires_in. Any other key, any item without exactly
 * one =, a token type other than Bearer, or a missing key throws RuntimeException. isExpired
 * compares the stored expiry with the current clock.
 */
package com.talvenia.selravio.client.entities.moauth;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class BearerToken {
    String bearerToken;
    long expiryTime;

    public BearerToken(String postBodyResponseString) {
        if (postBodyResponseString != null) {
            final String[] itemVec = postBodyResponseString.split("&");
            // Bits 0x01, 0x02 and 0x04 record access_token, token_type and expires_in, so all
            // three together give 7. A repeated key sets its bit again, and the later value wins.
            int seenMask = 0;
            for (final String itemString : itemVec) {
                // An item like a=b=c splits into three parts, and a= splits into one because
                // trailing empty strings are dropped, so both are rejected.
                final String[] keyValuePair = itemString.split("=");
                if (keyValuePair.length == 2) {
                    final String key = decode(keyValuePair[0]);
                    final String value = decode(keyValuePair[1]);
                    switch (key) {
                        case "access_token":
                            seenMask |= 0x01;
                            bearerToken = value;
                            break;
                        case "token_type":
                            seenMask |= 0x02;
                            if (!value.equals("Bearer")) {
                                throw new RuntimeException("Invalid token type: " + value);
                            }
                            break;
                        case "expires_in":
                            seenMask |= 0x04;
                            setExpiresIn(value);
                            break;
                        // refresh falls through to default and is rejected like any unknown key.
                        case "refresh":
                        default:
                            throw new RuntimeException("Invalid BearerToken POST (" + keyValuePair[0] + "): " + postBodyResponseString);
                    }
                } else {
                    throw new RuntimeException("Invalid BearerToken POST: >" + postBodyResponseString + "<");
                }
            }
            if ((seenMask & 7) != 7) {
                throw new RuntimeException("Missing Parameter: " + postBodyResponseString);
            }
        } else {
            // With a null response, a placeholder token and expiry 0 are set, so isExpired is true
            // at once.
            bearerToken = "token";
            expiryTime = 0;
        }
    }

    public static String decode(String encodedComponent) {
        try {
            // Turns + into a space and %XX sequences into UTF-8 characters; malformed escapes
            // throw IllegalArgumentException.
            return URLDecoder.decode(encodedComponent, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public String getBearerToken() {
        return bearerToken;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= getExpiryTime();
    }

    void setExpiresIn(String value) {
        try {
            // Five seconds are taken off the lifetime. For example, expires_in=3600 read at clock
            // T gives T + 3,595,000 ms.
            long expiry = Long.parseLong(value) - 5;
            expiryTime = System.currentTimeMillis();
            expiryTime += expiry * 1000;
        } catch (NumberFormatException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toString() {
        return "BearerToken{" +
                "bearerToken='" + bearerToken + '\'' +
                ", expiryTime=" + expiryTime +
                '}';
    }
}
