/*
 * Adapts a list of portfolios to an expandable list: each portfolio is a group and its retail
 * accounts are its children. The list itself lives in the base adapter's items field and can be
 * replaced or extended later. Group and child rows reuse a recycled view when its tag holds the
 * matching holder type; otherwise they inflate a new holder and store it in the tag. Ids are plain
 * positions, and stable ids are reported as false.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.data.models.portfolios.Portfolio;
import com.talvenia.selravio.data.models.portfolios.RetailAccount;

import java.util.List;

public class PortfoliosExpandableAdapter extends ExpandableItemAdapter {

    private final LayoutInflater inflater;

    public PortfoliosExpandableAdapter(final Context context, List<Portfolio> portfolios, OnLoadMoreListener loadMoreListener) {
        super(context, portfolios, loadMoreListener);

        this.inflater = LayoutInflater.from(context);
    }

    public RetailAccount getAccount(int groupPosition, int childPosition) {
        // Unlike getChild, this has no bounds or type checks. Invalid positions throw.
        Portfolio portfolio = (Portfolio) items.get(groupPosition);
        return portfolio.getAccounts().get(childPosition);
    }

    public void setPortfolios(List<Portfolio> portfolios) {
        // Only the reference is replaced, so later changes the caller makes to that list show in
        // the adapter.
        this.items = portfolios;
    }

    public String getPortfolioName(int groupPosition) {
        return ((Portfolio) items.get(groupPosition)).getPortfolioAttributes().getName();
    }

    public void addPortfolios(List<Portfolio> portfolios) {
        if (items != null) {
            // Appends in place to the current list; with no list yet, it adopts the given one.
            items.addAll(portfolios);
        } else {
            items = portfolios;
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Out-of-range positions, null groups, non-Portfolio items or a null account list all give
        // null instead of throwing.
        final boolean groupHasChildren = items != null && groupPosition < items.size()
                && items.get(groupPosition) != null && items.get(groupPosition) instanceof Portfolio
                && ((Portfolio) items.get(groupPosition)).getAccounts() != null
                && childPosition < ((Portfolio) items.get(groupPosition)).getAccounts().size();

        return groupHasChildren ? ((Portfolio) items.get(groupPosition)).getAccounts().get(childPosition) : null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Positions serve as ids, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        RetailAccount account = (RetailAccount) getChild(groupPosition, childPosition);
        AccountViewHolder holder;

        // The tag check keeps a recycled row of another type from being reused. A null child from
        // getChild is still handed to bind.
        if (convertView != null && convertView.getTag() instanceof AccountViewHolder) {
            holder = (AccountViewHolder) convertView.getTag();
        } else {
            holder = AccountViewHolder.create(inflater, parent);
            convertView = holder.getRootView();
            convertView.setTag(holder);
        }

        holder.bind(account);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Expects a valid group position and a Portfolio with a non-null account list.
        return ((Portfolio) items.get(groupPosition)).getAccounts().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return items != null && groupPosition < items.size() ? items.get(groupPosition) : null;
    }

    @Override
    public int getGroupCount() {
        return super.getGroupCount();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // The base result only decides whether binding happens here. The method returns
        // convertView, either the recycled row or the newly inflated one.
        View view = super.getGroupView(groupPosition, isExpanded, convertView, parent);

        // Bind a portfolio row unless a recycled row was already handled by the base adapter
        if (view == null || convertView == null) {
            Portfolio portfolio = (Portfolio) getGroup(groupPosition);
            PortfolioViewHolder holder;

            // The tag check keeps a recycled row of another type from being reused.
            if (convertView != null && convertView.getTag() instanceof PortfolioViewHolder) {
                holder = (PortfolioViewHolder) convertView.getTag();
            } else {
                holder = PortfolioViewHolder.create(inflater, parent);
                convertView = holder.getRootView();
                convertView.setTag(holder);
            }
            holder.bind(portfolio, isExpanded);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
