package unnamed;

import com.talvenia.selravio.controllers.services.pushnotifications.command.PushCommand;

public class PushNotificationHandler extends BaseAppGate implements GateListenerAware {

    /**
     * A null message leaves the settings' previous one unchanged.
     */
    private void showMessage(PushPayload payload) {
        String message = payload.getMessage();
        if (message != null)
            settings.setPushObjectId(message);
    }

    /**
     * Copies the command name and message into the settings, skipping whichever is null.
     */
    @Override
    public void setListener(PushPayload payload) {
        PushCommand command = payload.getCommand();
        if (command != null) {
            settings.setPushNotification(command.name());
        }
        
        showMessage(payload);
    }
}
