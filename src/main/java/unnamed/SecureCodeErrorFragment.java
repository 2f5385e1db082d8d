/*
 * Shows an error screen for a SelravioException passed in through the fragment's arguments. The
 * message from ErrorMessageResolver is compared with five NativeBridge strings, and the first
 * match picks the title resource. Close clicks send step 5 to the navigator.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selravio.commons.exceptions.SelravioException;

import app.strings.NativeBridge;

public class SecureCodeErrorFragment extends SecureCodeBaseFragment
{
    /**
     * Looked up once when the class loads, and used both to store the exception in newInstance and
     * to read it back in showError.
     */
    private static String ERROR_ARGUMENT_KEY = NativeBridge.lookupString(249);

    private IconActionBinding binding;

    public static SecureCodeErrorFragment newInstance(SelravioException error)
    {
        final SecureCodeErrorFragment fragment = new SecureCodeErrorFragment();

        Bundle args = new Bundle();
        args.putSerializable(ERROR_ARGUMENT_KEY, error);
        fragment.setArguments(args);

        return fragment;
    }

    private void showError(Bundle arguments)
    {
        // The exception was stored as a Serializable, so it comes back through getSerializable and
        // needs the cast.
        SelravioException error = (SelravioException) arguments.getSerializable(ERROR_ARGUMENT_KEY);

        final ErrorMessageResolver resolver = new ErrorMessageResolver();
        resolver.setError(error);

        // If the message is null (a code the resolver does not map) or matches none of the five
        // strings, titleText keeps what the layout gives it.
        if(resolver.getErrorMessage() != null)
        {
            String message = resolver.getErrorMessage();

            if(message.equals(NativeBridge.lookupString(250)))
            {
                binding.titleText.setText(R.string.secure_code_error_general);
            }
            else if(message.equals(NativeBridge.lookupString(251)))
            {
                binding.titleText.setText(R.string.secure_code_error_locked);
            }
            else if(message.equals(NativeBridge.lookupString(252)))
            {
                binding.titleText.setText(R.string.secure_code_error_wrong);
            }
            else if(message.equals(NativeBridge.lookupString(253)))
            {
                binding.titleText.setText(R.string.secure_code_error_expired);
            }
            else if(message.equals(NativeBridge.lookupString(254)))
            {
                binding.titleText.setText(R.string.secure_code_error_failed);
            }
        }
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

        // showError and bindCloseButton both go through binding, so they run only after the
        // inflation above.
        showError(getArguments());
        bindCloseButton();
        return binding.getRoot();
    }
}
