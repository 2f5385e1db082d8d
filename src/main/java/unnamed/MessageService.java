package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The e-box messages service that ApiClient.getMessageService() hands out; EboxMessagesList registers
 * the listener that refreshes its list. No file of the first commit holds it; written from its caller.
 */
public class MessageService {

    private final List<ResultListener> listeners = new ArrayList<>();

    public void addListener(ResultListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public List<ResultListener> getListeners() {
        return listeners;
    }
}
