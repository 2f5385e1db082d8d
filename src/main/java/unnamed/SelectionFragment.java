/*
 * Shows one page item as a card and reports taps on it. newInstance stores the item in the
 * arguments bundle, onCreate reads the item from the arguments with a looked-up key, and
 * onCreateView fills a binding from it. A tap on the container goes to the hosting context when
 * that context implements OnItemClickListener. The listener is set in onAttach and cleared in
 * onDetach.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.strings.NativeBridge;

public class SelectionFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Implemented by the host activity to receive the tapped item.
     */
    public interface OnItemClickListener {
        void onItemClick(PageItem item);
    }

    private PageItem item;
    private OnItemClickListener listener;

    public static SelectionFragment newInstance(PageItem pageItem) {
        final Bundle args = new Bundle();
        args.putParcelable(NativeBridge.lookupString(14595), pageItem);
        final SelectionFragment fragment = new SelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Only a context that implements the interface becomes the listener; otherwise taps are
        // ignored.
        super.onAttach(context);
        if (context instanceof OnItemClickListener) {
            listener = (OnItemClickListener) context;
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        item = getArguments().getParcelable(NativeBridge.lookupString(14596));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final TransactionDetailBinding binding = DataBindingUtil.inflate(inflater, R.layout.transaction_detail, container, false);


        // A count above 1 shows the position and the count in the left column, so count 3 at
        // position 2 shows 2 and 3. A count of 1 or less hides the column entirely.
        final int amount = item.getCount();
        if (amount > 1) {
            binding.subtitleText.setText(String.valueOf(item.getPosition()));
            binding.dateText.setText(String.valueOf(amount));
        } else {
            binding.leftColumn.setVisibility(View.GONE);
        }

        final int resId = item.getIconRes();

        // The add icon is shown as a FloatingActionButton inserted at index 0 of the right column,
        // replacing iconImage. Other icons use iconImage directly. The background value goes to
        // setBackgroundColor for the button but to setBackgroundResource for the image.
        if (resId == R.drawable.add) {
            final FloatingActionButton fab = new FloatingActionButton(getContext());
            fab.setImageResource(resId);
            fab.setBackgroundColor(item.getBackground());

            binding.rightColumn.removeView(binding.iconImage);
            binding.rightColumn.addView(fab, 0);
        } else {
            binding.iconImage.setImageResource(resId);
            binding.iconImage.setBackgroundResource(item.getBackground());
        }

        binding.amountText.setText(item.getDescription());
        binding.titleText.setText(item.getTitle());
        binding.container.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        // Dropping the listener releases the detached activity, and taps after this point do
        // nothing.
        super.onDetach();
        listener = null;
    }
}
