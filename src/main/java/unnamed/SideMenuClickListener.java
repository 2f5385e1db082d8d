/*
 * Handles taps on side-menu groups by matching the tapped row's title text against localized
 * labels and starting the matching screen or web page. The login, refer, settlement and
 * help-centre actions also depend on the login and verification flags captured at construction, so
 * a new listener is needed when those flags change. The return value follows ExpandableListView's
 * contract: true consumes the click, while false lets the list expand or collapse the group.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.talvenia.selravio.views.ebox.EboxMessagesList;
import com.talvenia.selravio.views.referafriend.ReferAFriendActivity;
import com.talvenia.selravio.views.sidemenu.HelpAndContactActivity;
import com.talvenia.selravio.views.sidemenu.MyProfile;
import com.talvenia.selravio.views.sidemenu.Settings;

import app.strings.NativeBridge;

public class SideMenuClickListener implements ExpandableListView.OnGroupClickListener {

    private Context context;
    private boolean loggedIn;
    private boolean verified;
    private int[] resourceIds;

    public SideMenuClickListener(boolean loggedIn, boolean verified, Context context) {
        this.context = context;
        Resources resources = context.getResources();
        resourceIds = resources.getIntArray(R.array.drawer_resource_icons);

        this.loggedIn = loggedIn;
        this.verified = verified;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

        DebugLog.debug(NativeBridge.getString(13554), NativeBridge.getString(13555) + groupPosition);

        boolean expand = true;
        // Every group view must contain a text view with this id; without one, the next line
        // throws NullPointerException.
        TextView text = (TextView) v.findViewById(R.id.textTitle);

        String itemText = text.getText().toString();

        if (itemText.equals(context.getString(R.string.drawer_option_login))) {
            // When logged in, this returns false so the list toggles the login group; when logged
            // out, it returns true and consumes the click.
            expand = !loggedIn;
        } else if (loggedIn && verified && itemText.equals(context.getString(R.string.drawer_option_refer_friend))) {
            Analytics.trackEvent(context, NativeBridge.getString(13556));
            context.startActivity(new Intent(context, ReferAFriendActivity.class));
        } else if (itemText.equals(context.getString(R.string.drawer_option_inbox))) {
            context.startActivity(new Intent(context, EboxMessagesList.class));
        } else if (itemText.equals(context.getString(R.string.drawer_option_settings))) {
            Analytics.trackEvent(context, NativeBridge.getString(13557));
            context.startActivity(new Intent(context, Settings.class));
        } else if (itemText.equals(context.getString(R.string.drawer_option_help))) {
            Analytics.trackEvent(context, NativeBridge.getString(13558));
            context.startActivity(new Intent(context, HelpAndContactActivity.class));
        } else if (itemText.equals(context.getString(R.string.drawer_option_technical_disputes))) {
            // Technical disputes returns false, so the list expands or collapses the group instead
            // of opening a screen.
            return false;
        } else if (itemText.equals(context.getString(R.string.drawer_option_profile))) {
            Analytics.trackEvent(context, NativeBridge.getString(13559));
            context.startActivity(new Intent(context, MyProfile.class));
        } else if (verified && itemText.equals(context.getString(R.string.drawer_option_settlement_account))) {
            // A non-empty NativeBridge string selects the external URL route; otherwise the
            // settlement page from resources opens in the web view.
            if (!NativeBridge.getString(13560).isEmpty()) {
                IntentNavigator.openUrl(context, NativeBridge.getString(13561));
            } else {
                IntentNavigator.openWebViewPage(context, context.getString(R.string.settlement_account_url));
            }
        } else if (verified && itemText.equals(context.getString(R.string.drawer_option_help_center))) {
            IntentNavigator.openWebViewPage(context, context.getString(R.string.support_url));
        }

        // Labels with no matching branch, and branches that start a screen, return true and so
        // consume the click.
        return expand;
    }
}
