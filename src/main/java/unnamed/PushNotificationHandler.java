package unnamed;

import com.talvenia.selravio.controllers.services.pushnotifications.command.PushCommand;

public class PushNotificationHandler extends BaseAppGate implements GateListenerAware {

    /**
     * A null message leaves the model's previous message unchanged.
     */
    private void showMessage(PushPayload payload) {
        String message = payload.getMessage();
        if (message != null)
            model.setMessage(message);
    }

    /**
     * Copies the command name and message into the model, skipping whichever is null.
     */
    @Override
    public void setListener(PushPayload payload) {
        PushCommand command = payload.getCommand();
        if (command != null) {
            model.setCommandName(command.name());
        }
        
        showMessage(payload);
    }
}
