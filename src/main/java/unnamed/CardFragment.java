/*
 * Shows one available card as a fragment. The card and a theme travel in the argument bundle, are
 * read back in onCreate, and onCreateView inflates the two-pair layout and binds the icon, title,
 * fee row and caption through the theme. The theme is resolved lazily and cached in a field, so
 * the first lookup decides it for the rest of the fragment's life.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.data.entities.cardselection.AvailableCard;

import strings.StringTable;

public class CardFragment extends BaseFragment{
    private IncludedPairBinding binding;
    private AvailableCard card;
    private CardTheme theme;
    /**
     * Used only to turn the card's annual fee into display text in formatFeeText.
     */
    private EmailValidator feeFormatter = new EmailValidator();

    public static CardFragment newInstance(AvailableCard card, CardTheme theme) {

        CardFragment fragment = new CardFragment();
        Bundle args = new Bundle();
        args.putParcelable(StringTable.get(12441), card);
        args.putParcelable(StringTable.get(12442), theme);
        fragment.setArguments(args);
        // A retained instance keeps its fields across configuration changes instead of being
        // recreated.
        fragment.setRetainInstance(true);
        return fragment;
    }

    /**
     * Formats the annual fee with feeFormatter and inserts it into the string resource using
     * LocaleFormatter.locale, so feeRes must take exactly one string argument.
     */
    private String formatFeeText(@StringRes int feeRes, AvailableCard card) {
        String annualFeeAmount = feeFormatter.formatAmount(card.getAnnualFee());
        return String.format(LocaleFormatter.locale, getString(feeRes), annualFeeAmount);
    }

    private void bindCard(AvailableCard card) {
        String fee = formatFeeText(R.string.onboarding_card_selection_withdrawal_annual_fee_text,
                card);

        // All three getTheme calls return the same object: the first one fills the cache and the
        // next two only read it.
        getTheme(getContext(), card.getType()).bindIconAndTitle(binding.secondInclude.iconView, binding.secondInclude.titleView);
        getTheme(getContext(), card.getType()).addTextRows(binding.firstInclude.firstColumn, fee);
        getTheme(getContext(), card.getType()).bindText(binding.firstInclude.captionView);
    }

    /**
     * Returns the cached theme when one is set, and looks one up by Name only while it is null, so
     * a later call with another Name still gets the first result.
     */
    public  CardRenderer getTheme(Context context, String Name){
        if (theme == null)
            theme = CardThemeRegistry.getInstance(context).getTheme(Name);
        return theme;
    }
    public AvailableCard getCard() {
        return card;
    }

    @Override
    public void onCreate(@Nullable Bundle savedState) {
        super.onCreate(savedState);
        card = getArguments().getParcelable(StringTable.get(12443));
        theme = getArguments().getParcelable(StringTable.get(12444));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
                             Bundle savedInstanceState) {
        // bindCard uses the card read in onCreate, which runs before onCreateView.
        binding = DataBindingUtil.inflate(inflater, R.layout.included_two_pair, container, false);
        bindCard(card);
        return binding.getRoot();
    }
}
