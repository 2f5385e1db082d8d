/*
 * Supplies the rows of a home-screen widget list. onCreate and onDataSetChanged load recent
 * transactions through the Realm instance and cache the list size, and getCount and getViewAt
 * serve rows from that cached list. Each row shows a colored amount, title, subtitle and an icon
 * looked up by resource name. The host calls onCreate first, and that is where the repository is
 * created.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel;

import java.util.ArrayList;
import java.util.List;

import app.strings.NativeBridge;

/**
 * Binds the recent transactions to the rows of the transactions widget list.
 */
public class TransactionsRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

	private Context context;
	private TransactionRepository dataHelper;
	private List<TransactionDisplayModel> transactions = new ArrayList<>();
	/**
	 * The count belongs to this factory instance and reflects the list it loaded last.
	 */
	private int count = 0;

	public TransactionsRemoteViewsFactory(Context context) {
		DebugLog.debug(TransactionsRemoteViewsFactory.class.getName(), NativeBridge.lookupString(10989));
		this.context = context;
	}

	private void bindAmount(TransactionDisplayModel trx, RemoteViews view) {
		// Amounts are in cents, so −1250 becomes −12.5 before two-decimal formatting. A null
		// amount throws when unboxed.
		Long amountToSend = trx.getAmount();
		double displayable = amountToSend / 100.0;

		String theDisplayable = LocaleFormatter.formatTwoDecimals(displayable);

		// Types matched by isKnownTypeName are always shown in red without a sign prefix, regardless
		// of the amount's sign.
		if (trx.getTransaction_type() != null) {
			if (TransactionTypeUtils.isKnownTypeName(trx.getTransaction_type())) {
				view.setTextColor(R.id.amount, ContextCompat.getColor(context, R.color.widget_transactions_red));
				view.setTextViewText(R.id.amount, theDisplayable + "€");
				return;
			}
		}
		// Zero counts as incoming: green, with the looked-up prefix. Negative amounts are blue and
		// get no prefix.
		if (amountToSend >= 0) {
			view.setTextColor(R.id.amount, ContextCompat.getColor(context, R.color.widget_transactions_green));
			view.setTextViewText(R.id.amount, NativeBridge.lookupString(10990) + theDisplayable + "€");
		}
		else {
			view.setTextViewText(R.id.amount, theDisplayable + "€");
			view.setTextColor(R.id.amount, ContextCompat.getColor(context, R.color.widget_transactions_blue));
		}


	}

	@Override
	public int getCount() {
		// size of the list of rows in the widget
		return count;
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, and hasStableIds reports these ids as stable.
		return position;
	}

	@Override
	public RemoteViews getLoadingView() {
		// Returning null lets the host use its default loading view.
		return null;
	}

	/**
	 * This is invoked once per position
	 */
	@Override
	public RemoteViews getViewAt(int position) {
		DebugLog.debug(TransactionsRemoteViewsFactory.class.getName(), NativeBridge.lookupString(10991) + position);

		RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.widget_list_item);
		// position must be below count; rows come from the list cached by the last load.
		bindAmount(transactions.get(position), row);
		row.setTextViewText(R.id.partner, transactions.get(position).getTitle());
		row.setTextViewText(R.id.desc, transactions.get(position).getSubtitle());

		// getIdentifier returns 0 when no resource has that name.
		int imageResource = context.getResources().getIdentifier(transactions.get(position).getIcon(), NativeBridge.lookupString(10992), context.getPackageName());
		row.setImageViewResource(R.id.icon, imageResource);

		final Intent fillInIntent = new Intent();
		// An empty fill-in intent set on the row's widget_item view.
		row.setOnClickFillInIntent(R.id.widget_item, fillInIntent);

		return row;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public void onCreate() {
		dataHelper = new TransactionRepository();
		// dataHelper is created here, so onDataSetChanged depends on onCreate having run first.
		transactions = dataHelper.getRecentTransactions(RealmSetup.getRealm(), 10);
		count = transactions.size();
	}

	@Override
	public void onDataSetChanged() {
		DebugLog.debug(TransactionsRemoteViewsFactory.class.getName(), NativeBridge.lookupString(10993));

		transactions = dataHelper.getRecentTransactions(RealmSetup.getRealm(), 10);
		// The count is refreshed together with the list, so getCount matches the list just loaded.
		count = transactions.size();
	}

	@Override
	public void onDestroy() {
		transactions.clear();
	}
}
