/*
 * Base RecyclerView holder for standing order rows, with helpers that set the status line and its
 * colours and build a failure message. Subclasses bind their item type T.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talvenia.selravio.data.models.standingorders.SepaStandingOrder;

import app.strings.NativeBridge;

public abstract class StandingOrderHolder<T> extends RecyclerView.ViewHolder {
    protected StandingOrderItemBinding binding;
    protected final Context context;

    public StandingOrderHolder(View itemView, StandingOrderItemBinding binding) {
        super(itemView);
        this.binding = binding;
        this.context = binding.getRoot().getContext();
    }

    public void setStatusText(int statusRes, int statusColor, int dateColor) {
        binding.nextDateText.setText(statusRes);
        binding.nextDateText.setTextColor(statusColor);
        binding.dateText.setTextColor(dateColor);
    }

    public void bindStandingOrder(SepaStandingOrder standingOrder, int firstErrorMessageRes, int secondErrorMessageRes) {
        // The message starts as a looked-up string. It switches to one of the two given resources
        // when the error code equals one of two looked-up codes, and the date of the last failure
        // is then formatted into it with String.format. getErrorCode must not return null, because
        // equals is called on it.
        String message = NativeBridge.lookupString(17219);
        if (standingOrder.getErrorCode().equals(NativeBridge.lookupString(17220))) {
            message = context.getString(firstErrorMessageRes);
        } else if (standingOrder.getErrorCode().equals(NativeBridge.lookupString(17221))) {
            message = context.getString(secondErrorMessageRes);
        }

        binding.amountText.setText(String.format(message, DateFormatter.formatDate(standingOrder.getLastFailed())));
    }

    public abstract void bind(T item);

}
