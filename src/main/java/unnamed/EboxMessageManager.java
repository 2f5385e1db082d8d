/*
 * Manages e-box messages. It syncs them into a cached repository, requests message content and
 * documents by id through repository fetch tasks, and reads the stored messages back through a
 * flagged query. Reads return either a live query or a list of detached copies, and the unopened
 * count is taken from those copies.
 */
package unnamed;

import com.talvenia.selravio.data.models.customer.EboxMessage;

import java.util.ArrayList;
import java.util.List;

import app.strings.NativeBridge;

public class EboxMessageManager {

    /**
     * Public static and resolved once when the class loads; nothing in this class reads it.
     */
    public static String eboxMessageKey = NativeBridge.lookupString(12612);
    Repository<EboxMessage> messageStore;

    /** CONSTRUCTORS */

    public EboxMessageManager()
    {
        messageStore = new CachedRepository<>();
    }

    /** METHODS */

    public EboxMessage copyMessage(EboxMessage message)
    {
        EboxMessage replacementMessage = new EboxMessage();
        replacementMessage.setArchived_at(message.getArchived_at());
        replacementMessage.setCategory(message.getCategory());
        replacementMessage.setCreated_at(message.getCreated_at());
        replacementMessage.setId(message.getId());
        replacementMessage.setOpened_at(message.getOpened_at());
        replacementMessage.setSubject(message.getSubject());
        replacementMessage.setType(message.getType());
        replacementMessage.setUpdated_at(message.getUpdated_at());

        return replacementMessage;
    }

    public void fetchMessages()
    {
        // Fetches every message into the store, then registers the live query of stored messages
        // with the message service.
        messageStore.fetchAll(new GetEboxMessagesCommand(),
                null, null, EboxMessage.class);
        ApiClient.getMessageService().observe(observeMessages());
    }

    public void markMessageOpened(ApiCallbacks.ResultCallback<String> callback, String aMessageId)
    {
        List<String> messageIdList = new ArrayList<>();
        messageIdList.add(aMessageId);
        messageStore.fetchWithTask(new GetEboxHtmlCommand(), messageIdList, null, callback);
    }

    /**
     * Sends targetId and then passiveId, in that order, as parameters of the document command.
     */
    public void sendMessageAction(ApiCallbacks.ResultCallback callback, String targetId, String passiveId)
    {
        List<String> identifiers = new ArrayList<>();
        identifiers.add(targetId);
        identifiers.add(passiveId);
        messageStore.fetchWithTask(new GetDocumentCommand(), identifiers, null, callback);
    }

    public QueryResults<EboxMessage> observeMessages()
    {
        return (QueryResults) messageStore.queryList( new FlaggedWrappedObject(new EboxMessage(), NativeBridge.lookupString(12613), false));
    }

    public List<EboxMessage> getMessageList()
    {
        // Uses the same flagged filter as observeMessages, but with its own looked-up field name.
        List<EboxMessage> eboxMessages = messageStore.queryList(
                new FlaggedWrappedObject(new EboxMessage(), NativeBridge.lookupString(12614),
                        false));
        // Returns copies, not stored objects, so each call gets a fresh list. An empty store gives
        // an empty list.
        List<EboxMessage> eboxMessageCopy = new ArrayList(eboxMessages.size());
        for (EboxMessage message : eboxMessages) {
            EboxMessage messageCopy = copyMessage(message);
            eboxMessageCopy.add(messageCopy);
        }
        return eboxMessageCopy;
    }

    /**
     * Counts messages with no opened_at. For example, three messages of which one has been opened
     * give 2.
     */
    public int countUnopened()
    {
        int unopenedCount = 0;
        List<EboxMessage> messageList = getMessageList();
        for (EboxMessage message : messageList) {
            if (message.getOpened_at() == null) {
                unopenedCount++;
            }
        }
        return unopenedCount;
    }
}
