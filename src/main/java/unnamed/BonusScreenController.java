/*
 * Wires two buttons to one click listener supplied by the caller and offers three navigation
 * actions for a bonus screen: going back to the main activity on its bonus tab, showing an error
 * chooser built from the launching intent's extras, and opening the bonus transaction list.
 * Construction creates a new CustomerController and BonusManager and calls refresh on the manager
 * at once, so that work starts as soon as the controller exists. The navigation methods take the
 * activity as a parameter on each call and keep no reference to it.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.MainActivity;
import com.talvenia.selravio.views.bonus.transaction.BonusTransactionList;
import com.talvenia.selravio.views.tab.container.TabSingleton;

import java.util.Locale;

import app.strings.NativeBridge;

public class BonusScreenController {

    private final ButtonPairBinding binding;
    private BonusManager presenter;
    private CustomerController customerController;

    /**
     * binding is assigned before init runs because bindClickListeners reads it.
     */
    public BonusScreenController(final ButtonPairBinding buttonPairBinding, final View.OnClickListener clicks) {
        binding = buttonPairBinding;
        init(clicks);
    }

    private void init(final View.OnClickListener clicks) {
        customerController = new CustomerController();
        presenter = new BonusManager();
        presenter.refresh();
        bindClickListeners(clicks);
    }

    /**
     * Both buttons share one listener, so the caller must tell them apart by the view it receives.
     */
    private void bindClickListeners(final View.OnClickListener clicks) {
        binding.firstButton.setOnClickListener(clicks);
        binding.secondButton.setOnClickListener(clicks);
    }

    public void openMainWithBonusTab(final SelravioActivity activity) {
        final Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP means that if MainActivity is already on the back
        // stack, the activities above it are cleared and the existing instance receives this
        // intent instead of a new one being created. The extra carries the index of the BONUS tab
        // as reported by AppTabSingleton.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(NativeBridge.lookupString(11896),
                        AppTabSingleton.getInstance().indexOf(TabSingleton.TAB_CONTAINERS.BONUS));
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fancy, R.anim.fade_out);
        // The transition override follows startActivity directly, as Android requires, and finish
        // removes this screen so Back does not return to it.
        activity.finish();
    }

    public void showErrorDialog(final SelravioActivity activity) {
        final Intent intent = activity.getIntent();
        // The code extra from the launching intent fills the localized message format. If that
        // extra is absent, code is null and String.format writes the text "null" in its place.
        final String title = intent.getStringExtra(NativeBridge.lookupString(11898)),
                code = intent.getStringExtra(NativeBridge.lookupString(11897)),
                formatedMessage = String.format(Locale.getDefault(), activity.getString(R.string.fm_bonus_transaction_error_message), code);

        IntentNavigator.startChooserForResult(activity, title, formatedMessage,
                activity.getString(R.string.text_ok), 123);
    }

    public void openBonusTransactionList(final SelravioActivity activity) {
        final Bundle bundle = new Bundle();
        // The list screen receives a single string pair as its start arguments.
        bundle.putString(NativeBridge.lookupString(11899), NativeBridge.lookupString(11900));
        activity.startScreen(BonusTransactionList.class, bundle);
    }

}
