/*
 * Shows a SecureCode3D and its credit card, and hands the code back to the navigator. A completed
 * swipe reports the code as confirmed, and a click on the action button reports it as ready. The
 * code travels in the fragment's arguments, and onCreateView stores it in a
 * SecureCodeConfirmPresenter, which also looks up the card. Either action disables the swipe
 * button.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.customviews.buttons.SwipeButton;
import com.talvenia.selravio.data.entities.securecode3d.SecureCode3D;

import app.strings.NativeBridge;

public class SecureCodeConfirmFragment extends SecureCodeBaseFragment implements View.OnClickListener, SwipeButton.SwipeCompleteListener
{
    private ContainerBinding3 binding;
    private SecureCodeConfirmPresenter presenter;

    public static SecureCodeConfirmFragment newInstance(SecureCode3D secureCode)
    {
        final SecureCodeConfirmFragment fragment = new SecureCodeConfirmFragment();

        Bundle args = new Bundle();
        args.putParcelable(NativeBridge.lookupString(339), secureCode);
        fragment.setArguments(args);

        return fragment;
    }


    /**
     * Must run after binding is inflated in onCreateView, since both buttons are reached through
     * it.
     */
    public void bindListeners()
    {
        binding.containedBinding.swipeButton.setOnSwipeCompleteListener(this);

        binding.containedBinding.actionButton.setOnClickListener(this);
    }

    @Override public void onSwipeComplete(SwipeButton button)
    {
        button.setEnabled(false);
        getNavigator().onSecureCodeConfirmed(presenter.getSecureCode());
    }

    @Override public void onClick(View v)
    {
        binding.containedBinding.swipeButton.setEnabled(false);
        getNavigator().onSecureCodeReady(presenter.getSecureCode());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.general_container_3, container, false);

        SecureCode3D parcelable = getArguments().getParcelable(NativeBridge.lookupString(340));

        // The presenter outlives view recreation, so it is built only on the first onCreateView
        // and is given the current code each time.
        if(presenter==null)
            presenter = new SecureCodeConfirmPresenter();

        presenter.setSecureCode(parcelable);

        binding.containedBinding.setSecureCode(parcelable);
        binding.containedBinding.setCreditCard(presenter.getCreditCard());

        bindListeners();

        return binding.getRoot();
    }
}
