/*
 * Fingerprint-setup style screen used to pick a referral contact. It shows a call icon and
 * choose-contact texts, tracks an analytics event and opens the contact details screen on the
 * primary action, and supplies the referral contact search fragment. onEnableAction and
 * onDisableAction only swap the icon between its black and white variants.
 */
package unnamed;

import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.referafriend.ReferContactDetailsActivity;

import app.strings.NativeBridge;

public class ReferSetupPresenter extends FingerprintSetupPresenter {

    public ReferSetupPresenter(SelravioActivity activity, FingerprintSetupListener listener, SearchBinding views) {
        super(activity, listener, views);
    }

    @Override
    protected void setupContent() {
        binding.iconView.setImageResource(R.drawable.ic_call_white_24dp);
        binding.titleView.setText(R.string.refer_friends_choose_contact);
        binding.actionButton.setText(R.string.refer_friends_choose_contact);
    }

    @Override
    protected void onPrimaryAction() {
        Analytics.trackEvent(activity, NativeBridge.lookupString(16666));
        // Opens the details screen without extras.
        activity.startScreen(ReferContactDetailsActivity.class, null);
    }

    @Override
    protected BaseSearchFragment createFragment() {
        return ReferContactsFactory.create();
    }

    @Override
    public void onEnableAction() {
        binding.iconView.setImageResource(R.drawable.ic_call_black_24dp);
    }

    @Override
    public void onDisableAction() {
        binding.iconView.setImageResource(R.drawable.ic_call_white_24dp);
    }
}
