/*
 * Contract for validating a typed daily limit and then saving it.
 */
package unnamed;

import com.talvenia.selravio.data.entities.limits.LocalTransactionDailyLimit;

public interface DailyLimitPresenter {

    LocalTransactionDailyLimit.ResultOperation applyLimit(String inputFromView);

    void refresh();
}
