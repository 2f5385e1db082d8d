/*
 * Binds one transaction row and handles its long press. create() inflates the layout, and the view
 * type chooses between the overview and search layouts once per holder. bind() fills title and
 * subtitle with query highlighting, the unread state, the icon, the amount and the date. It also
 * keeps the position and model that openDetails and the long-press IBAN dialog read later.
 * openDetails needs the adapter to be a TransactionsAdapter.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel;
import com.talvenia.selravio.data.entities.transaction.printingmodel.TransactionDetailsModel;
import com.talvenia.selravio.data.entities.transaction.printingmodel.TransactionDetailsModelMapper;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.transaction.details.TransactionDetailsActivity;

import java.util.Calendar;
import java.util.Date;

import app.strings.NativeBridge;

public class TransactionViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
    /**
     * Resolved once in the constructor and reused for every query highlight.
     */
    private final int highlightColor;
    /**
     * Last bound position. openDetails uses it to look the model up again in the adapter.
     */
    private int position;
    private OverviewPresenter actionMode;

    private TransactionDisplayModel transaction;
    private final DetailPanelBinding binding;

    private final SelravioActivity activity;

    private TransactionViewHolder(SelravioActivity activity, DetailPanelBinding binding, int viewType, OverviewPresenter actionMode) {
        super(binding.getRoot());
        this.activity = activity;
        this.binding = binding;
        this.actionMode = actionMode;
        highlightColor = ContextCompat.getColor(activity, BaseAmountView.textFieldTextColor);
        setupViewType(viewType);

    }

    public static TransactionViewHolder create(SelravioActivity activity, LayoutInflater inflater, ViewGroup parent, int viewType, OverviewPresenter actionMode) {
        DetailPanelBinding binding = DetailPanelBinding.inflate(inflater, parent, false);
        return new TransactionViewHolder(activity, binding, viewType, actionMode);
    }

    private String loadIcon(DetailPanelBinding binding, TransactionDisplayModel model) {
        String transactionType = model.getTransaction_type();
        String categoryIcon = model.getIcon();
        try {
            // getIdentifier returns 0 for an unknown name, and getDrawable(0) throws. The catch
            // then shows the default category icon and logs the icon name.
            final int iconId = activity.getResources().getIdentifier(categoryIcon, NativeBridge.lookupString(14642), activity.getPackageName());
            Drawable res;
            res = ContextCompat.getDrawable(activity, iconId);
            binding.categoryImage.setImageDrawable(res);
        } catch (Exception e) {
            binding.categoryImage.setImageResource(R.drawable.ic_category_default);
            DebugLog.debug(NativeBridge.lookupString(14643), NativeBridge.lookupString(14644) + model.getIcon());
        }
        // The transaction type is just passed through for bindAmount; it plays no part in choosing
        // the icon.
        return transactionType;
    }

    private void dismissActionMode() {
        if (actionMode != null && actionMode.isTouchLocked()) {
            actionMode.hideTouchOverlay();
        }
    }

    private void setupViewType(int viewType) {
        setVisibilityByType(viewType);
        binding.transactionItem.setOnLongClickListener(this);
    }

    private void bindDate(TransactionDisplayModel model) {
        // A date is shown only when the label exists, an order date is set and the timestamp is
        // positive. Otherwise the label keeps its previous text.
        if (binding.dateLabel != null && model != null && model.getOrder_date() != null && model.getTimestamp() > 0) {
            Date date = new Date(model.getTimestamp());
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            String text = LocaleFormatter.formatDateWithPattern(date);
            binding.dateLabel.setText(text.toUpperCase());

            // Today and yesterday replace the formatted, upper-cased date with fixed strings.
            if (LocaleFormatter.isToday(date))
                binding.dateLabel.setText(R.string.date_today);
            else if (LocaleFormatter.isYesterday(date))
                binding.dateLabel.setText(R.string.date_yesterday);
        }
    }

    private void bindUnreadState(TransactionDisplayModel model, long consumed) {
        // Only timestamps strictly after the consumed mark count as unread. For example, 1000
        // against 1000 is read, and 1001 is unread, with a visible indicator and bold text.
        if (model.getTimestamp() > consumed) {
            binding.unreadIndicator.setVisibility(View.VISIBLE);

            binding.titleLabel.setTypeface(null, Typeface.BOLD);
            binding.subtitleLabel.setTypeface(null, Typeface.BOLD);
        } else {
            binding.unreadIndicator.setVisibility(View.GONE);

            binding.titleLabel.setTypeface(null, Typeface.NORMAL);
            binding.subtitleLabel.setTypeface(null, Typeface.NORMAL);
        }
    }

    private void bindAmount(TransactionDisplayModel model, String transactionType) {
        Long amount = model.getAmount();
        // The amount is divided by 100 before formatting, so 1250 becomes 12.5 and -1250 becomes
        // -12.5.
        String amountText = LocaleFormatter.formatTwoDecimals(amount.doubleValue() / 100.0);
        // Zero counts as incoming: it gets the incoming color and a looked-up prefix. Negative
        // amounts get the negative color and no prefix.
        if (amount >= 0) {
            binding.amountLabel.setTextColor(ContextCompat.getColor(activity, R.color.amount_incoming));
            binding.amountLabel.setText(NativeBridge.lookupString(14645));
            binding.amountLabel.append(amountText);
        } else {
            binding.amountLabel.setText(amountText);
            binding.amountLabel.setTextColor(ContextCompat.getColor(activity, R.color.overview_title_negative));
        }

        // A known type name overrides either color with the outgoing color.
        if (transactionType != null && TransactionTypeUtils.isKnownTypeName(transactionType))
            binding.amountLabel.setTextColor(ContextCompat.getColor(activity, R.color.amount_outgoing));

        // The euro sign is appended last, after any prefix and the number.
        binding.amountLabel.append("\u20ac");
    }

    private void showIbanDialog(final TransactionDisplayModel model, final int[] xy, final View root) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        final LayoutInflater inflater = (LayoutInflater) activity.getSystemService(NativeBridge.lookupString(14646));
        final View layout = inflater.inflate(R.layout.dialog_share_iban, (ViewGroup) root, false);

        final View shareButton = layout.findViewById(R.id.button_share_iban);
        // Without an IBAN no dialog is built at all, so the long press shows nothing.
        if (model.getIban() != null) {
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentNavigator.shareText(activity, model.getIban());
                }
            });

            builder.setView(layout);

            final AlertDialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(true);
            // The title feature is requested before show(), while the window is still
            // unconfigured.
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            final WindowManager.LayoutParams wmlp = alertDialog.getWindow().getAttributes();

            // TOP with CENTER_HORIZONTAL makes x and y offsets from the top centre. The dialog
            // opens at the pressed row's on-screen position.
            wmlp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            wmlp.x = xy[0];
            wmlp.y = xy[1];

            alertDialog.show();
        }
    }

    private void setVisibilityByType(int viewType) {
        // Only types 0 and 1 switch layouts; any other value leaves both as inflated.
        if (viewType == 0) {
            binding.overviewLayout.setVisibility(View.VISIBLE);
            binding.searchLayout.setVisibility(View.GONE);
        } else if (viewType == 1) {
            binding.overviewLayout.setVisibility(View.GONE);
            binding.searchLayout.setVisibility(View.VISIBLE);
        }
    }

    public void openDetails(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        // The adapter must be a TransactionsAdapter. The model is fetched for the position stored
        // by the last bind.
        final TransactionDisplayModel model = ((TransactionsAdapter) adapter).getTransaction(position);
        if (model != null) {
            final TransactionDetailsModel printingModel = TransactionDetailsModelMapper.from(model);
            fillAccountInfo(printingModel);

            final Intent intent = new Intent(activity, TransactionDetailsActivity.class);
            // The details screen opens only when both JSON parts are present, with request code 3.
            if (printingModel.getHeaderJson() != null && printingModel.getDetailsJson() != null) {
                intent.putExtra(NativeBridge.lookupString(14647), printingModel);
                activity.startActivityForResult(intent, 3);
            }
        }
    }

    public void bind(TransactionDisplayModel transactionDisplayModel, String queryTerm, long consumedTimestamp, int position) {

        try {
            this.position = position;
            this.transaction = transactionDisplayModel;
            binding.transactionItem.setTag(transactionDisplayModel);
            // The root is made visible on every bind. The catch below hides only transactionItem
            // when binding throws IllegalStateException.
            binding.getRoot().setVisibility(View.VISIBLE);

            binding.titleLabel.setText(TextFormatUtils.highlightMatches(queryTerm, transactionDisplayModel.getTitle(), highlightColor));
            binding.subtitleLabel.setText(TextFormatUtils.highlightMatches(queryTerm, transactionDisplayModel.getSubtitle(), highlightColor));
            bindUnreadState(transactionDisplayModel, consumedTimestamp);

            String transactionType = loadIcon(binding, transactionDisplayModel);

            bindAmount(transactionDisplayModel, transactionType);
            bindDate(transactionDisplayModel);

        } catch (IllegalStateException e) {
            binding.transactionItem.setVisibility(View.GONE);
        }
    }

    public void fillAccountInfo(final TransactionDetailsModel printingModel) {
        AccountController accountController = new AccountController();

        // The current account id and that account's IBAN are added to the model before it goes to
        // the details screen.
        printingModel.setPortFolio(AccountController.getCurrentAccountId());
        printingModel.setOwnIban(accountController.getAccount().getIban());
    }

    @Override
    public boolean onLongClick(View view) {
        // A long press also clears a locked touch overlay, and does so safely when no presenter
        // was given.
        dismissActionMode();

        final int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        showIbanDialog(this.transaction, xy, binding.getRoot());

        // Returns false, reporting the long click as not consumed.
        return false;
    }
}
