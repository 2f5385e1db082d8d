package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the tag-manager library's data layer that RuleResolver pushes messages to: each
 * pushed message goes to every handler, in order.
 */
public class MessageDispatcher {

    private final List<MessageHandler> handlers = new ArrayList<>();

    public MessageDispatcher(MessageHandler... handlers) {
        this.handlers.addAll(Arrays.asList(handlers));
    }

    public void push(Map<String, Object> message) {
        for (MessageHandler handler : handlers) {
            handler.handle(message);
        }
    }

    public interface MessageHandler {
        void handle(Map<String, Object> message);
    }
}
