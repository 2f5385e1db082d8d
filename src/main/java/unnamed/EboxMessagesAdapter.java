/*
 * Feeds the inbox list: each row gets a fresh message view holder, bound to the message at its
 * position and to the hosting activity. The message list starts empty and is replaced wholesale by
 * setMessages, which does not notify the view, so the caller must call notifyDataSetChanged.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.data.models.customer.EboxMessage;
import com.talvenia.selravio.views.SelravioActivity;

import java.util.ArrayList;
import java.util.List;

public class EboxMessagesAdapter extends RecyclerView.Adapter<EboxMessageViewHolder> {

    private SelravioActivity activity;
    private LayoutInflater inflater;
    private RefreshListBinding binding;
    private List<EboxMessage> messages = new ArrayList<>();

    public EboxMessagesAdapter(SelravioActivity activity, RefreshListBinding binding) {
        this.activity = activity;
        this.binding = binding;
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    public EboxMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(EboxMessageViewHolder holder, int position) {
        bindItemHolder(holder, position);
    }

    /**
     * The item type is ignored; every row uses the same holder layout.
     */
    public EboxMessageViewHolder createItemHolder(ViewGroup parent, int itemType) {
        return EboxMessageViewHolder.create(inflater, parent);
    }

    public void bindItemHolder(EboxMessageViewHolder holder, int position) {
        holder.bind(messages.get(position), activity);
    }

    public void setMessages(List<EboxMessage> messageList) {
        // The list must not be null, since getItemCount calls size() on it.
        messages = messageList;
    }

    @Override
    public int getItemCount() {
        int messageCount = messages.size();

        // getItemCount also toggles the empty label: it shows whenever the list has no messages
        // and hides otherwise.
        if (messageCount == 0) {
            binding.emptyLabel.setVisibility(View.VISIBLE);
        } else {
            binding.emptyLabel.setVisibility(View.GONE);
        }

        return messageCount;
    }
}
