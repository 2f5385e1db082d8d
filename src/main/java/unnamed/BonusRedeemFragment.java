/*
 * Redeem screen with four voucher tiles, each opening a different activity. The optional amount
 * from the arguments is shown in one tile's footer. All four tiles share one
 * DebouncedClickListener built around this fragment, which calls back into onViewClicked. There
 * the clicked view's id selects which activity to start.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.views.bonus.bonustab.instantrewards.spender.AmazonVoucherActivity;
import com.talvenia.selravio.views.bonus.exchangeatm.ExchangeAtmActivity;
import com.talvenia.selravio.views.bonus.redeem.VoucherBonusFriendActivity;
import com.talvenia.selravio.views.bonus.redeem.VoucherBonusMySelfActivity;

import app.strings.NativeBridge;

public class BonusRedeemFragment extends BaseFragment implements ViewClickAction {

    private VoucherListBinding binding;
    /**
     * Null when there are no arguments or no amount was given; the footer then keeps its layout
     * text.
     */
    private String amount;

    public static BonusRedeemFragment newInstance(String amount) {
        BonusRedeemFragment fragment = new BonusRedeemFragment();

        Bundle args = new Bundle();
        args.putString(NativeBridge.lookupString(12394), amount);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            amount = args.getString(NativeBridge.lookupString(12395));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.spender_bonus_fragment, container, false);

        bindContent();
        return binding.getRoot();
    }

    private void bindContent() {
        if (amount != null) {
            // The amount fills the format argument of the footer string.
            binding.voucherThree.setFooter(getString(R.string.bonus_redeem_voucher_footer, amount));
        }
        setClickListeners();
    }

    /**
     * Needs API 21. The header view is paired with its own transition name so that the started
     * screen can animate it as a shared element.
     */
    private void startAmazonVoucherTransition(Activity activity) {
        Intent intent = new Intent(getContext(), AmazonVoucherActivity.class);
        View headerView = binding.amazonVoucher.findViewById(R.id.voucher_header);
        Pair<View, String> firstHeader = Pair.create(headerView, headerView.getTransitionName());

        ActivityOptions options = ActivityOptions
                .makeSceneTransitionAnimation(activity, firstHeader);
        startActivity(intent, options.toBundle());
    }

    private void setClickListeners() {
        // One listener instance serves all four tiles.
        DebouncedClickListener clickListener = new DebouncedClickListener(this, 1000);
        binding.voucherOne.setOnClickListener(clickListener);
        binding.voucherTwo.setOnClickListener(clickListener);
        binding.amazonVoucher.setOnClickListener(clickListener);
        binding.voucherThree.setOnClickListener(clickListener);
    }

    @Override
    public void onViewClicked(View view) {
        // Ids that match no case are ignored.
        switch (view.getId()) {
            case 2131755197:
                // The shared-element transition is used only on Lollipop and later and only while
                // the fragment is attached, because makeSceneTransitionAnimation needs a non-null
                // Activity. Otherwise the activity is started plainly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getActivity() != null) {
                    startAmazonVoucherTransition(getActivity());
                } else {
                    startActivity(new Intent(getContext(), AmazonVoucherActivity.class));
                }
                break;
            case 2131756626:
                startActivity(new Intent(getContext(), VoucherBonusMySelfActivity.class));
                break;
            case 2131756627:
                startActivity(new Intent(getContext(), VoucherBonusFriendActivity.class));
                break;
            case 2131756628:
                startActivity(new Intent(getContext(), ExchangeAtmActivity.class));
                break;
        }
    }
}
