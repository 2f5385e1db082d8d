/*
 * Scroll listener that loads further pages of transactions for one detail model through
 * StatisticsController and sends every page to the same callback. The page counter starts at the
 * value given to the constructor and grows by one with each load.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;

import com.talvenia.selravio.controllers.statistics.StatisticsController;
import com.talvenia.selravio.data.entities.transaction.printingmodel.TransactionDetailsModel;
import com.talvenia.selravio.data.models.transaction.statistics.ResultTransactionsFiltered;

public class TransactionPageLoader extends TransactionScrollListener
{
    private final StatisticsController statisticsController;
    private final TransactionDetailsModel detailsModel;
    private final ApiCallbacks.ResultCallback<ResultTransactionsFiltered> pageCallback;

    private int pageNumber;

    public TransactionPageLoader(LinearLayoutManager layoutManager, final StatisticsController statisticsController,
                                 TransactionDetailsModel detailsModel,
                                 ImageButton compactButton, final ApiCallbacks.ResultCallback<ResultTransactionsFiltered> pageCallback, int pageNumber, RecyclerView recyclerView)
    {
        super(compactButton, layoutManager, null, recyclerView);

        this.statisticsController = statisticsController;
        this.detailsModel = detailsModel;
        this.pageCallback = pageCallback;
        this.pageNumber = pageNumber;
    }



    @Override protected void onLoadMore()
    {
        // The pre-increment means a loader built with pageNumber 0 asks for page 1 on its first
        // load and page 2 on its next. The counter never goes back.
        statisticsController.loadTransactions(detailsModel, ++pageNumber, pageCallback);
    }

}
