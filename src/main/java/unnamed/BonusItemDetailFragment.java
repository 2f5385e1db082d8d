/*
 * Shows a single bonus item. newInstance stores the item in the arguments, and onCreate reads it
 * back. onCreateView inflates the binding and hands the item to a new presenter, which answers
 * through showItem, showError and the loading calls. bindItem writes the header, the texts and the
 * optional target line into the binding. Selecting a menu item only notifies the host activity.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.views.SelravioActivity;

import app.strings.NativeBridge;

/**
 * Detail screen for one BonusItem, passed in through the fragment arguments. VoucherDetailsPresenterImpl
 * loads it: an ATM item that has no fees yet gets them first.
 */
public class BonusItemDetailFragment extends BaseFragment implements BonusItemView {

    private FragmentVoucherDetailsBinding binding;
    private OnActionListener listener;
    private BonusItem item;

    /**
     * Implemented by the host activity; it is picked up in onAttach and cleared in onDetach.
     */
    public interface OnActionListener {
        void noActivityStarted();
    }

    public static BonusItemDetailFragment newInstance(BonusItem item) {
        Bundle args = new Bundle();
        args.putParcelable(NativeBridge.lookupString(11516), item);

        BonusItemDetailFragment fragment = new BonusItemDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnActionListener) {
            listener = (OnActionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the Parcelable set by newInstance. A fragment created without arguments would
        // throw here, because getArguments returns null.
        item = getArguments().getParcelable(NativeBridge.lookupString(11518));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.bonus_item_detail, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The binding is assigned before load because load can call showItem, and through it
        // bindItem, before this method returns.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_voucher_details, container, false);

        // Without this call onCreateOptionsMenu is not invoked, so the menu would not appear.
        setHasOptionsMenu(true);
        // A new presenter is created for each view. The fee values it fetches are written into
        // this same item object, so a later view recreation skips the fetch once hasRecipient is
        // true.
        new VoucherDetailsPresenterImpl(this, item).load();
        return binding.getRoot();
    }

    @Override
    public void showItem(BonusItem item) {
        bindItem(item);
    }

    @Override
    public void showError() {
        SelravioActivity.showErrorMessage(R.string.generic_error_message);
    }

    @Override
    public void showLoadingState() {
        // The progress indicator belongs to the host activity, not to this fragment.
        getSelravioActivity().showProgress();
    }

    @Override
    public void hideLoadingState() {
        getSelravioActivity().hideProgress();
    }

    public void bindItem(BonusItem item) {
        // Needs an attached SelravioActivity host, because the toolbar setup dereferences it.
        SelravioActivity activity = getSelravioActivity();
        Context context = getContext();
        activity.setupToolbarWithTitle(binding.toolbar, NativeBridge.lookupString(11517));

        //header
        binding.headerLayout.setBackground(item.getBackgroundDrawable(context));
        binding.backImage.setImageResource(item.getIconRes());

        //content
        binding.footerText.setText(item.getDescription(context));
        binding.valueText.setText(item.getSubtitle(context));

        String target = item.getTargetText();
        // The target line is shown only when its text is non-empty. ATM items show the
        // NativeBridge text returned by getTargetText instead of the bonus target.
        if(target != null && !target.isEmpty()) {
            binding.titleText.setText(target);
            binding.titleText.setVisibility(View.VISIBLE);
        } else {
            binding.titleText.setVisibility(View.GONE);
        }

        binding.labelText.setText(item.getTitle(context));
        binding.subtitleText.setText(item.getActionLabel(context));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item lands here and is consumed. The host is told only if it implements
        // OnActionListener.
        if(listener != null) {
            listener.noActivityStarted();
        }
        return true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /** The hosting screen; BaseFragment names no such accessor. */
    protected SelravioActivity getSelravioActivity() {
        return (SelravioActivity) getActivity();
    }
}
