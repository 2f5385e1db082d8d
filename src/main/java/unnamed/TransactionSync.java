/*
 * Coordinates transaction download state through static helpers that share one set of stores.
 * Downloaded pages are handed to a TransactionDisplayRepository, results are recorded as
 * FirstOnSuccessRepository flags, and a per-account all-downloaded marker is kept in UserData. A
 * null or empty page, or one with fewer than 50 transactions, is treated as the last page, and
 * hasMorePages can write that conclusion into UserData, which needsDownloadSince later reads. The
 * id bounds start as lookup strings until refreshIdBounds replaces them with the downloader's
 * values, and isConfigured compares them against fixed strings.
 */
package unnamed;

import com.talvenia.selravio.data.entities.FirstOnSuccess;
import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.data.models.transaction.Transaction;
import com.talvenia.selravio.data.models.transaction.UserData;
import com.talvenia.selravio.data.repository.localstorage.firstonsuccess.FirstOnSuccessRepository;

import java.util.Date;
import java.util.List;

import app.strings.NativeBridge;

public class TransactionSync {
    /**
     * Static stores shared by every caller for the lifetime of the class.
     */
    private static FirstOnSuccessRepository firstOnSuccessRepository = FirstOnSuccessStore.getInstance();
    private static Repository<UserData> userDataStore = new CachedRepository<UserData>();
    private static Repository<Account> accountStore = new CachedRepository<>();
    private static TransactionDisplayRepository transactionDownloader = new AppOpenTrackerImpl();

    /**
     * Initial bound values, kept until refreshIdBounds overwrites both fields.
     */
    public static String idBelowOldest = NativeBridge.lookupString(2512);
    public static String idAboveNewest = NativeBridge.lookupString(2513);

    public static void refreshIdBounds() {
        idAboveNewest = transactionDownloader.getIdAboveNewest();
        idBelowOldest = transactionDownloader.getIdBelowOldest();
    }

    public static void setTransactionsResult(FirstOnSuccess.RESULT result) {
        firstOnSuccessRepository.setFlagResult(FirstOnSuccessRepository.UPDATE_FLAG.transactions, result);
    }

    public static void downloadTransactions(List<Transaction> transactions) {
        downloadTransactions(transactions, null);
    }

    public static void downloadTransactions(List<Transaction> transactions, ApiCallbacks.SuccessListener callback) {
        // A non-empty list goes to the downloader with the callback. An empty list calls onSuccess
        // when a callback is given, or otherwise records SUCCESS on the transactions flag.
        if(transactions.size() > 0)
            transactionDownloader.processTransactions(transactions, callback);
        else if(callback != null)
            callback.onSuccess();
        else
            setTransactionsResult(FirstOnSuccess.RESULT.SUCCESS);
    }

    private static void setAllTransactionsDownloaded(boolean downloaded) {
        // Does nothing when there is no stored account or the account has no id.
        Account account = accountStore.loadOne(new WrappedObject<Account>(new Account()));

        if(account != null && account.getId() != null) {
            // An existing record for this account is updated in place. Otherwise a new one is
            // created with timestamp 0, notification enabled and the requested flag.
            UserData data = userDataStore.queryOne(new NamedValue<UserData>(new UserData(), NativeBridge.lookupString(2514), account.getId()));

            if(data != null) {
                data.setAllTransactionsDownloaded(downloaded);
                userDataStore.saveOne(data);
            }
            else {
                data = new UserData();
                data.setIdUser(account.getId());
                data.setTimestamp(0L);
                data.setNotification(true);
                data.setAllTransactionsDownloaded(downloaded);
                userDataStore.saveOne(data);
            }
        }
    }

    public static boolean needsDownloadSince(Date date) {
        // Starts at true. Only when the marker is absent or false does it count records since the
        // date with a new AppOpenTrackerImpl; for example, a count of 0 gives false, and a true
        // marker leaves the result true without counting.
        boolean needsDownload = true;
        UserData data = null;
        Account account = accountStore.loadOne(new WrappedObject<Account>(new Account()));

        if(account != null && account.getId() != null) {
            data = userDataStore.queryOne(new NamedValue<UserData>(new UserData(), NativeBridge.lookupString(2515), account.getId()));
        }

        if(data == null || !data.isAllTransactionsDownloaded()) {
            AppOpenTrackerImpl trackerImpl = new AppOpenTrackerImpl();
            needsDownload = trackerImpl.countSince(date) > 0L;
        }

        return needsDownload;
    }

    public static boolean hasMorePages(List<Transaction> transactions, boolean updateSyncState) {
        // Worked values: 49 or 0 transactions count as the last page and set the marker to true,
        // while exactly 50 returns true and sets the marker to false.
        if (!isNotEmpty(transactions) || transactions.size() < 50) {
            if (updateSyncState) {
                setAllTransactionsDownloaded(true);
            }

            return false;
        }

        if (updateSyncState) {
            setAllTransactionsDownloaded(false);
        }

        return true;
    }

    public static void setAllTransactionsResult(FirstOnSuccess.RESULT result) {
        firstOnSuccessRepository.setFlagResult(FirstOnSuccessRepository.UPDATE_FLAG.allTransactionsRetrieved, result);
    }

    public static boolean isConfigured() {
        boolean result = false;
        // True only when both id bounds hold exactly the given values; refreshIdBounds must have
        // run first for this to reflect the downloader.
        if (idAboveNewest.equals(NativeBridge.lookupString(2516)) && idBelowOldest.equals(NativeBridge.lookupString(2517))) {
            result = true;
        }

        return result;
    }
    public static boolean isNotEmpty(List<Transaction> transactions) {
        return (transactions != null && transactions.size() > 0);
    }

    public static boolean isLastPage(List<Transaction> transactions) {
        // Same condition as the last-page test in hasMorePages, but without writing anything to
        // UserData.
        return (transactions == null || (transactions.size() == 0) || transactions.size() < 50);
    }

    public static boolean isPartialPage(List<Transaction> transactions) {
        return (transactions == null || (transactions.size() == 0) || transactions.size() < 50);
    }
}
