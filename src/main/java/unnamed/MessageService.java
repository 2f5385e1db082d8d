package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The e-box messages service that ApiClient.getMessageService() hands out: each listener that
 * EboxMessagesList adds hears every change of the stored messages (a fetch that lands, a message
 * marked read), once EboxMessageManager hands in the live messages as it fetches them. No file of
 * the first commit holds it; written from its caller.
 */
public class MessageService {

    private final List<ResultObserver> listeners = new ArrayList<>();
    private Observable messages;

    public synchronized void addListener(ResultObserver listener) {
        listeners.add(listener);
        // Before observe there is nothing to watch; observe attaches the listeners gathered so
        // far.
        if (messages != null) {
            messages.addObserver(listener);
        }
    }

    /** The stored messages to watch; the first ones handed in stay watched. */
    public synchronized void observe(Observable storedMessages) {
        // Null is ignored, and once messages are set, later calls change nothing.
        if (messages == null && storedMessages != null) {
            messages = storedMessages;
            for (ResultObserver listener : listeners) {
                messages.addObserver(listener);
            }
        }
    }
}
