/*
 * Builds the card screen and hands out one shared instance through getInstance. onCreateView reads
 * the hosting activity's intent extras, falling back to built-in defaults, inflates the cards
 * layout through data binding and passes the values to a CardStatusPresenter. onResume then starts
 * that presenter's animation. The presenter field links the two callbacks, so onCreateView must
 * run first.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.navigation.ActionNavigation;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.card.MyCardFragment;

import app.strings.NativeBridge;

public class CardFragment extends BaseFragment {
    private static CardFragment instance;

    private CardStatusPresenter cardPresenter;


    public static CardFragment getInstance() {
        if (instance == null) {
            instance = new CardFragment();
        }
        return instance;
    }

    private CardStatusPresenter createPresenter(MyCardFragment.Mode mode, ImageTextRowBinding binding, boolean showFooter,
                                                String message, String title, String cardId, ActionNavigation navigationCardRequest) {

        // A non-null, non-empty card id selects the id-based constructor, which takes the activity
        // from its static accessor plus the navigation request; otherwise mode, footer flag,
        // message and title go in with this fragment's own activity.
        if (cardId != null && !cardId.isEmpty()) {
            return new CardStatusPresenter(SelravioActivity.getInstance(), binding, cardId, navigationCardRequest);
        } else {
            return new CardStatusPresenter((SelravioActivity) getActivity(), binding, mode, showFooter, message, title);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MyCardFragment.Mode mode = null;
        boolean showFooter = false;
        // These defaults stand only when the intent carries no extras bundle at all.
        String message = NativeBridge.get(13050);
        String title = NativeBridge.get(13051);
        String cardId = NativeBridge.get(13052);
        ActionNavigation navigationCardRequest = null;

        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            mode = (MyCardFragment.Mode) bundle.getSerializable(NativeBridge.get(13053));
            showFooter = bundle.getBoolean(NativeBridge.get(13054));
            message = bundle.getString(NativeBridge.get(13055), NativeBridge.get(13056));
            title = bundle.getString(NativeBridge.get(13057), NativeBridge.get(13058));
            // Unlike message and title, no default is given here, so a missing key leaves cardId
            // null and createPresenter takes the non-id branch.
            cardId = bundle.getString(NativeBridge.get(13059));
            navigationCardRequest = (ActionNavigation) bundle.get(NativeBridge.get(13060));
        }

        ImageTextRowBinding binding = DataBindingUtil.inflate(inflater, R.layout.content_cards, container, false);
        cardPresenter = createPresenter(mode, binding, showFooter, message, title, cardId, navigationCardRequest);
        View root = binding.getRoot();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Depends on cardPresenter having been assigned in onCreateView, which the fragment
        // lifecycle runs before onResume.
        cardPresenter.startAnimation();
    }
}
