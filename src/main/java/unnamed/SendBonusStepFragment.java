/*
 * Step presenter for sending a bonus, built on FingerprintSetupPresenter: it fills the step's
 * icon, title and button, swaps the icon between outline and filled as the action is enabled or
 * disabled, and passes a stored position both to SendBonusFragment and, on the primary action, to
 * SendBonusDetailsActivity.
 */
package unnamed;

import android.os.Bundle;

import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.bonus.sendbonus.SendBonusDetailsActivity;

import app.strings.NativeBridge;

/**
 * Presenter for the "send a bonus" step; the stored position is passed on to the contact list fragment and the details screen.
 */
public class SendBonusStepFragment extends FingerprintSetupPresenter {

    /**
     * Defaults to 0; setPosition must run before createFragment or onPrimaryAction for another
     * value to reach them.
     */
    private int position;

    public SendBonusStepFragment(SelravioActivity activity, FingerprintSetupListener listener, SearchBinding binding) {

        super(activity, listener, binding);
    }

    @Override
    protected void setupContent() {

        binding.iconView.setImageResource(R.drawable.ic_signup_form_indicator_2);
        binding.titleView.setText(R.string.create_password_content);
        binding.actionButton.setText(R.string.create_password_content);
    }

    public void setPosition(int position) {

        this.position = position;
    }

    @Override
    protected void onPrimaryAction() {

        Bundle bundle = new Bundle();
        // The position is sent to the details screen under a key from NativeBridge.
        bundle.putInt(NativeBridge.decode(11863), position);
        activity.startScreen(SendBonusDetailsActivity.class, bundle);
    }

    @Override
    protected BaseSearchFragment createFragment() {

        return SendBonusFragment.newInstance(position);
    }

    @Override
    public void onEnableAction() {

        binding.iconView.setImageResource(R.drawable.ic_signup_form_indicator_2_filled);
    }

    @Override
    public void onDisableAction() {

        binding.iconView.setImageResource(R.drawable.ic_signup_form_indicator_2);
    }
}
