/*
 * Each time its view is created, sends a request through SecureCodeRetryPresenter for the
 * SecureCode3D in its arguments. Success sets the R.drawable.correct icon and the new-code-sent
 * title, and shows both the title and the confirm button. An error goes to the navigator. The
 * confirm button sends step 4 to the navigator.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.entities.securecode3d.SecureCode3D;

import app.strings.NativeBridge;

public class SecureCodeRetryFragment extends SecureCodeBaseFragment implements SecureCodeRetryListener
{
    SecureCodeRetryPresenter presenter;
    ConfirmDetailsBinding binding;

    public static SecureCodeRetryFragment newInstance(SecureCode3D secureCode)
    {
        final SecureCodeRetryFragment fragment = new SecureCodeRetryFragment();

        Bundle args = new Bundle();
        args.putParcelable(NativeBridge.lookupString(1410), secureCode);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onSuccess()
    {
        // Only this success path makes the title and the confirm button visible; the error path
        // leaves them as the layout sets them.
        binding.iconImage.setImageResource(R.drawable.correct);
        binding.titleText.setText(R.string.secure_code_new_code_sent);
        binding.titleText.setVisibility(View.VISIBLE);
        binding.confirmButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(SelravioException exception)
    {
        // There is no null check here, so the navigator must be set before the request can fail.
        getNavigator().onFailure(exception);
    }

    public void bindRetryButton()
    {
        binding.confirmButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                getNavigator().setActionBarTitle(4);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.confirm_details, container, false);

        SecureCode3D parcelable = getArguments().getParcelable(NativeBridge.lookupString(1411));

        // Built once and reused when the view is recreated, then given the current code before
        // resendSecureCode reads its id.
        if(presenter==null)
            presenter = new SecureCodeRetryPresenter();

        presenter.setSecureCode(parcelable);
        presenter.resendSecureCode(this);

        bindRetryButton();

        return binding.getRoot();
    }
}
