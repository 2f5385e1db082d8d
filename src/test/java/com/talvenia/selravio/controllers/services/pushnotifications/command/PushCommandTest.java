package com.talvenia.selravio.controllers.services.pushnotifications.command;

import static org.junit.Assert.assertSame;

import org.junit.Test;

/** The push message's command string, as MyFcmListenerService maps it to the screen that MainPresenter opens. */
public class PushCommandTest {

    @Test
    public void everyCommandIsFoundByItsOwnString() {
        // Fails if two commands share a string, or if fromString does not invert toString for
        // every value.
        for (PushCommand command : PushCommand.values()) {
            assertSame(command, PushCommand.fromString(command.toString()));
        }
    }
}
