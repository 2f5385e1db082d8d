/*
 * Checks that StatisticsController reports a problem through the callback's onError when the
 * TransactionDetails is built with null as its first argument and an empty list. The display type
 * is resolved from those same details before the load. The array is read right after
 * loadTransactionsOfType returns, so the test expects onError to have been called synchronously by
 * then.
 */
package com.talvenia.selravio.controllers.statistics;

import static org.junit.Assert.assertNotNull;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.entities.transactiondetails.TransactionDetails;
import com.talvenia.selravio.data.models.transaction.statistics.ResultTransactionsFiltered;

import java.util.ArrayList;

import org.junit.Test;

import unnamed.ApiCallbacks.ResultCallback;

public class StatisticsControllerTest {

    @Test
    public void detailsWithoutModelReportTheErrorThroughTheCallback() {
        StatisticsController controller = new StatisticsController();
        TransactionDetails details = new TransactionDetails(null, new ArrayList<>());
        // One-element array so the anonymous callback can hand the reported exception back to the
        // test.
        final SelravioException[] reported = new SelravioException[1];

        controller.loadTransactionsOfType(details, controller.resolveDisplayTypeFromDetails(details),
                new ResultCallback<ResultTransactionsFiltered>() {
                    // A result is ignored here; only a report through onError makes the test pass.
                    @Override public void onRetrievedObject(ResultTransactionsFiltered result) {
                    }

                    @Override public void onError(SelravioException error) {
                        reported[0] = error;
                    }
                });

        assertNotNull(reported[0]);
    }
}
