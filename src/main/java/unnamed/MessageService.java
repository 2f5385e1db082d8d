package unnamed;

import com.talvenia.selravio.data.models.customer.EboxMessage;

/**
 * The e-box messages service that ApiClient.getMessageService() hands out: each listener that
 * EboxMessagesList adds hears every change of the stored messages (a fetch that lands, a message
 * marked read). No file of the first commit holds it; written from its caller.
 */
public class MessageService {

    private final QueryResults<EboxMessage> messages = new EboxMessageManager().observeMessages();

    public void addListener(ResultObserver listener) {
        messages.addObserver(listener);
    }
}
