/*
 * Renders a plain side-menu text row and greys it out when it must not be tapped. bind sets the
 * title, then enables or disables the panel and picks the text colour from isDisabledItem, which
 * depends only on the title and the app-wide online flag.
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

public class SideMenuSimpleViewHolder extends RecyclerView.ViewHolder {

    final private RelativeTextBinding binding;
    final private Context context;

    private SideMenuSimpleViewHolder(RelativeTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        context = this.binding.getRoot().getContext();
    }

    public static SideMenuSimpleViewHolder create(LayoutInflater layoutInflater, ViewGroup viewGroup){
        RelativeTextBinding binding  = DataBindingUtil.inflate(layoutInflater, R.layout.relative_text, viewGroup, false);
        return new SideMenuSimpleViewHolder(binding);
    }

    public View getItemView(){
        return binding.getRoot();
    }

    public void bind(SideMenuItem item) {
        this.binding.titleText.setText(item.getText());

        boolean disabled = isDisabledItem(item.getText());
        // A disabled panel takes no taps. The title switches to the disabled colour, and back to
        // the normal colour on a later bind, so recycled rows do not stay grey.
        this.binding.firstPanel.setEnabled(!disabled);

        if(disabled){
            this.binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.text_disabled));
        } else {
            this.binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.text_color));
        }
    }

    /**
     * Two fixed entries are disabled whenever the app is offline; while online
     * nothing here is disabled.
     */
    private boolean isDisabledItem(String title) {
        return !SelravioActivity.online && (title.equals(context.getString(R.string.side_menu_item_cash))
                || title.equals(context.getString(R.string.side_menu_item_cards)));
    }
}
