/*
 * Renders a side-menu row with an icon, a title, an optional expand arrow and an optional count
 * badge. Both bind methods first apply the shared item state and then set the badge: bindWithBadge
 * shows any non-zero count, and bindWithoutBadge always hides it. Enabled state and dimming depend
 * on the row's title text, the login state and the app-wide online flag.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.data.entities.sidemenu.SideMenuItem;
import com.talvenia.selravio.views.SelravioActivity;

public class SideMenuBadgeViewHolder extends RecyclerView.ViewHolder {

    final private ImageRowBinding binding;
    final private Context context;

    private SideMenuBadgeViewHolder(ImageRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        context = this.binding.getRoot().getContext();
    }

    public static SideMenuBadgeViewHolder create(LayoutInflater layoutInflater, ViewGroup viewGroup){
        ImageRowBinding binding  = DataBindingUtil.inflate(layoutInflater, R.layout.image_row, viewGroup, false);
        return new SideMenuBadgeViewHolder(binding);
    }

    public void bindWithBadge(SideMenuItem item, int inboxCount, boolean loggedIn, boolean verified) {

        applyItem(item, loggedIn, verified);

        // Any non-zero count, negative included, is shown as its decimal text; zero hides the
        // badge.
        if(inboxCount != 0){
            this.binding.titleText.setVisibility(View.VISIBLE);
            this.binding.titleText.setText(String.valueOf(inboxCount));
        } else {
            this.binding.titleText.setVisibility(View.GONE);
        }
    }

    public void bindWithoutBadge(SideMenuItem item, boolean loggedIn, boolean verified) {
        applyItem(item, loggedIn, verified);
        this.binding.titleText.setVisibility(View.GONE);
    }

    private void applyItem(SideMenuItem item, boolean loggedIn, boolean verified){
        String title = item.getText();

        this.binding.firstIcon.setImageResource(item.getIcon());
        this.binding.subtitleText.setText(title);

        if (item.isExpandable()) {
            this.binding.secondIcon.setVisibility(View.VISIBLE);
        } else {
            this.binding.secondIcon.setVisibility(View.GONE);
        }

        boolean disabled = isDisabledState(title, loggedIn);
        // A disabled panel takes no taps; both icons drop to 20% opacity and the title switches to
        // the disabled colour.
        this.binding.firstPanel.setEnabled(!disabled);

        if(disabled){
            this.binding.firstIcon.setAlpha(0.2f);
            this.binding.secondIcon.setAlpha(0.2f);
            this.binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.text_disabled));
        } else {
            this.binding.firstIcon.setAlpha(1.0f);
            this.binding.secondIcon.setAlpha(1.0f);
            this.binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.text_color));
        }

        // Only the login and technical disputes rows mirror verification on the arrow's selected
        // state; other rows keep whatever selected state the recycled view already had.
        if(title.equals(context.getString(R.string.drawer_option_login))
                || title.equals(context.getString(R.string.drawer_option_technical_disputes))){
            this.binding.secondIcon.setSelected(verified);
        }
    }

    /**
     * Login is disabled while logged out. Refer-a-friend is disabled when logged out or when
     * offline, so it is enabled only when logged in and online.
     */
    private boolean isDisabledState(String title, boolean loggedIn) {
        // For example, logged in but offline: login stays enabled and refer-a-friend is disabled.
        return (!loggedIn && title.equals(context.getString(R.string.drawer_option_login)))
                || ((!loggedIn || !SelravioActivity.online) && title.equals(context.getString(R.string.drawer_option_refer_friend)));
    }

    public View getItemView(){
        return binding.getRoot();
    }
}
