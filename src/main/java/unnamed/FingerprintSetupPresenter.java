/*
 * Drives a fingerprint setup screen that shows either a setup fragment or a permission rationale
 * with a link to the app's settings. The constructor sets up the toolbar, lets the subclass fill
 * in content and wires the click listeners. checkPermissionAndStart then picks one of the two
 * views. Subclasses supply the content, the fragment and the primary, enable and disable actions,
 * while the listener is handed only to the fragment.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.style.ClickableSpan;
import android.view.View;

import com.talvenia.selravio.views.SelravioActivity;

import app.strings.NativeBridge;

public abstract class FingerprintSetupPresenter implements View.OnClickListener {

    protected SelravioActivity activity;
    protected SearchBinding binding;
    /**
     * Not called here; it is passed on to each fragment in showFragment.
     */
    private final FingerprintSetupListener listener;

    public FingerprintSetupPresenter(SelravioActivity activity, FingerprintSetupListener listener,
                                     SearchBinding binding) {
        this.activity = activity;
        this.binding = binding;
        this.listener = listener;
        // setupContent runs from here, inside the superclass constructor, so fields that a
        // subclass sets in its own constructor or initializers are not yet assigned when it runs.
        initView();
    }

    private void initView() {
        activity.setupToolbarWithTitleRes(binding.headerBinding.toolbar,
                R.string.empty_title_placeholder);

        setupContent();
        bindClickListeners();
    }

    private boolean needsPermissionRequest() {
        boolean needsPermission = true;
        int permissionCheckResult = ContextCompat.checkSelfPermission(activity,
                NativeBridge.getString(12779));

        // Returns true only on API 23 or later when the permission is not granted, and in that
        // case also fires the request with code 1. Below API 23 it returns false whatever the
        // check says. Example: API 22 gives false; API 23 with the permission denied gives true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                permissionCheckResult != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(activity,
                    new String[]{NativeBridge.getString(12780)}, 1);

        } else {
            needsPermission = false;
        }

        return needsPermission;
    }

    protected abstract void setupContent();

    private void bindClickListeners() {
        binding.actionButton.setOnClickListener(this);
        binding.buttonRow.setOnClickListener(this);
    }

    public void checkPermissionAndStart() {
        if (needsPermissionRequest()) {
            showPermissionRationale();
        } else {
            showSetupPrompt();
        }
    }

    public void showSetupPrompt() {
        // This and showPermissionRationale set listLayout and frameLayout to opposite
        // visibilities, so only one of the fragment frame and the rationale list shows at a time.
        binding.resultsLayout.setVisibility(View.VISIBLE);
        showFragment();
        binding.listLayout.setVisibility(View.GONE);
        binding.frameLayout.setVisibility(View.VISIBLE);
    }

    protected abstract void onPrimaryAction();

    protected abstract BaseSearchFragment createFragment();

    public abstract void onEnableAction();

    public abstract void onDisableAction();

    public void showPermissionRationale() {
        String rationaleText = activity.getString(R.string.touch_id_permission_rationale_intro)
                + NativeBridge.getString(12781) + activity.getString(R.string.settings_link_title);
        // Only the part of the text matching the settings link title becomes clickable, and it
        // opens the app's settings screen.
        TextSpanUtils.applyLinkSpanByText(activity, binding.emptyLabel,
                rationaleText, R.string.settings_link_title, new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        IntentNavigator.openAppSettings((Activity) activity);
                    }
                });
        binding.frameLayout.setVisibility(View.GONE);
        binding.listLayout.setVisibility(View.VISIBLE);
    }

    private void showFragment() {
        // A new fragment is created and added to frame_layout on each call.
        BaseSearchFragment fragment = createFragment();
        fragment.bindSearchView(listener, binding.searchView);
        activity.addFragment(fragment, R.id.frame_layout);
    }

    @Override
    public void onClick(View v) {
        // The ids under which SearchBinding maps actionButton and buttonRow.
        switch (v.getId()) {
            case R.id.b_action_button:
                onPrimaryAction();
                break;
            case R.id.b_icon_frame:
                onPrimaryAction();
                break;
            default:
                break;
        }
    }
}
