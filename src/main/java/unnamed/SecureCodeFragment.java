/*
 * Each time its view is created, starts a request through SecureCodePresenter for the SecureCode3D
 * in its arguments and gets the answer through SecureCodeListener. On success the icon, title and
 * confirm button are shown and moved up. On an error the exception goes to the navigator. The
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

public class SecureCodeFragment extends SecureCodeBaseFragment implements SecureCodeListener
{
    /**
     * Package-private, and kept across view recreation because it is created only on the first
     * onCreateView.
     */
    SecureCodePresenter presenter;
    ConfirmDetailsBinding binding;

    public static SecureCodeFragment newInstance(SecureCode3D secureCode)
    {
        final SecureCodeFragment fragment = new SecureCodeFragment();

        Bundle args = new Bundle();
        args.putParcelable(NativeBridge.lookupString(285), secureCode);
        fragment.setArguments(args);

        return fragment;
    }

    private void showInitialState()
    {
        binding.iconImage.setImageResource(R.drawable.logounittesttemp);
        // translationY(-100) animates each view 100 pixels up from its laid-out position, and
        // withLayer draws the view on a hardware layer while it moves.
        binding.iconImage.animate().translationY(-100).withLayer();

        binding.titleText.setVisibility(View.VISIBLE);
        binding.titleText.setText(R.string.transactions_list_empty_search_not_found_text);
        binding.titleText.animate().translationY(-100).withLayer();

        binding.confirmButton.setVisibility(View.VISIBLE);
        binding.confirmButton.animate().translationY(-100).withLayer();
    }

    @Override
    public void onSuccess()
    {
        showInitialState();
    }

    @Override
    public void onError(SelravioException exception)
    {
        // The answer can arrive when no navigator has been set, so the failure is dropped then
        // instead of throwing a NullPointerException.
        if(getNavigator()!=null)
        {
            getNavigator().onFailure(exception);
        }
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

        SecureCode3D parcelable = getArguments().getParcelable(NativeBridge.lookupString(286));

        if(presenter==null)
            presenter = new SecureCodePresenter();

        presenter.setSecureCode(parcelable);
        // The secure code must be set before confirmSecureCode, which reads its id.
        presenter.confirmSecureCode(this);

        bindRetryButton();

        return binding.getRoot();
    }
}
