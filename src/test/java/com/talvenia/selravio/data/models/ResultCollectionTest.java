/*
 * Parses an error body with Gson into ResultAccounts and checks that the nested error keeps its
 * code, message and error list.
 */
package com.talvenia.selravio.data.models;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.talvenia.selravio.data.models.customer.ResultAccounts;

import java.util.Collections;

import org.junit.Test;

public class ResultCollectionTest {

    @Test
    public void theErrorKeepsItsCodeMessageAndErrors() {
        ResultAccounts result = new Gson().fromJson(
                "{\"error\":{\"code\":401,\"message\":\"denied\",\"errors\":[\"pin\"]}}", ResultAccounts.class);
        Object error = result.error;

        assertEquals(401, ((Error) error).code);
        assertEquals("denied", ((Error) error).message);
        // List equality compares elements in order, so the parsed list must hold exactly "pin",
        // whatever its concrete type.
        assertEquals(Collections.singletonList("pin"), ((Error) error).errors);
    }
}
