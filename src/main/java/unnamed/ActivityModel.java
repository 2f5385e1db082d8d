package unnamed;

/**
 * The presenter type of the transfer screens that TransferNavigator opens the scheduled transfers
 * from; they keep no state of their own beyond BasePresenter's.
 */
public class ActivityModel extends BasePresenter {
}
