/*
 * Checks that a USER_SEND_BONUS mood event, built with the current date and 1, has no banner type.
 */
package com.talvenia.selravio.data.entities.customer;

import static org.junit.Assert.assertNull;

import java.util.Date;

import org.junit.Test;

public class MoodEventTest {

    @Test
    public void anEventWithoutBannerMatchesNoBanner() {
        MoodEvent event = new MoodEvent(MoodEvent.TypeMood.USER_SEND_BONUS, new Date(), 1);

        assertNull(event.getTypeBanner());
    }
}
