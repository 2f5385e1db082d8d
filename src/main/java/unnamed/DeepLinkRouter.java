/*
 * Turns a deep link into an Intent for the screen it names, and stores or clears the pending
 * deep-link action in application settings. The link is built either from a URI's scheme, host and
 * path or from a token and a resolved value. createIntent compares the link's string form against
 * a fixed set of looked-up names and builds the matching Intent, returning null when nothing
 * applies.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.talvenia.selravio.application.ApplicationSettings;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.data.entities.products.ProductsDisplayModel;
import com.talvenia.selravio.data.entities.products.loans.ParcelableLoan;
import com.talvenia.selravio.data.entities.products.loans.ShortTermLoan;
import com.talvenia.selravio.data.entities.products.overdraft.ParcelableOverdraft;
import com.talvenia.selravio.data.models.products.overdrafts.Overdraft;
import com.talvenia.selravio.views.products.EmergencyLoanActivity;
import com.talvenia.selravio.views.products.LoanConditionsActivity;
import com.talvenia.selravio.views.products.OverdraftResumeActivity;
import com.talvenia.selravio.views.referafriend.ReferAFriendActivity;
import com.talvenia.selravio.views.sendmoney.standingorder.StandingOrderListActivity;
import com.talvenia.selravio.views.videoident.VerifyIdentityActivity;

import app.strings.NativeBridge;

public class DeepLinkRouter {

    private final Context context;
    private final ContentCategory deepLink;
    /**
     * Created lazily and only by the loan and overdraft branches, so other links never build a
     * products provider.
     */
    private ProductsProvider productCache;

    /** CONSTRUCTORS */

    public DeepLinkRouter(Context context, Uri uri) {
        this.context = context;
        String host = uri.getHost();
        String scheme = uri.getScheme();
        // Only scheme, host and path are used, so query parameters and fragments do not affect
        // which category is resolved.
        deepLink = ContentTypeResolver.resolve(scheme, host, uri.getPath());
    }

    public DeepLinkRouter(Context context, String token, String resolvedValue) {
        this.context = context;
        deepLink = ContentTypeResolver.createCategory(token, resolvedValue);
    }

    /** METHODS */

    public Intent createIntent() {
        // Stays null for an unknown link, and for the identity-verification link when a session
        // already exists, so callers must handle a null result.
        Intent intent = null;
        String link = deepLink.toString();
        if (link.equals(NativeBridge.lookupString(12562))) {
            intent = new Intent(context, ReferAFriendActivity.class);
        } else if (link.equals(NativeBridge.lookupString(12563))) {
            intent = new Intent(context, StandingOrderListActivity.class);
            // The standing-order screen receives the link's own value as an extra.
            intent.putExtra(NativeBridge.lookupString(12568), deepLink.getValue());
        } else if (link.equals(NativeBridge.lookupString(12564))) {
            CustomerController customerController = new CustomerController();
            boolean hasSession = customerController.hasSession();
            if (!hasSession) {
                intent = new Intent(context, VerifyIdentityActivity.class);
            }
        } else if (link.equals(NativeBridge.lookupString(12565))) {
            if (productCache == null) {
                productCache = new ProductsProvider();
            }
            // With an active loan, the screen for its conditions opens with a parcelable copy.
            // Without one, an analytics event is logged and the emergency-loan screen opens with
            // the LOAN type.
            ShortTermLoan loan = productCache.getActiveLoan();
            if (loan != null) {
                ParcelableLoan parcelableLoan = new ParcelableLoan(loan);
                intent = new Intent(context, LoanConditionsActivity.class);
                intent.putExtra(NativeBridge.lookupString(12569), parcelableLoan);
            } else {
                Analytics.logEvent(context, NativeBridge.lookupString(12570));
                intent = new Intent(context, EmergencyLoanActivity.class);
                intent.putExtra(NativeBridge.lookupString(12571), ProductsDisplayModel.Type.LOAN);
            }
        } else if (link.equals(NativeBridge.lookupString(12566))) {
            if (productCache == null) {
                productCache = new ProductsProvider();
            }
            // Mirrors the loan branch: an active overdraft opens its summary screen; otherwise an
            // event is logged and the emergency-loan screen opens with the OVERDRAFT type.
            Overdraft overdraft = productCache.getActiveOverdraft();
            if (overdraft != null) {
                ParcelableOverdraft parcelableOverdraft = new ParcelableOverdraft(overdraft);
                intent = new Intent(context, OverdraftResumeActivity.class);
                intent.putExtra(NativeBridge.lookupString(12572), parcelableOverdraft);
            } else {
                Analytics.logEvent(context, NativeBridge.lookupString(12573));
                intent = new Intent(context, EmergencyLoanActivity.class);
                intent.putExtra(NativeBridge.lookupString(12574), ProductsDisplayModel.Type.OVERDRAFT);
            }
        }

        return intent;
    }

    public void clearDeepLinkSetting() {
        // Resets the stored action to a fixed looked-up value instead of removing the setting.
        ApplicationSettings.getInstance(context).setDeepLinkAction(NativeBridge.lookupString(12575));
    }

    /** ACCESSORS */

    public ContentCategory getDeepLink()
    {
        return deepLink;
    }

    /**
     * Stores the link's string form, the same text createIntent compares against.
     */
    public void saveCurrentLink()
    {
        ContentCategory deepLink = getDeepLink();
        String category = deepLink.toString();
        ApplicationSettings.getInstance(context).setDeepLinkAction(category);
    }
}
