/*
 * Callbacks an account screen's logic uses on its view: setting the title, showing the account or
 * maintenance info, toggling loading, finishing, and reaching the Activity.
 */
package unnamed;

import android.app.Activity;

import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.data.models.minimumVersion.MaintenanceMode;

public interface AccountView extends ViewModelCallbacks {

    public void setActionBarTitle(int title);

    public void showAccount(Account account);

    public void showMaintenance(MaintenanceMode mode);

    public void showLoading();

    public void hideLoading();

    public void noActivityStarted();

    public void finishView();

    public Activity getActivity();
}
