/*
 * Screen that lists portfolios with their accounts in an expandable list and returns the tapped
 * account as a transfer target. onCreateView creates a PortfoliosViewModel that reports to a
 * PortfoliosCallback, wires an adapter whose load-more listener requests the next page, and loads
 * page 1. The callback either shows the accounts or replaces the list with an empty or error
 * message. A child click builds a PostSepaCreditTransfer from the account and its portfolio's
 * name, sets it as result code 11 and finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.talvenia.selravio.data.entities.transfer.PostSepaCreditTransfer;
import com.talvenia.selravio.data.models.portfolios.Portfolio;
import com.talvenia.selravio.views.portfolios.PortfoliosViewModel;

import java.util.ArrayList;
import java.util.List;

import app.strings.NativeBridge;

public class PortfoliosFragment extends BaseFragment {

  private PortfoliosViewModel portfoliosViewModel;
  /**
   * Starts at 1 and is incremented before each further request. Example: the first load-more asks
   * for page 2.
   */
  private int page;
  private OnLoadMoreListener loadMore;
  private PortfoliosExpandableAdapter adapter;
  private PortfoliosCallback callback;
  private ExpandableListBinding binding;

  public static PortfoliosFragment newInstance() {
    PortfoliosFragment fragment = new PortfoliosFragment();

    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    binding = DataBindingUtil.inflate(inflater, R.layout.expandable_list, container, false);
    //Load data to the list

    page = 1;
    callback = new PortfoliosCallback();
    // The callback is created first because the view model takes it in its constructor and reports
    // every result through it.
    portfoliosViewModel = new PortfoliosViewModel(callback, false);
    loadMore = new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        if (null != portfoliosViewModel) {
          page++;
          portfoliosViewModel.loadPortfolios(page);
        }
      }
    };

    adapter = new PortfoliosExpandableAdapter(getContext(), new ArrayList<>(), loadMore);
    binding.expandableList.setAdapter(adapter);
    binding.expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
      @Override
      public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        Bundle params = new Bundle();
        PostSepaCreditTransfer transfer = new PostSepaCreditTransfer();
        // IBAN and currency come from the tapped child account, while the payee name is the name
        // of the group's portfolio.
        transfer.setRemote_iban(adapter.getAccount(groupPosition, childPosition).getAttributes().getIban());
        transfer.setCurrency(adapter.getAccount(groupPosition, childPosition).getAttributes().getCurrency());
        transfer.setRemote_name(adapter.getPortfolioName(groupPosition));
        // True here, whereas ContactsPickerFragment sets false.
        transfer.setSelectedMyAccount(true);
        params.putSerializable(NativeBridge.lookup(17338), transfer);
        Intent intent = new Intent();
        intent.putExtras(params);
        getActivity().setResult(11, intent);
        getActivity().finish();
        return false;
      }
    });


    // Initial request for page 1; its results arrive through PortfoliosCallback.
    portfoliosViewModel.loadPortfolios(page);

    return binding.getRoot();
  }

  /**
   * An inner class, so its methods can use the fragment's binding, adapter and getString. Its
   * private constructor is still callable from the enclosing fragment.
   */
  class PortfoliosCallback implements PortfoliosViewModel.ViewModelListener {
    private PortfoliosCallback() {
    }

    @Override
    public void showPortfolios(List<Portfolio> portfolios) {

    }

    @Override
    public void showAccounts(PortfoliosData portfoliosData) {
      // Showing accounts undoes any earlier empty or error state by making the list visible again
      // and hiding the message.
      binding.expandableList.setVisibility(View.VISIBLE);
      binding.titleText.setVisibility(View.GONE);
      // Each portfolio carries its accounts (the adapter's children); the list is refreshed once.
      adapter.setPortfolios(portfoliosData.getPortfolios());
      adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(PortfoliosViewModel.ErrorType errorType) {
      binding.expandableList.setVisibility(View.GONE);
      binding.titleText.setVisibility(View.VISIBLE);
      String errMsg = NativeBridge.lookup(17658);
      // Every error type falls to the shared default branch, so the looked-up initial text is
      // always replaced by error_unknown.
      switch (errorType) {
        case UNEXPECTED:
        default:
          errMsg = getString(R.string.error_unknown);
          break;
      }
      binding.titleText.setText(errMsg);
    }

    @Override
    public void showEmpty() {
      binding.expandableList.setVisibility(View.GONE);
      binding.titleText.setVisibility(View.VISIBLE);
      binding.titleText.setText(getString(R.string.no_portfolios));
    }
  }
}
