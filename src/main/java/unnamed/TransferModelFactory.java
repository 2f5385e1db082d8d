package unnamed;

/**
 * Builds one of two models depending on subsessionRecorded. The other builder returns null in each
 * case.
 */
public class TransferModelFactory extends AdjustActivityRecord {

  public SepaTransferModel buildSepaTransfer() {
    SepaTransferModel model = null;
    if(subsessionRecorded) {
      model = new SepaTransferModel();
      model.clientVersion = clientVersion;
      model.activityName = activityName;
      model.eventToken = eventToken;
      model.parameters = parameters;
    }

    return model;
  }

  /**
   * Returns null whenever subsessionRecorded is true. Only this model copies firstSession.
   */
  public RedeemCustomerStatus buildInternalTransfer() {
    RedeemCustomerStatus model = null;
    if(!subsessionRecorded) {
      model = new RedeemCustomerStatus();
      model.clientVersion = clientVersion;
      model.activityName = activityName;
      model.eventToken = eventToken;
      model.firstSession = firstSession;
      model.parameters = parameters;
    }

    return model;
  }
}
