/*
 * Booking screen for an ATM withdrawal. It shows the balance and a book button, and when booking
 * is not possible it shows a reason with an optional top-up or KYC action. Account name, number
 * and balance come from the arguments and can be replaced later through setAccountInfo. The host
 * pushes the status, title and message through the setters after the view exists, because they
 * write to the binding. Clicks reach the host through BookWithdrawalListener, which is attached in
 * onAttach and dropped in onDetach.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.talvenia.selravio.data.models.bonus.BookableStatus;

import app.strings.NativeBridge;

public class BookWithdrawalFragment extends BaseFragment implements View.OnClickListener {

    private String accountName;
    private String accountNumber;
    /**
     * Whole currency units; the balance texts are written only when this is greater than zero.
     */
    private int balance;
    private ScrollContentBinding binding;
    /**
     * The last value passed to setBookableStatus. onClick uses it to route a hint tap, and it
     * stays null until the first call.
     */
    private BookableStatus status;
    private BookWithdrawalListener listener;

    public interface BookWithdrawalListener {
        void noActivityStarted();

        void onTopUpClick();

        void onKycClick();

        void onBookWithdrawalClick(View clickedView);
    }

    public static BookWithdrawalFragment newInstance(String accountName, String accountNumber, int balance) {
        Bundle args = new Bundle();
        args.putString(NativeBridge.lookupString(11556), accountName);
        args.putString(NativeBridge.lookupString(11557), accountNumber);
        args.putInt(NativeBridge.lookupString(11558), balance);

        BookWithdrawalFragment fragment = new BookWithdrawalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //region Lifecycle Methods

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BookWithdrawalListener) {
            listener = (BookWithdrawalListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Assumes the arguments set by newInstance; without them getArguments returns null and
        // this line throws.
        accountName = args.getString(NativeBridge.lookupString(11559));
        accountNumber = args.getString(NativeBridge.lookupString(11560));
        balance = args.getInt(NativeBridge.lookupString(11561));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.exchange_atm, container, false);

        setupView();
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    //endregion

    //region OnClick Listener Methods

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Forwards the clicked view itself to the host.
            case R.id.action_button_4:
                if (listener != null) {
                    listener.onBookWithdrawalClick(v);
                }
                break;
            case R.id.hint_text_3:
                // Routes a hint tap by status: top-up for an insufficient balance, KYC for missing
                // KYC, and nothing for any other status, null included.
                if (listener != null && status == BookableStatus.NO_BOOKABLE_INSUFFICIENT_MB) {
                    listener.onTopUpClick();
                } else if (listener != null && status == BookableStatus.NO_BOOKABLE_NO_KYC) {
                    listener.onKycClick();
                }
                break;
        }
    }

    //endregion

    //region Setters

    public void setBookableStatus(BookableStatus status) {
        // Requires onCreateView to have run, because every line below writes to the binding. A
        // null status passes the comparisons but throws at the enum switch.
        this.status = status;

        // Example: NO_BOOKABLE_NO_KYC disables the button, hides the content and footer, shows the
        // bottom layout with the no-KYC detail and hint, and hides the caption; a tap on the hint
        // then calls onKycClick.
        binding.actionButton.setEnabled(status == BookableStatus.BOOKABLE);
        binding.contentLayout.setVisibility(status == BookableStatus.BOOKABLE ? View.VISIBLE : View.GONE);
        binding.footerLayout.setVisibility(status == BookableStatus.BOOKABLE ? View.VISIBLE : View.GONE);
        binding.bottomLayout.setVisibility((status == BookableStatus.NO_BOOKABLE_INSUFFICIENT_MB
                || status == BookableStatus.NO_BOOKABLE_NO_KYC) ? View.VISIBLE : View.GONE);
        binding.captionText.setVisibility((status == BookableStatus.NO_BOOKABLE_MONTHLY_LIMIT
                || status == BookableStatus.NO_BOOKABLE_KYC_PENDING
                || status == BookableStatus.NO_BOOKABLE_UNUSED_ATM
                || status == BookableStatus.NO_BOOKABLE_OTHER_REASON) ? View.VISIBLE : View.GONE);

        // BOOKABLE has no case here, so the detail, hint and caption texts keep whatever values
        // they had before.
        switch (status) {
            case NO_BOOKABLE_INSUFFICIENT_MB:
                binding.detailText.setText(R.string.book_withdrawal_insufficient_detail);
                binding.hintText.setText(R.string.book_withdrawal_insufficient_hint);
                break;
            case NO_BOOKABLE_NO_KYC:
                binding.detailText.setText(R.string.book_withdrawal_no_kyc_detail);
                binding.hintText.setText(R.string.book_withdrawal_no_kyc_hint);
                break;
            case NO_BOOKABLE_KYC_PENDING:
                binding.captionText.setText(R.string.book_withdrawal_kyc_pending);
                break;
            case NO_BOOKABLE_MONTHLY_LIMIT:
                binding.captionText.setText(R.string.book_withdrawal_monthly_limit);
                break;
            case NO_BOOKABLE_OTHER_REASON:
                binding.captionText.setText(R.string.book_withdrawal_other_reason);
                break;
            case NO_BOOKABLE_UNUSED_ATM:
                // Reads the stored accountName as it is at the time of this call.
                binding.captionText.setText(getString(R.string.book_withdrawal_unused_atm, accountName));
                break;
        }
    }

    public void setTitle(String title) {
        binding.titleText.setText(title);
    }

    public void setMessage(String message) {
        binding.subtitleText.setText(message);
    }

    /**
     * Replaces the values read from the arguments and redraws the balance texts. Like the other
     * setters, it needs the binding to exist.
     */
    public void setAccountInfo(String accountName, String accountNumber, int balance) {
        this.accountName = accountName;
        this.accountNumber = accountNumber;
        this.balance = balance;

        updateBalance();
    }

    //endregion

    private void setupView() {
        // Runs from onCreateView, which comes after onAttach, so the listener is already known
        // when noActivityStarted is sent.
        updateBalance();
        bindClickListeners();

        if (listener != null) {
            listener.noActivityStarted();
        }
    }

    private void updateBalance() {
        // At zero or below, the label, button and value texts keep their layout text.
        if (balance > 0) {
            // Example: a balance of 50 gives a currency string for the label and a plain formatted
            // number. That number is used in the button text and, together with the account
            // number, in the value text.
            String balanceStr = LocaleFormatter.formatCurrency(balance, getString(R.string.bonus_currency));
            String balanceNumber = LocaleFormatter.formatNumber((double) balance);

            binding.labelText.setText(balanceStr);
            binding.actionButton.setText(getString(R.string.book_withdrawal_button, balanceNumber));
            binding.valueText.setText(getString(R.string.book_withdrawal_value, accountNumber, balanceNumber));
        }
    }

    private void bindClickListeners() {
        binding.actionButton.setOnClickListener(this);
        binding.hintText.setOnClickListener(this);

        // Layout tweaks programmatically
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first callback, so the resize runs once,
                // after the first layout pass, when the header height is known rather than 0.
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Create width & height equal layout params
                int height = binding.headerLayout.getHeight();
                // Example: a measured height of 120 px gives a 120 by 120 header pinned to the
                // parent's end with a 20 dp end margin.
                RelativeLayout.LayoutParams headerLayoutParams = new RelativeLayout.LayoutParams(height, height);
                headerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                headerLayoutParams.setMarginEnd(ButtonStyler.dpToPx(getContext(), 20.0F));
                binding.headerLayout.setLayoutParams(headerLayoutParams);

                // Update root layout end margin
                RelativeLayout.LayoutParams rootLayoutParams = (RelativeLayout.LayoutParams) binding.rootLayout.getLayoutParams();
                // The root layout's end margin becomes the header height, 120 px in the same
                // example, and requestLayout applies the change.
                rootLayoutParams.setMarginEnd(height);
                binding.rootLayout.requestLayout();
            }
        });
    }
}
