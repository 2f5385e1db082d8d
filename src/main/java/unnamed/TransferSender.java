/*
 * Prepares and submits a transfer through the send-money controller, choosing the SEPA or internal
 * call by the runtime type of the PostTransfer. The account is read once at construction; when
 * present, send stamps its id and a new external uid onto the transfer before submitting.
 * showResultMessage only records an analytics event that differs by transfer type.
 */
package unnamed;

import android.content.Context;

import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.controllers.SendMoneyController;
import com.talvenia.selravio.data.entities.transfer.PostInternalTransfer;
import com.talvenia.selravio.data.entities.transfer.PostSepaCreditTransfer;
import com.talvenia.selravio.data.entities.transfer.PostTransfer;
import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.views.sendmoney.SendMoneyBaseActivity;

import app.strings.NativeBridge;

public class TransferSender {

  private final SendMoneyController sendMoneyController;
  private final AccountController accountController;
  private PostTransfer transfer;

  private final Account account;

  public TransferSender(PostTransfer transfer) {
    this.transfer = transfer;
    this.sendMoneyController = new SendMoneyController();
    this.accountController = new AccountController();
    this.account = accountController.getAccount();
  }

  public void showResultMessage() {
    if (transfer instanceof PostSepaCreditTransfer) {
      Analytics.trackEvent(MyApplication.getAppContext(), NativeBridge.lookupString(17091));
    } else {
      Analytics.trackEvent(MyApplication.getAppContext(), NativeBridge.lookupString(17092));
    }
  }

  public void send(ApiCallbacks.ResultCallback callback, Context context, String captchaToken) {

    if (account != null) {
      transfer.account_id = account.getId();
      // A new uid is created on each call, so calling send twice gives the transfer a different
      // uid each time.
      transfer.external_uid = SendMoneyBaseActivity.createExternalUid();
    }

    // Newlines in the subject become spaces; subject has to be non-null here.
    transfer.subject = transfer.subject.replace('\n', ' ');

    if (transfer instanceof PostSepaCreditTransfer) {
      PostSepaCreditTransfer sepaTransfer = (PostSepaCreditTransfer) transfer;
      sendMoneyController.sendSepaTransfer(sepaTransfer, captchaToken, callback);
    } else {
      // Any transfer that is not a SEPA credit transfer is treated as internal, so it must be a
      // PostInternalTransfer.
      PostInternalTransfer internalTransfer = (PostInternalTransfer) transfer;
      sendMoneyController.sendInternalTransfer(internalTransfer, captchaToken, callback);
    }
  }
}
