/*
 * Shows the fixed title R.string.secure_code_error_failed on the icon-action layout and reads
 * nothing from its arguments. The close button sends step 5 to the navigator, as the error and
 * result screens also do.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SecureCodeFailedFragment extends SecureCodeBaseFragment
{
    private IconActionBinding binding;

    public static SecureCodeFailedFragment newInstance()
    {
        final SecureCodeFailedFragment fragment = new SecureCodeFailedFragment();

        // The bundle stays empty and is attached so that getArguments() returns a bundle rather
        // than null.
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    public void bindCloseButton()
    {
        binding.actionButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                getNavigator().setActionBarTitle(5);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.icon_action_layout, container, false);

        binding.titleText.setText(R.string.secure_code_error_failed);

        bindCloseButton();
        return binding.getRoot();
    }
}
