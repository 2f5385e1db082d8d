/*
 * Drives the PIN-setting screen. The PIN field reports a completed PIN through onConfirm, which
 * submits the PIN with a ServiceCaller while the activity shows progress. When the service answers
 * true, the activity's result is set to RESULT_OK and the activity is replaced by the notification
 * screen. A false answer or an error only hides the progress.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.views.card.MyCardFragment;
import com.talvenia.selravio.views.card.NotificationActivity;
import com.talvenia.selravio.views.transaction.pin.TransactionPinSetActivity;

import app.strings.NativeBridge;

public class PinSetPresenter implements PayPinDialogs.CancelCallback, PayPinDialogs.ConfirmCallback
{
    private NewPinBinding dataBinding;
    private TransactionPinSetActivity activity;
    private ServiceCaller pinService;

    public PinSetPresenter(TransactionPinSetActivity activity, NewPinBinding binding)
    {
        super();

        this.activity = activity;
        this.dataBinding = binding;
        this.pinService = new ServiceCaller();

        bindCallbacks();
        // The callback is bound before the keyboard is set up, so the field can report a complete
        // PIN (confirm) once input starts.
        initView();
    }

    private void bindCallbacks()
    {
        dataBinding.pinField.setCompleteListener(this);
    }

    @Override public void onCancel()
    {

    }

    private void initView()
    {
        KeyboardController keyboardController = activity.createSecurityKeyboard(dataBinding.keyboardView, R.xml.pin);
        // The keyboard controller that the activity builds for keyboardView from R.xml.pin becomes
        // the field's validation listener.
        dataBinding.pinField.setValidationListener(keyboardController);
    }

    private void openNotificationScreen()
    {
        final Intent intent = new Intent(activity, NotificationActivity.class);
        // The launch carries MyCardFragment.Mode.INTENT_FROM_TRANSACTION_PIN_SET_ACTIVITY under a
        // NativeBridge key, and finish() then takes the PIN screen off the back stack.
        intent.putExtra(NativeBridge.lookupString(220), MyCardFragment.Mode.INTENT_FROM_TRANSACTION_PIN_SET_ACTIVITY);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onConfirm()
    {
        ApiCallbacks.ResultCallback<Boolean> callback = new ApiCallbacks.ResultCallback<Boolean>()
        {
            @Override
            public void onRetrievedObject(Boolean object)
            {
                onPinVerified(object);
            }

            public void onPinVerified(Boolean pinSet)
            {
                activity.hideProgress();

                if(pinSet)
                {
                    // The result is set before openNotificationScreen calls finish, because
                    // Android hands the caller only a result that is set before the activity
                    // finishes.
                    activity.setResult(Activity.RESULT_OK);

                    openNotificationScreen();
                }
            }

            @Override
            public void onError(SelravioException exception)
            {
                activity.hideProgress();
            }
        };

        // Progress is shown before the request, and both the success path and the error path hide
        // it again.
        activity.showProgress();
        pinService.submitWithCallback(dataBinding.pinField.getPin(), callback);
    }
}
