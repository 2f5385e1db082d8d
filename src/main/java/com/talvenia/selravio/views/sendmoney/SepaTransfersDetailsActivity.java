package com.talvenia.selravio.views.sendmoney;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.ActivityStandingOrderDetailsBinding;

/**
 * Base of the SEPA transfer form screens (InputStandingOrderDetailsActivity, ReadStandingOrderDetailsActivity):
 * each names the view model that runs its form. No file of the first commit holds it; written from
 * its subclasses: the form's binding that the view model is made from, the options menu that a
 * subclass fills, the items of that menu (edit, then save or delete the order), and the results that
 * the view model handles.
 */
public abstract class SepaTransfersDetailsActivity extends SelravioActivity {

    protected SepaTransfersDetailsViewModel viewModel;
    protected Menu menu;

    protected abstract SepaTransfersDetailsViewModel createViewModel(ActivityStandingOrderDetailsBinding binding);

    /**
     * Shows the form (activity_standing_order_details, bound by ActivityStandingOrderDetailsBinding) and attaches the
     * view model to it before the subclass reads the view model.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStandingOrderDetailsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_standing_order_details);
        viewModel = createViewModel(binding);
        viewModel.onAttach(this);
    }

    /** Fills the options menu; the default screen has none. */
    protected void inflateMenu() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        inflateMenu();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        viewModel.prepareMenu(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    /** Edit starts editing the order; save (once editing) sends the change, delete asks before it deletes. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_edit || id == R.id.action_confirm) {
            viewModel.editField(this, null);
            return true;
        } else if (id == R.id.action_delete) {
            viewModel.onDetach(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (viewModel != null) {
            viewModel.handleActivityResult(requestCode, resultCode, data);
        }
    }
}
