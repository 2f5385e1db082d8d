/*
 * Binds itself as the click listener of the binding's action button as soon as it is constructed,
 * so no separate setup call is needed. A click opens TransactionPinSetActivity for a result with
 * request code 0, and that result comes back to the given TransactionPinInfoActivity's
 * onActivityResult.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.talvenia.selravio.views.transaction.pin.TransactionPinInfoActivity;
import com.talvenia.selravio.views.transaction.pin.TransactionPinSetActivity;

public class PinInfoClickListener implements View.OnClickListener
{
    private ScrollableToolbarBinding binding;
    private TransactionPinInfoActivity activity;

    public PinInfoClickListener(TransactionPinInfoActivity activity, ScrollableToolbarBinding binding)
    {
        super();

        this.binding = binding;
        this.activity = activity;

        bindListener();
    }

    private void bindListener()
    {
        binding.actionButton.setOnClickListener(this);
    }

    private void startPinSetActivity()
    {
        Intent intent = new Intent(activity, TransactionPinSetActivity.class);
        activity.startActivityForResult(intent, 0);
    }

    @Override public void onClick(View v)
    {
        startPinSetActivity();
    }
}
