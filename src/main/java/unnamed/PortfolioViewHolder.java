/*
 * Binds a portfolio into an image-and-caption row of a RecyclerView. create inflates the row, and
 * bind writes the portfolio name and sets the icon's selected state from the active flag.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.data.models.portfolios.Portfolio;

public class PortfolioViewHolder extends RecyclerView.ViewHolder{
    private final ImageCaptionBinding binding;
    private final Context context;

    private PortfolioViewHolder(ImageCaptionBinding binding){
        super(binding.getRoot());
        this.binding = binding;
        context = binding.getRoot().getContext();
    }

    public static PortfolioViewHolder create(LayoutInflater inflater, ViewGroup parent){
        // Not attached to the parent, because the RecyclerView adds the row itself.
        ImageCaptionBinding binding = DataBindingUtil.inflate(inflater, R.layout.image_caption, parent, false);
        return new PortfolioViewHolder(binding);
    }

    private void showPortfolio(Portfolio portfolio, boolean isActive){
        // A null portfolio leaves a recycled row showing its earlier content.
        if(portfolio!=null) {
            binding.captionText.setText(portfolio.getPortfolioAttributes().getName());
            // Selected is the inverse of active, so an active portfolio shows its icon unselected.
            binding.iconImage.setSelected(!isActive);
        }
    }

    public View getRootView(){
        return binding.getRoot();
    }

    public void bind(Portfolio portfolio, boolean isActive){
        showPortfolio(portfolio, isActive);
    }
}
