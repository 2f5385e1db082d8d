/*
 * Declares the display calls a statistics screen must accept: switching a loading indicator on and
 * off, an empty state, an error or a plain message, and a filtered statistics result paired with
 * the statistic type it belongs to.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.statistics.StatisticsController;
import com.talvenia.selravio.data.models.transaction.statistics.ResultTransactionsFiltered;

/**
 * The view of a transaction's statistics (TransactionDetailsActivity), as TransactionDetailsPresenter
 * drives it. No file of the first commit holds it; written from the presenter's calls.
 */
public interface TransactionStatisticsView {
    void showLoading();

    void hideLoading();

    void showEmptyState();

    void showError(SelravioException error);

    void showMessage(String message);

    /**
     * The type travels with the result, so the screen can present the same result differently per
     * statistic type.
     */
    void showStatistics(ResultTransactionsFiltered statistics, StatisticsController.TypeStatistical statisticType);
}
