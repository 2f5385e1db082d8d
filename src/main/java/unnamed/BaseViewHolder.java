/*
 * Base row holder for an account: shows the IBAN split into blocks of four and reacts to taps on
 * it and on two buttons. Subclasses must assign ibanText, both buttons and context before calling
 * setClickListeners or bindAccount. The holder itself is the click listener, and onClick picks the
 * action by view id.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.views.overview.HelpHowToAddFundsActivity;
import com.talvenia.selravio.views.videoident.VerifyIdentityActivity;

import app.strings.NativeBridge;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView ibanText;
    TextView addFundsButton;
    TextView verifyButton;

    Context context;

    BaseViewHolder(View itemView) {
        super(itemView);
    }

    void setClickListeners() {
        addFundsButton.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
    }

    public void bindAccount(Account account) {
        if (account != null) {
            // A null account leaves the previous text in place, so a recycled row keeps showing
            // the last IBAN.
            ibanText.setText(TextFormatUtils.groupEvery(account.getIban(), 4));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iban:
                final CharSequence text = ibanText.getText();
                if (text != null && text.length() > 0) {
                    // The stripped IBAN is shared with a looked-up prefix, and only when the label
                    // holds text.
                    IntentNavigator.shareText(context, NativeBridge.lookupString(14693) + TextFormatUtils.stripSeparators(text.toString()));
                }
                break;
            case R.id.add_funds_button:
                context.startActivity(new Intent(context, HelpHowToAddFundsActivity.class));
                break;
            case R.id.verify_button:
                context.startActivity(new Intent(context, VerifyIdentityActivity.class));
                break;
        }
    }
}
