/*
 * Renders one bonus transaction row and turns clicks on its left area into listener calls. Each
 * holder builds three maps in its constructor, keyed by subtype: title texts, description texts
 * and icon resources. bind then fills the status line, the description line, the amount, the date
 * header and the icon from a bonus and its predecessor. bind stores the bonus as the tag of
 * leftLayout, and onClick and onLongClick read it back from there, so bind must run before any
 * click is handled. Branch tests against looked-up keys ignore case, while map lookups and badge
 * type names match exactly.
 */
package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.data.models.bonus.Bonus;
import com.talvenia.selravio.data.models.bonus.Details;
import com.talvenia.selravio.data.models.bonus.Voucher;
import com.talvenia.selravio.views.bonus.bonustab.instantrewards.merit.badges.BadgeType;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.strings.NativeBridge;

public class BonusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    private final ListRowTransactionBonusBinding binding;

    /**
     * Both colors are resolved once per holder; bindAmount chooses between them by the sign of the
     * amount.
     */
    private final int positiveColor, negativeColor;

    /**
     * Keys are subtype strings. Each holder fills its own copy of this map in the constructor.
     */
    private Map<String, String> titleTexts;

    private Map<String, String> descriptionTexts;

    private Map<String, Integer> iconResIds;

    private final Context context;

    private final BonusTransactionListener listener;

    private BonusViewHolder(final ListRowTransactionBonusBinding binding,
                            final BonusTransactionListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        titleTexts = new HashMap<>();
        descriptionTexts = new HashMap<>();
        iconResIds = new HashMap<>();
        // context must be set before the color lookups and the three init calls below, because all
        // of them resolve resources through it.
        context = binding.getRoot().getContext();
        positiveColor = ContextCompat.getColor(context, R.color.colorApp);
        negativeColor = ContextCompat.getColor(context, R.color.red_500);
        initTitles();
        initDescriptions();
        initIcons();
        // Listeners are attached last, after the maps they rely on are filled.
        bindClickListeners();
    }

    static BonusViewHolder create(final LayoutInflater inflater,
                                        final ViewGroup parent,
                                        final BonusTransactionListener listener) {
        // attachToParent is false because RecyclerView attaches the row itself.
        final ListRowTransactionBonusBinding binding = ListRowTransactionBonusBinding.inflate(inflater, parent, false);

        return new BonusViewHolder(binding, listener);
    }

    private String getTitle(String key) {
        // A subtype not in the map is looked up through LocaleFormatter under a key made by
        // prefixing the subtype, with bonus_bonus_purchase passed as the default.
        return titleTexts.containsKey(key)
                ? titleTexts.get(key) : LocaleFormatter.getLocalizedStringOrDefault(NativeBridge.lookupString(11986) + key, context, R.string.bonus_bonus_purchase);
    }

    private void bindClickListeners() {
        // Only leftLayout receives clicks. Both handlers read the bonus from the tag that bind
        // sets on this same view.
        binding.leftLayout.setOnClickListener(this);
        binding.leftLayout.setOnLongClickListener(this);
    }

    /**
     * Despite the name this fills dateText; reward type and subtype must both be non-null,
     * otherwise the text is left empty.
     */
    private void bindTitle(final Context context, final Bonus bonus) {
        final String subtype = bonus.getSubType();
        // The text is cleared first because holders are recycled; otherwise a bonus that matches
        // no branch would keep the previous bonus's text.
        binding.dateText.setText("");

        if (bonus.getReward_type() != null && subtype != null) {
            if (bonus.getReward_type().equalsIgnoreCase(NativeBridge.lookupString(11987))) {
                binding.dateText.setText(getDescription(subtype));
            } else if (bonus.getReward_type().equalsIgnoreCase(NativeBridge.lookupString(11988))) {
                if (subtype.equalsIgnoreCase(NativeBridge.lookupString(11989))) {
                    if (bonus.isSelfRedemption()) {
                        binding.dateText.setText(R.string.bonus_self_redeemed);
                    } else {
                        binding.dateText.setText(R.string.bonus_from_parnter);
                    }
                } else if (subtype.equalsIgnoreCase(NativeBridge.lookupString(11990)) && bonus.getMetadata() != null) {
                    binding.dateText.setText(formatBadgeCode(context, bonus));
                } else if (subtype.equalsIgnoreCase(NativeBridge.lookupString(11991))) {
                    binding.dateText.setText(R.string.bonus_installment_loan);
                }
            }
        }
    }

    private void bindIcon(final Bonus bonus) {
        final String subType = bonus.getSubType();

        final int value = iconResIds.containsKey(subType)
                ? iconResIds.get(subType) : R.drawable.adj_small;

        binding.iconView.setImageResource(value);
    }

    private String formatBadgeCode(final Context context,
                                         final Bonus bonus) {
        return context.getString(R.string.bonus_badge_referral_code, bonus.getMetadata().getCode());
    }

    private String getDescription(final String key) {
        // Any subtype other than the five keys below gets bonus_mm_valued.
        return descriptionTexts.containsKey(key)
                ? descriptionTexts.get(key) : context.getString(R.string.bonus_mm_valued);
    }

    private void initDescriptions() {
        descriptionTexts.put(NativeBridge.lookupString(11992), context.getString(R.string.bonus_mm_referred_friend));
        // Four different keys share the same approved text.
        descriptionTexts.put(NativeBridge.lookupString(11993), context.getString(R.string.bonus_mm_approved));
        descriptionTexts.put(NativeBridge.lookupString(11994), context.getString(R.string.bonus_mm_approved));
        descriptionTexts.put(NativeBridge.lookupString(11995), context.getString(R.string.bonus_mm_approved));
        descriptionTexts.put(NativeBridge.lookupString(11996), context.getString(R.string.bonus_mm_approved));
    }

    /**
     * Fills statusText; like bindTitle, unmatched branches leave the text empty.
     */
    private void bindSubtitle(final Bonus bonus) {
        final String subType = bonus.getSubType();
        // The text is cleared first for the same recycling reason as in bindTitle.
        binding.statusText.setText("");

        if (bonus.getReward_type() != null && subType != null) {
            if (bonus.getReward_type().equalsIgnoreCase(NativeBridge.lookupString(11997))) {
                binding.statusText.setText(getTitle(subType));
            } else if (bonus.getReward_type().equalsIgnoreCase(NativeBridge.lookupString(11998))) {
                if (subType.equalsIgnoreCase(NativeBridge.lookupString(11999))) {
                    if (bonus.isSelfRedemption()) {
                        binding.statusText.setText(R.string.bonus_bonus_qr_code);
                    } else {
                        binding.statusText.setText(R.string.bonus_bonus_redeemed);
                    }
                } else if (subType.equalsIgnoreCase(NativeBridge.lookupString(12000))) {
                    binding.statusText.setText(R.string.bonus_card_ordered_sent_out);
                } else if (subType.equalsIgnoreCase(NativeBridge.lookupString(12001))) {
                    binding.statusText.setText(R.string.bonus_status_atm_booked);
                }
            }
        }
    }

    private void bindDateHeader(final Bonus bonus, final Bonus prev) {
        final Date date = bonus.getGranted_at();
        // Only the previous row is compared, so same-day bonuses form one group only when the list
        // keeps them next to each other.
        if (prev != null && DateFormatter.isSameDay(date, prev.getGranted_at())) {
            binding.rightLayout.setVisibility(View.GONE);
        } else {
            binding.rightLayout.setVisibility(View.VISIBLE);
            // Today and Yesterday labels are checked before falling back to a formatted date.
            if (LocaleFormatter.isToday(date)) {
                binding.titleText.setText(R.string.bonus_today);
            } else if (LocaleFormatter.isYesterday(date)) {
                binding.titleText.setText(R.string.bonus_yesterday);
            } else {
                binding.titleText.setText(LocaleFormatter.formatDate(date));
            }
        }
    }

    private void initTitles() {
        titleTexts.put(NativeBridge.lookupString(12002), context.getString(R.string.bonus_approved));
        titleTexts.put(NativeBridge.lookupString(12003), context.getString(R.string.bonus_bonus_purchase));
        // Badge
        titleTexts.put(BadgeType.AMAZON_1.toString(), context.getString(R.string.bonus_amazon_reward_text));
        titleTexts.put(BadgeType.AMAZON_2.toString(), context.getString(R.string.bonus_amazon_reward_text));
        titleTexts.put(BadgeType.AMAZON_3.toString(), context.getString(R.string.bonus_amazon_reward_text));
    }

    private void bindAmount(final Bonus bonus) {
        final Double amount = bonus.getAmount();
        // Zero counts as positive and gets colorApp.
        if (amount >= 0) {
            binding.amountText.setTextColor(positiveColor);
        } else {
            binding.amountText.setTextColor(negativeColor);
        }
        // intValue truncates toward zero, so 12.9 shows as 12 and -3.7 as -3. The color uses the
        // untruncated value, so -0.5 shows as 0 in the negative color.
        binding.amountText.setText(
                LocaleFormatter.formatAmount(amount.intValue(), context.getString(R.string.bonus_bonus)));
    }

    private void initIcons() {
        iconResIds.put(NativeBridge.lookupString(12004), R.drawable.ic_bonus_type_a);
        iconResIds.put(NativeBridge.lookupString(12005), 2130837681);
        iconResIds.put(NativeBridge.lookupString(12006), R.drawable.ic_bonus_type_b);
        iconResIds.put(BadgeType.REFERRAL.toString(), R.drawable.referral_badge);
        iconResIds.put(BadgeType.FIRST_MASTER_CARD_TRANSACTION.toString(), R.drawable.first_transaction_badge);
        iconResIds.put(BadgeType.MONTHLY_INCOME.toString(), R.drawable.monthly_salary_badge);
        iconResIds.put(BadgeType.KYC_FULL.toString(), R.drawable.provider_badge);
        iconResIds.put(BadgeType.REGISTRATION.toString(), R.drawable.registration_badge);
        iconResIds.put(BadgeType.APPLE_PAY.toString(), R.drawable.apple_pay_badge);
        iconResIds.put(BadgeType.EMERGENCY_MONEY.toString(), R.drawable.emergency_money_badge);
        iconResIds.put(BadgeType.INSTALLMENT_LOAN.toString(), R.drawable.installment_loan_badge);
        // The three badge types share one icon.
        iconResIds.put(BadgeType.AMAZON_1.toString(), R.drawable.amazon_badge);
        iconResIds.put(BadgeType.AMAZON_2.toString(), R.drawable.amazon_badge);
        iconResIds.put(BadgeType.AMAZON_3.toString(), R.drawable.amazon_badge);
    }

    public void bind(final Bonus bonus, final Bonus prev) {
        // The tag is set first so that, after recycling, the click handlers read this bonus and
        // not an earlier one.
        binding.leftLayout.setTag(bonus);
        bindSubtitle(bonus);
        bindTitle(context, bonus);
        bindAmount(bonus);
        bindDateHeader(bonus, prev);
        bindIcon(bonus);
        // Pending binding changes are applied now, so the row is measured with its new content
        // instead of on the next frame.
        binding.executePendingBindings();
    }

    @Override
    public void onClick(final View v) {
        // This is the bonus that bind stored on leftLayout.
        final Bonus clicked = (Bonus) v.getTag();
        final String subType = clicked.getSubType();

        // The looked-up constant is the receiver of equalsIgnoreCase, so a null subtype simply
        // fails the test. For this subtype, a Voucher is built from the metadata's code and
        // expiration date and shown anchored to the row icon.
        if (NativeBridge.lookupString(12007).equalsIgnoreCase(subType)
                && clicked.getMetadata() != null) {
            final Voucher voucher = new Voucher();
            final Details d = new Details();
            d.setCode(clicked.getMetadata().getCode());
            d.setExpirationDate(clicked.getMetadata().getExpirationDate());
            voucher.setDetails(d);
            listener.showVoucher(binding.iconView, voucher);
        } else if (NativeBridge.lookupString(12008).equalsIgnoreCase(subType)
                && clicked.getSequence() != null
                && !clicked.getSequence().isEmpty()
                && !clicked.isReversed()) {
            // This branch is reached only when the sequence is non-empty and the bonus is not
            // reversed. Otherwise the later branches are tried, and if none matches, the click
            // does nothing.
            listener.onBonusClicked(clicked);
        } else if (BadgeType.REGISTRATION.toString().equals(subType)
                || BadgeType.KYC_FULL.toString().equals(subType)
                || BadgeType.FIRST_MASTER_CARD_TRANSACTION.toString().equals(subType)
                || BadgeType.MONTHLY_INCOME.toString().equals(subType)
                || BadgeType.REFERRAL.toString().equals(subType)
                || BadgeType.AMAZON_1.toString().equals(subType)
                || BadgeType.AMAZON_2.toString().equals(subType)
                || BadgeType.AMAZON_3.toString().equals(subType)
                || BadgeType.EMERGENCY_MONEY.toString().equals(subType)
                || BadgeType.INSTALLMENT_LOAN.toString().equals(subType)
                ) {
            // Badge subtypes are compared case-sensitively, and only the subtype string is passed
            // on.
            listener.onSubTypeClicked(subType);
        } else if (NativeBridge.lookupString(12009).equalsIgnoreCase(subType)
                || NativeBridge.lookupString(12010).equalsIgnoreCase(subType)) {
            // These two subtypes pass the whole bonus to onBonusAction.
            listener.onBonusAction(clicked);
        }
    }

    @Override
    public boolean onLongClick(final View v) {
        final Bonus clicked = (Bonus) v.getTag();
        // Only one subtype with metadata reacts to a long press, and its code is passed as both
        // the code and the title.
        if (NativeBridge.lookupString(12011).equalsIgnoreCase(clicked.getSubType())
                && clicked.getMetadata() != null) {
            final String code = clicked.getMetadata().getCode();
            listener.onCodeClicked(code, code);
        }
        // true is returned even when nothing happened, so every long press is consumed and no
        // click follows it.
        return true;
    }
}
