/*
 * Callbacks that bonus transaction rows and their list send back to the hosting screen: row clicks
 * split by kind, paging, retry and request start, finish and failure events. In the code shown,
 * BonusViewHolder is the caller of showVoucher, onBonusClicked, onSubTypeClicked, onCodeClicked
 * and onBonusAction.
 */
package unnamed;

import android.view.View;

import com.talvenia.selravio.data.entities.transaction.printingmodel.TransactionDetailsModel;
import com.talvenia.selravio.data.models.bonus.Bonus;
import com.talvenia.selravio.data.models.bonus.Voucher;

public interface BonusTransactionListener {

    void onLoadMore();

    void showVoucher(final View anchor, final Voucher voucher);

    void openTransactionDetails(TransactionDetailsModel detailsModel);

    void onBonusClicked(Bonus clicked);

    void onSubTypeClicked(String subType);

    void onCodeClicked(String code, String title);

    void setLoading(boolean b);

    void onRetry();

    void onBonusAction(Bonus clicked);

    void onDashboardChanged();

    void onRequestFailed();

    void onRequestStarted();

    void onRequestFinished();
}
