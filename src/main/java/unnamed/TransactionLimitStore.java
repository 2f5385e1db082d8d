/*
 * Keeps the local daily transaction limit in a cached repository. Reads never return null, and
 * writes of null are skipped.
 */
package unnamed;

import com.talvenia.selravio.data.entities.limits.LocalTransactionDailyLimit;

public class TransactionLimitStore {
    Repository<LocalTransactionDailyLimit> limitStore = new CachedRepository<>();

    /**
     * When nothing is stored, returns a new default limit that has not been saved.
     */
    public LocalTransactionDailyLimit getDailyLimit() {
        LocalTransactionDailyLimit limit = limitStore.loadOne(new WrappedObject(new LocalTransactionDailyLimit()));
        if (limit == null) {
            limit = new LocalTransactionDailyLimit();
        }
        return limit;
    }

    public void saveDailyLimit(LocalTransactionDailyLimit limit) {
        if (limit != null) {
            limitStore.saveOne(limit);
        }
    }
}
