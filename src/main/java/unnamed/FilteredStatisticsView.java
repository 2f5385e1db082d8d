/*
 * Defines the callbacks a filtered-statistics screen implements: loading on and off, errors,
 * results tagged with a statistics type, plain messages and an empty state.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.statistics.StatisticsController;
import com.talvenia.selravio.data.models.transaction.statistics.ResultTransactionsFiltered;

public interface FilteredStatisticsView {
    void showLoading();
    void showError(SelravioException selravioException);
    void showStatistics(ResultTransactionsFiltered statistics, StatisticsController.TypeStatistical type);
    void showMessage(String message);
    void hideLoading();
    void showEmptyState();
}
