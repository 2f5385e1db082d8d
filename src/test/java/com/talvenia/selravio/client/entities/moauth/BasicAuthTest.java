/*
 * Encodes a long user name and password and checks that the result, once trimmed, holds no
 * newline, so the Base64 output is never wrapped into several lines.
 */
package com.talvenia.selravio.client.entities.moauth;

import static org.junit.Assert.assertEquals;

import com.talvenia.selravio.application.AppContextApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextApplication.class)
public class BasicAuthTest {

    @Test
    public void longCredentialsEncodeOnOneLine() {
        String encoded = new BasicAuth("anna.mustermann@example.org", "correct horse battery staple, twice").toBase64();
        assertEquals(-1, encoded.trim().indexOf('\n')); // the callers trim the value
    }
}
