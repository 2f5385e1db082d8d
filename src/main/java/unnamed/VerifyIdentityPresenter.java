/*
 * Sets up the verify identity screen and starts video identification. Construction titles the
 * toolbar and binds a two-tab pager that logs an analytics event for each selected page.
 * requestPermissions checks two runtime permissions on Android M and above, asks only for those
 * missing, and otherwise starts identification at once. startIdentification opens the bad
 * connectivity screen when video ident is unsupported; otherwise it shows progress and requests an
 * ident, whose outcome returns through onSuccess or onFailure. On success the redirect URL goes to
 * an ident provider plugin, but only if one is registered.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.badconnectivity.BadConnectivityActivity;
import com.talvenia.selravio.views.videoident.VerifyIdentityActivity;

import java.util.ArrayList;
import java.util.List;

import app.strings.NativeBridge;

public class VerifyIdentityPresenter implements VideoIdentController.VideoIdentCallback {
    private ActivityVerifyIdentityBinding binding;
    private VerifyIdentityActivity activity;

    public VerifyIdentityPresenter(VerifyIdentityActivity activity, ActivityVerifyIdentityBinding binding) {
        this.activity = activity;
        this.binding = binding;
        initView();
    }

    /**
     * Collects only the permissions not yet granted; for example, if the first is granted and the
     * second denied, the result is a one-element array holding the second name.
     */
    private String[] buildPermissions(int firstPermissionState, int secondPermissionState) {
        List<String> permissionList = new ArrayList<>();
        if (firstPermissionState != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(NativeBridge.lookupString(1552));
        }
        if (secondPermissionState != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(NativeBridge.lookupString(1553));
        }
        return permissionList.toArray(new String[permissionList.size()]);
    }

    private void initView() {
        activity.setupToolbarWithTitleRes(binding.includedBinding.toolbar, R.string.verify_and_apply);
        setupPager();
    }

    private void setupPager() {
        IdentityPagerAdapter adapter = new IdentityPagerAdapter(activity, activity.getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is the video ident tab; every other position is the result tab,
                // matching IdentityPagerAdapter.
                if (position == 0) {
                    Analytics.trackEvent(MyApplication.getInstance(), NativeBridge.lookupString(18183));
                } else {
                    Analytics.trackEvent(MyApplication.getInstance(), NativeBridge.lookupString(18184));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void openBadConnectivity() {
        Intent intent = new Intent(activity, BadConnectivityActivity.class);
        activity.startActivity(intent);
    }

    public void showSecondPage() {
        // Index 1 is the result check tab created by IdentityPagerAdapter.
        binding.viewPager.setCurrentItem(1);
    }

    @Override
    public void onFailure(SelravioException e) {
        // Progress is hidden first in both outcomes, undoing the showProgress call in
        // startIdentification.
        activity.hideProgress();
        // A missing connection only shows a snackbar; every other reason goes to the activity's
        // error handling.
        if (e.getReason() == SelravioException.REASON_OF_ERROR.NO_CONNECTION) {
            SelravioActivity.showSnackbar(activity.getString(R.string.no_connection));
        } else {
            activity.onError(e);
        }
    }

    @Override
    public void onSuccess(String redirectUrl) {
        activity.hideProgress();
        // The instanceof check guards the cast; if the plugin is not an IdentProvider, nothing
        // further happens after the progress is hidden.
        if (PluginFactory.getInstance(NativeBridge.lookupString(1554)) instanceof IdentProvider) {
            IdentProvider appProvider = (IdentProvider) PluginFactory.getInstance(NativeBridge.lookupString(1555));
            if (appProvider != null) {
                appProvider.goToIDnow(NativeBridge.lookupString(1556), redirectUrl, activity);
            }
        }
    }

    public void startIdentification() {
        VideoIdentController videoIdentCtrl = new VideoIdentController();
        // When video ident is unsupported, no event is logged and no progress is shown before the
        // bad connectivity screen opens.
        if (videoIdentCtrl.isVideoIdentSupported()) {
            Analytics.trackEvent(activity, NativeBridge.lookupString(1557));
            activity.showProgress();
            videoIdentCtrl.requestVideoIdent(this);
        } else {
            openBadConnectivity();
        }
    }

    public void showCancelDialog() {
        final CustomAlertDialog dialog = new CustomAlertDialog(activity, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });
        dialog.setTitleResId(R.string.permissions_error_title);
        dialog.setMessageResId(R.string.camera_error);
        dialog.setFirstButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Settings closes the dialog before opening the app's system settings, where the user can
        // change permissions.
        dialog.setSecondButton(R.string.settings, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                IntentNavigator.openAppSettings(activity);
            }
        });
        dialog.show();
    }

    public void requestPermissions() {
        // Below Android M, permissions are granted at install time, so identification starts
        // without a runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int firstPermissionState = ContextCompat.checkSelfPermission(activity, NativeBridge.lookupString(1558));
            int secondPermissionState = ContextCompat.checkSelfPermission(activity, NativeBridge.lookupString(1559));

            if (firstPermissionState == PackageManager.PERMISSION_GRANTED &&
                    secondPermissionState == PackageManager.PERMISSION_GRANTED) {
                // The call goes through the activity's presenter field rather than this instance.
                activity.presenter.startIdentification();
            } else {
                // The user's answer comes back to the activity's permission callback under request
                // code 1.
                ActivityCompat.requestPermissions(activity, buildPermissions(firstPermissionState, secondPermissionState), 1);
            }
        } else {
            activity.presenter.startIdentification();
        }
    }

    public void goToPreviousScreen() {
        // RESULT_CANCELED tells the launching activity that identification was not completed here.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
