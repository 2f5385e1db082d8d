/*
 * Shows an overdraft result screen. The constructor wires the title click, then reads the rejected
 * flag from the launching intent and, when it is set, shows the zero-amount empty state.
 */
package unnamed;

import android.view.View;

import com.talvenia.selravio.views.products.OverdraftResultActivity;

public class OverdraftResultPresenter {
    OverdraftResultActivity activity;
    OverdraftDetailBinding binding;

    public OverdraftResultPresenter(OverdraftResultActivity activity, OverdraftDetailBinding binding){
        this.activity = activity;
        this.binding = binding;
        setupListeners();
        // A missing extra defaults to true, so a launch without it also shows the empty result.
        boolean hasOverdraft = activity.getIntent().getBooleanExtra(OverdraftResultActivity.REJECTED_EXTRA, true);
        if(hasOverdraft){
            showEmptyResult();
        }
    }

    private void showEmptyResult(){
        binding.heroImage.setImageResource(R.drawable.emergency_result);
        binding.balanceText.setText(R.string.title_no_current_overdraft);
        // Fixed text rather than locale-formatted output.
        binding.amountText.setText("0,00 \u20ac");
    }

    private void setupListeners() {
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.setActionBarTitle(1);
            }
        });
    }
}
