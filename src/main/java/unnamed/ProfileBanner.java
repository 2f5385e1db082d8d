/*
 * Shows a blue banner asking the user to complete the profile. onItemChanged fills the row and
 * sends taps on subtitle, root and title to onClick. The subtitle_text or icon id opens profile
 * edition, and the button id clears user data. Every tap then hides the banner through the
 * inherited views field, which onItemChanged sets.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.talvenia.selravio.views.sidemenu.MyProfileEditionActivity;

import app.strings.NativeBridge;

/**
 * Banner informing the user that the profile needs to be completed. Pressing it takes the user to the profile edition.
 */
public class ProfileBanner extends BannerPresenter {

    /**
     * Created lazily on the first refresh and reused afterwards.
     */
    private SessionController sessionController;

    public ProfileBanner(Context context) {
        super(context);
        init();
    }

    private void init() {
    }

    /**
     * Passes two boolean extras, both true, under looked-up keys. It starts the activity from the
     * stored context.
     */
    private void openProfileEdition() {
        Intent intent = new Intent(context, MyProfileEditionActivity.class);
        intent.putExtra(NativeBridge.lookupString(10802), true);
        intent.putExtra(NativeBridge.lookupString(10803), true);
        context.startActivity(intent);
    }

    /**
     * The null check lets repeated taps share one SessionController instead of creating one per
     * tap.
     */
    private void refreshProfile() {
        if (null == sessionController) {
            sessionController = new SessionController();
        }
        sessionController.clearUserData();
    }

    @Override
    public void onItemChanged(RewardRowBinding row) {
        views = row;
        applyVisibleStyle(row);

        // Applied after applyVisibleStyle, so the icon stays hidden even though the visible style
        // shows it.
        row.icon.setVisibility(View.GONE);
        row.rootLayout.setBackgroundColor(ContextCompat.getColor(row.getRoot().getContext(), R.color.blue));
        row.subtitleText.setText(R.string.tips_update_profile);
        row.subtitleText.setOnClickListener(this);
        row.rootLayout.setOnClickListener(this);
        row.titleText.setOnClickListener(this);
    }

    /**
     * Any id other than the three handled below skips both actions. The banner is still hidden
     * afterwards.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.subtitle_text:
            case R.id.icon:
                openProfileEdition();
                break;
            case R.id.button:
                refreshProfile();
                break;
        }
        hideBanner();
    }
}
