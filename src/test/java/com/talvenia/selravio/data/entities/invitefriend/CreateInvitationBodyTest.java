package com.talvenia.selravio.data.entities.invitefriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** An invitation by phone goes to the API as an MSISDN, whatever way the number was typed. */
public class CreateInvitationBodyTest {

    @Test
    public void phoneInvitationCarriesTheNumberAsMsisdn() {
        // Spaces, hyphens and brackets are dropped. A leading 0 becomes 49, "+" and "00" prefixes
        // are removed: "0171 234-5678" → 491712345678.
        assertEquals("491712345678", new CreateInvitationBody("msisdn", "0171 234-5678", "Ben", "Hi").value);
        assertEquals("491712345678", new CreateInvitationBody("msisdn", "+49 (171) 2345678", "Ben", "Hi").value);
        assertEquals("431712345678", new CreateInvitationBody("msisdn", "0043 171 2345678", "Ben", "Hi").value);
    }

    @Test
    public void otherInvitationsKeepTheValueAndNoTypeKeepsNone() {
        assertEquals("Ben@Example.org", new CreateInvitationBody("email", "Ben@Example.org", "Ben", "Hi").value);
        // With no type, the value is not kept at all, even a valid number.
        assertNull(new CreateInvitationBody(null, "0171 2345678", "Ben", "Hi").value);
    }
}
