/*
 * Checks whether a phone number can be invited and posts one of three CheckInvitation values, or
 * an error, to the callback. doWork asks a CustomerController whether the number already belongs
 * to a customer, and if so the result is CUSTOMER_EXISTS. Otherwise a new thread asks the API
 * whether an invitation is possible and posts VALID or INVITATION_EXISTS. The session token is
 * read in the constructor. Only the telephone-exists and error methods of the listener act; the
 * rest are empty.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.controllers.InviteFriendController.CheckInvitation;
import com.talvenia.selravio.controllers.services.registration.PhoneRegistrationListener;
import com.talvenia.selravio.controllers.services.registration.RegistrationListener;
import com.talvenia.selravio.data.models.customer.Registration;
import com.talvenia.selravio.data.models.customer.SchufaCheck;

import app.strings.NativeBridge;

public class InvitationCheckTask extends BaseTask<CheckInvitation> implements InvitationCheckable
{
  private String phoneNumber, inviteeSession;
  private ResultCallback<CheckInvitation> callback;

  public InvitationCheckTask(final BaseTaskExecutor sess, final MainThreadPoster apiConfig, final ResultCallback<CheckInvitation> cb, final String phoneNumber)
  {
    super(sess, apiConfig);
    callback = cb;
    this.phoneNumber = phoneNumber;
    loadApis();
  }

  private void loadApis()
  {
    inviteeSession = getSettingsToken();
  }

  @Override public void doWork()
  {
    CustomerController c = new CustomerController(MyApplication.getAppContext());
    // The outcome is posted from the listener methods, on whichever thread the controller calls
    // them.
    c.checkTelephoneExists(phoneNumber, (PhoneRegistrationListener) new RegistrationListener()
    {
      @Override public void onSuccessTelephoneExists(boolean exists)
      {
        if (exists)
          postResult(CheckInvitation.CUSTOMER_EXISTS, callback);
        else
          new Thread(new Runnable() {
            @Override
            public void run() {
              try {
                // A false answer is reported as INVITATION_EXISTS.
                if (apis.isInvitationPossible(inviteeSession, NativeBridge.getString(586), phoneNumber).isInvitationPossible()) {
                  postResult(CheckInvitation.VALID, callback);
                } else
                  postResult(CheckInvitation.INVITATION_EXISTS, callback);
              } catch (SelravioException e) {
                postErrorToRetrievedCallback(e, callback);
              }
            }
          }).start();
      }

      @Override public void onSuccessMailExists(boolean exists)
      {
      }

      @Override public void onSuccessRegisterTelephon()
      {

      }

      @Override public void onSuccessTelephonRegistered(String s)
      {
      }

      @Override public void onSuccessSMSReceived(String sms, String msisdn)
      {
      }

      @Override public void onSuccessUserCreated(Registration reg)
      {
      }

      @Override public void onSuccessUserUpdated()
      {
      }

      @Override public void onSuccessSchufaChecked(SchufaCheck check)
      {

      }

      // Errors from the existence check reach the same callback as errors from the invitation API
      // call.
      @Override public void onError(SelravioException e)
      {
        postErrorToRetrievedCallback(e, callback);
      }
    });
  }
}
