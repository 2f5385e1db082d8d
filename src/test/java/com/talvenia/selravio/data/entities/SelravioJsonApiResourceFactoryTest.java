/*
 * makeResource returns null for a type name it has no mapping for, here with an empty JSON body.
 */
package com.talvenia.selravio.data.entities;

import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;

import org.junit.Test;

/** A resource of a type the app doesn't know is left out of the parse. */
public class SelravioJsonApiResourceFactoryTest {

    @Test
    public void anUnknownResourceTypeGivesNoItem() {
        assertNull(new SelravioJsonApiResourceFactory().makeResource("documents", new JsonObject()));
    }
}
