package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

/**
 * Alert dialog showing a list; the adapter must be set before the dialog is created to be
 * attached.
 */
public class ListDialog extends AlertDialog {
    private ListFragmentBinding binding;
    private BaseAdapter adapter;
    private int layoutResId = R.layout.list_fragment;

    public ListDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * A null adapter leaves the list empty; an adapter set after onCreate is never bound.
     */
    private void bindAdapter() {
        if (adapter != null) {
            binding.itemList.setAdapter(adapter);
        }
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layoutResId, null, false);
        bindAdapter();

        setContentView(binding.getRoot());
    }
}
