/*
 * View contract for the withdrawal screen: title, message, account info, a bonus item and a
 * status-driven UI, plus access to the host SelravioActivity.
 */
package unnamed;

import com.talvenia.selravio.data.models.bonus.BookableStatus;
import com.talvenia.selravio.views.SelravioActivity;

public interface WithdrawalView extends BaseView {

    void showTitle(String title);

    void setMessage(String message);

    void setAccountInfo(String accountName, String accountNumber, int balance);

    void showItem(BonusItem item);

    void showUi(BookableStatus status);

    SelravioActivity getSelravioActivity();
}
