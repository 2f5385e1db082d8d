/*
 * Edits the daily transaction limit for a DailyLimitView. The constructor loads the limit from the
 * store and shows it at once. applyLimit parses the typed amount into cents, sets it on that same
 * limit object and tells the view whether it was valid. refresh saves that object back to the
 * store and notifies the view once the remote call succeeds.
 */
package unnamed;

import android.content.Context;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.entities.limits.LocalTransactionDailyLimit;

import java.util.Date;

import app.strings.NativeBridge;

public class DailyLimitPresenterImpl implements DailyLimitPresenter{

    private final DailyLimitView view;
    private final TransactionLimitStore limitStore = new TransactionLimitStore();
    private final PasswordStore apiClient = (PasswordStore) PasswordStore.getInstance(NativeBridge.lookupString(15015));
    /**
     * This object is shared by applyLimit, refresh and updateView, so it must be assigned before
     * updateView runs in the constructor.
     */
    private final LocalTransactionDailyLimit limit;

    public DailyLimitPresenterImpl(DailyLimitView view, Context context) {
        this.view = view;
        limit = limitStore.getDailyLimit();
        updateView(view, new Date(), context);
    }

    @Override
    public LocalTransactionDailyLimit.ResultOperation applyLimit(String inputFromView){
        // setLimit changes only this in-memory limit; it reaches the store only when refresh
        // succeeds.
        LocalTransactionDailyLimit.ResultOperation result = limit.setLimit(parseLimit(inputFromView), new Date());
        view.setLimitValid(result== LocalTransactionDailyLimit.ResultOperation.VALID);
        return result;
    }

    public String buildLimitMessage(LocalTransactionDailyLimit limit, Date today, Context context){
        String text = context.getString(R.string.text_daily_transaction_limit);
        if(limit!=null) {
            // Any custom limit that differs from the default today switches to the restore
            // message, formatted with the limit's own date.
            if (limit.getCustomLimit(today) != limit.getDefaultLimit()) {
                text = context.getString(R.string.text_daily_transaction_limit_restore,
                        DateFormatter.format(limit.getDateToday()));
            }
        }
        return text;
    }

    @Override
    public void refresh(){
        apiClient.loadPasswordHash(new ApiCallbacks.ResultCallback() {
            @Override
            public void onError(SelravioException e) {

            }

            @Override
            public void onRetrievedObject(Object object) {
                limitStore.saveDailyLimit(limit);
                view.onLimitSaved();
            }
        });
    }

    public void updateView(DailyLimitView view, Date today, Context context){
        // Integer division drops the cents, so 150075 shows as 1500.
        view.setActionBarTitle(limit.getCustomLimit(today)/100);
        view.showLimitMessage(buildLimitMessage(limit, today, context));
    }

    /**
     * Converts whole units to cents, so "25" gives 2500, while null, empty or non-integer text
     * such as "2.5" gives 0.
     */
    public int parseLimit(String inputText){
        int newLimit = 0;
        try {
            if(inputText!=null && !inputText.isEmpty()) {
                newLimit = Integer.valueOf(inputText);
                newLimit*=100;
            }
        }catch(NumberFormatException exception){
            // invalid input leaves the limit at 0
        }
        return newLimit;
    }
}
