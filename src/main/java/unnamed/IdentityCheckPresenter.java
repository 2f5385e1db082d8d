/*
 * Checks the result from the identity screen. startCheck logs an event, shows a loading dialog and
 * asks a ResultFetcher for the outcome. On error the dialog closes and a centered long toast shows
 * one of two messages, chosen by network connectivity. On success the progress bar gives way to
 * the content layout, and two seconds later the dialog closes and the hosting activity returns to
 * its previous screen. The dialog, content layout and progress bar are set only in
 * showLoadingDialog, so both callbacks depend on startCheck having shown it first.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.views.videoident.VerifyIdentityActivity;

import java.util.Timer;
import java.util.TimerTask;

import app.strings.NativeBridge;

public class IdentityCheckPresenter {

    /**
     * On the success path this context is cast to VerifyIdentityActivity, so it must be that
     * activity.
     */
    private Context context;
    private ViewDialogHelper dialog;
    private DataStore session;
    private String email;
    private LinearLayout contentLayout;
    private ProgressBar progressBar;

    public IdentityCheckPresenter(Context context) {
        this.context = context;
        loadCustomerEmail();
    }

    private void loadCustomerEmail() {
        session = RealmSetup.getRealm();
        CustomerController controller = new CustomerController(context);
        email =  controller.getCustomer().getEmail();
    }

    private void showLoadingDialog(){
        dialog = new ViewDialogHelper(context, R.layout.content_loading_layout);
        View view = dialog.getContentView();
        contentLayout = (LinearLayout) view.findViewById(R.id.content_layout);
        // The content layout starts hidden and is revealed only when a result arrives.
        contentLayout.setVisibility(View.GONE);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        dialog.showDialog();
    }

    public ViewDialogHelper getDialog() {
        return dialog;
    }

    public void setAlertDialog(AlertDialog dialog) {
        this.dialog.setDialog(dialog);
    }

    public void startCheck(View v){
        Analytics.trackEvent(context, NativeBridge.lookupString(1570));
        showLoadingDialog();
        ResultFetcher fetcher = new ResultFetcher();
        fetcher.fetchResult(new ApiCallbacks.ResultCallback() {

            @Override
            public void onError(SelravioException e) {
                dialog.dismissDialog();
                Toast toast= null;
                // Connectivity decides which of the two messages explains the failure.
                if (NetworkUtils.isConnected(context.getApplicationContext())) {
                   toast= Toast.makeText(context,NativeBridge.lookupString(14313), Toast.LENGTH_LONG);
                }else {
                    toast=Toast.makeText(context,NativeBridge.lookupString(14314), Toast.LENGTH_LONG);
                }
                toast.setGravity(Gravity.CENTER,
                        0,0);
                toast.show();
            }

            @Override
            public void onRetrievedObject(Object object) {
                progressBar.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                // Timer runs its task once after 2000 ms on its own background thread, and cancel
                // inside the task ends that thread after the single run.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        dialog.dismissDialog();
                        ((VerifyIdentityActivity)context).goToPreviousScreen(null);
                        timer.cancel();
                    }

                }, 2000);
                }
        });
    }

    /**
     * Returns the email read once at construction; later changes to the customer are not picked
     * up.
     */
    public String getEmail2() {
        return email;
    }
}
