/*
 * Copies the inherited record fields into one of two models chosen by subsessionRecorded:
 * buildSepaTransfer fills an ErrorDetails2 only when it is true, and buildInternalTransfer a
 * RedeemCustomerStatus only when it is false. For any state exactly one builder returns a model
 * and the other returns null.
 */
package unnamed;

public class TransferModelFactory extends AdjustActivityRecord {

  public ErrorDetails2 buildSepaTransfer() {
    ErrorDetails2 model = null;
    if(subsessionRecorded) {
      model = new ErrorDetails2();
      model.title = clientVersion;
      model.message = activityName;
      model.type = eventToken;
      model.extras = parameters;
    }

    return model;
  }

  public RedeemCustomerStatus buildInternalTransfer() {
    RedeemCustomerStatus model = null;
    if(!subsessionRecorded) {
      model = new RedeemCustomerStatus();
      model.status = clientVersion;
      model.message = activityName;
      model.code = eventToken;
      model.isRedeemed = firstSession;
      model.data = parameters;
    }

    return model;
  }
}
