/*
 * Shows the outcome of a SecureCode3D on the icon-action layout, with a title chosen by whether
 * the code was confirmed, and a close button that sends step 5 to the navigator.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.data.entities.securecode3d.SecureCode3D;

import app.strings.NativeBridge;

public class SecureCodeResultFragment extends SecureCodeBaseFragment
{
    private IconActionBinding binding;

    /**
     * Returns the base type, so callers get only the navigator accessors unless they cast.
     */
    public static SecureCodeBaseFragment newInstance(SecureCode3D secureCode)
    {
        final SecureCodeBaseFragment fragment = new SecureCodeResultFragment();

        Bundle args = new Bundle();
        args.putParcelable(NativeBridge.lookupString(315), secureCode);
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

        SecureCode3D parcelable = getArguments().getParcelable(NativeBridge.lookupString(316));
        // wasConfirmed() returning true gives R.string.secure_code_error_general, and false gives
        // R.string.secure_code_error_locked. A missing parcelable makes this line throw a
        // NullPointerException.
        binding.titleText.setText(parcelable.wasConfirmed()?R.string.secure_code_error_general:R.string.secure_code_error_locked);
        bindCloseButton();
        return binding.getRoot();
    }

}
