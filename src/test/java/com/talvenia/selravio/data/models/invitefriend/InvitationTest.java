/*
 * Switches the default locale to Turkish, where upper-casing a dotted i yields a dotted capital İ,
 * so a locale-sensitive lookup of active would miss ACTIVE.
 */
package com.talvenia.selravio.data.models.invitefriend;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

/** A stored invitation's state read on a device set to Turkish. */
public class InvitationTest {

    @Test
    public void anActiveInvitationIsActiveInATurkishLocale() {
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            Invitation invitation = new Invitation();
            invitation.setState("active");
            assertEquals(Invitation.TypeState.ACTIVE, invitation.getStateType());
        } finally {
            // Restores the previous locale so that later tests run unaffected.
            Locale.setDefault(before);
        }
    }
}
