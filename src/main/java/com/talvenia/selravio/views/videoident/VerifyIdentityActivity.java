/*
 * Identity-verification screen driven by a VerifyIdentityPresenter. Permission results for request
 * 1 either start identification or show a cancel dialog. The outcome arrives as request 2. On
 * success, with data present, the customer's UserData is marked as video-ident successful inside a
 * local database transaction, and the activity hands over to WelcomeActivity. Cancel and failure
 * outcomes are only tracked and logged. Back and the home button both finish with RESULT_CANCELED.
 */
package com.talvenia.selravio.views.videoident;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.data.models.transaction.UserData;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.Analytics;
import unnamed.DebugLog;
import unnamed.LocalDatabase;
import unnamed.RealmSetup;
import unnamed.ActivityVerifyIdentityBinding;
import unnamed.TransactionRepository;
import unnamed.VerifyIdentityPresenter;

public class VerifyIdentityActivity extends SelravioActivity {

    public VerifyIdentityPresenter presenter;

    private static final String TAG = VerifyIdentityActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityVerifyIdentityBinding binding =
                DataBindingUtil.setContentView(this, R.layout.verify_identity);
        presenter = new VerifyIdentityPresenter(this, binding);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 2 carries the identification outcome: result 2 is success, 3 is cancel and
        // RESULT_FIRST_USER (1) is failure.
        if (requestCode == 2) {
            String resultDataTransactionToken;
            String resultDataError;

            if (resultCode == 2) {
                // Success is acted on only when a result intent is present; a null intent leaves
                // this screen open.
                if (data != null) {
                    DebugLog.debug(TAG, "Success");
                    Analytics.trackEvent(this, "ihw81j");
                    markIdentVerified(RealmSetup.getRealm());
                    startActivity(new Intent(this, WelcomeActivity.class));
                    // Finishing after starting WelcomeActivity keeps this screen out of the back
                    // stack.
                    this.finish();
                }

            } else if (resultCode == 3) {
                if (data != null) {
                    Analytics.trackEvent(this, "k0xjpl");
                    resultDataTransactionToken = data.getStringExtra("resultDataTransactionToken");
                    resultDataError = data.getStringExtra("resultDataError");
                    DebugLog.debug(TAG,
                            "canceled, transaction token: " + resultDataTransactionToken
                                    + ", error: " + resultDataError);
                }

            } else if (resultCode == Activity.RESULT_FIRST_USER) {
                if (data != null) {
                    Analytics.trackEvent(this, "fm3f22");
                    resultDataTransactionToken = data.getStringExtra("resultDataTransactionToken");
                    resultDataError = data.getStringExtra("resultDataError");
                    DebugLog.debug(TAG,
                            "failed, transaction token: " + resultDataTransactionToken + ", error: "
                                    + resultDataError);
                }

            } else {
                DebugLog.debug(TAG, "Result Code: " + resultCode);
            }
        }

    }

    public void goToPreviousScreen(View view) {
        // A null view skips the tap event, so callers can pass null to go back without it being
        // tracked as a click.
        if (null != view) {
            Analytics.trackEvent(this, "itups4");
        }
        presenter.goToPreviousScreen();
    }

    /**
     * Finds or creates the UserData for the current customer, sets it as video-ident successful
     * and saves it, all between beginTransaction and commitTransaction.
     */
    private void markIdentVerified(LocalDatabase realm) {
        TransactionRepository repository = new TransactionRepository();

        // The lookup and the write share one write transaction, so a newly created record and its
        // flag are committed together.
        realm.beginTransaction();

        CustomerController controller = new CustomerController(this);
        String customerId = controller.getCustomer().getId();
        UserData data = repository.findUserData(customerId);
        // On first verification a record is created with the customer id and notifications on; an
        // existing record keeps its other fields.
        if (data == null) {
            data = new UserData();
            data.setIdUser(customerId);
            data.setNotification(true);
        }
        data.setVideoIdentSuccessful(true);
        realm.saveOrUpdate(data);

        realm.commitTransaction();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
            int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Android delivers an empty array when the permission request is interrupted; in
                // that case neither the dialog nor identification runs.
                if (grantResults.length > 0) {
                    boolean deniedPermission = false;
                    // A single denial among all requested permissions shows the cancel dialog;
                    // identification starts only when every permission was granted.
                    for (int grantResult : grantResults) {
                        if (grantResult == PackageManager.PERMISSION_DENIED) {
                            deniedPermission = true;
                        }
                    }
                    if (deniedPermission) {
                        presenter.showCancelDialog();
                    } else {
                        presenter.startIdentification();
                    }
                }
            }
            break;
        }

    }

    @Override
    public void onBackPressed() {
        Analytics.trackEvent(this, "ev4lxx");
        setResult(RESULT_CANCELED);
        finish();
    }


    public void onPostIdentClick(View view) {
        presenter.showSecondPage();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            // The toolbar home button reuses back, so both record the same event and return
            // RESULT_CANCELED.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
