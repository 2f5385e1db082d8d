/*
 * Binds one retail account into a detail row of a RecyclerView. create inflates the row layout and
 * wraps its binding, and bind fills the three text views from the account's attributes. The
 * account type is capitalized and the IBAN is masked. The balance, held in cents, is shown with
 * two decimals, colored by its sign and followed by the currency.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.data.models.portfolios.RetailAccount;

import app.strings.NativeBridge;

public class AccountViewHolder extends RecyclerView.ViewHolder{
    private final DetailRowBinding binding;
    private final Context context;

    private AccountViewHolder(DetailRowBinding binding){
        super(binding.getRoot());
        this.binding = binding;
        context = binding.getRoot().getContext();
    }

    /**
     * attachToParent is false because the RecyclerView adds the row itself.
     */
    public static AccountViewHolder create(LayoutInflater inflater, ViewGroup parent){
        DetailRowBinding detailRowBinding = DataBindingUtil.inflate(inflater, R.layout.detail_row, parent, false);
        return new AccountViewHolder(detailRowBinding);
    }

    /**
     * Only text longer than one character is capitalized, so "savings" becomes "Savings", while
     * null or one-character text returns a looked-up fallback string.
     */
    private String capitalize(String text){
        if(text!=null && text.length()>1){
            return text.substring(0, 1).toUpperCase() + text.substring(1);
        }else{
            return NativeBridge.lookupString(14919);
        }
    }

    private void showBalance(RetailAccount account){
        int balance = account.getAttributes().getBalance();
        // The balance is in cents, so -1250 becomes -12.5 and is then formatted with two decimals
        // before the color is chosen.
        String formatted = LocaleFormatter.formatTwoDecimals((double)balance/100);
        // Zero counts as non-negative and is shown in green.
        if(balance>= 0){
            binding.firstText.setTextColor(ContextCompat.getColor(context, R.color.green));
            binding.firstText.setText(formatted);
        }else{
            binding.firstText.setText(formatted);
            binding.firstText.setTextColor(ContextCompat.getColor(context, R.color.red));
        }
        // This is appended after setText, so a looked-up separator and the currency follow the
        // colored amount.
        binding.firstText.append(NativeBridge.lookupString(14920)+account.getAttributes().getCurrency());
    }

    public View getRootView(){
        return binding.getRoot();
    }

    /**
     * A null account leaves the row's earlier texts in place, which a recycled holder may still be
     * showing.
     */
    public void bind(RetailAccount account){
        if(account!=null) {
            binding.thirdText.setText(capitalize(account.getAttributes().getType()));
            binding.secondText.setText(TextFormatUtils.mask(account.getAttributes().getIban(), 4));
            showBalance(account);
        }
    }
}
