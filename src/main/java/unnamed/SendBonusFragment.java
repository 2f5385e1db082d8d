/*
 * Fragment that carries an int through its arguments: newInstance stores it, onCreate reads it
 * back, and populateContent hands it to SendBonusPresenter, which uses it as the bonus amount.
 * Both argument keys come from NativeBridge entries.
 */
package unnamed;

import android.os.Bundle;

import com.talvenia.selravio.views.SelravioActivity;

import app.strings.NativeBridge;

public class SendBonusFragment extends BaseSearchFragment {

    private int position;


    public static SendBonusFragment newInstance(int position) {

        Bundle bundle = new Bundle();
        bundle.putInt(NativeBridge.decode(11847), position);

        SendBonusFragment fragment = new SendBonusFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void populateContent(SelravioActivity activity, ListLoadingBinding binding) {

        presenter = new SendBonusPresenter(activity, binding, position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        position = getArguments().getInt(NativeBridge.decode(11848));
    }
}
