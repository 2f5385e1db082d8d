/*
 * Copies the remote BIC, IBAN and name from SEPA credit transfer details into a new post transfer;
 * these three are the only fields set here.
 */
package unnamed;

import com.talvenia.selravio.data.entities.transfer.PostSepaCreditTransfer;
import com.talvenia.selravio.data.models.transactiontype.SepaCreditTransferDetails;

public abstract class SepaTransferMapper {

  protected PostSepaCreditTransfer toPostTransfer(final SepaCreditTransferDetails model) {
    PostSepaCreditTransfer transfer = new PostSepaCreditTransfer();
    transfer.remote_bic = model.getRemote_bic();
    transfer.remote_iban = model.getRemote_iban();
    transfer.remote_name = model.getRemote_name();
    return transfer;
  }

}
