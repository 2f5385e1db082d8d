/*
 * Immutable pair of a push command and its message text. Nothing here rejects null, so callers
 * check each value before using it.
 */
package unnamed;

import com.talvenia.selravio.controllers.services.pushnotifications.command.PushCommand;

public class PushPayload {

    private final PushCommand command;

    private final String message;

    public PushPayload(PushCommand command, String message) {
        this.command = command;
        this.message = message;
    }

    public PushCommand getCommand() {
        return command;
    }

    public String getMessage() {
        return message;
    }
}
