/*
 * Screen that lists address-book beneficiaries in pages and returns the chosen one to the calling
 * activity. onCreateView builds a BeneficiaryAdapter whose load-more listener increments page and
 * asks OnlineContactViewModel for that page. The view model reports back through the anonymous
 * OnlineContactView, which appends the page, toggles progress, or replaces the list with an empty
 * or error message. Picking a row packs the beneficiary into a PostSepaCreditTransfer, sets it as
 * result code 12 and finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.data.entities.transfer.PostSepaCreditTransfer;
import com.talvenia.selravio.data.models.beneficiary.AddressBookBeneficiary;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.contacts.onlineaddressbook.OnlineContactViewModel;
import com.talvenia.selravio.views.portfolios.PortfoliosViewModel;

import java.util.ArrayList;
import java.util.List;

import app.strings.NativeBridge;

public class ContactsPickerFragment extends BaseFragment {

  private BeneficiaryAdapter adapter;
  /**
   * The last requested page. It is reset to 1 in onCreateView and incremented before each further
   * request.
   */
  private int page;
  private PortfoliosViewModel portfoliosViewModel;
  private OnLoadMoreListener portfoliosLoadMore;
  private OnlineContactViewModel contactViewModel;
  private ListViewBinding binding;

  public static ContactsPickerFragment newInstance() {
    return new ContactsPickerFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    binding = DataBindingUtil.inflate(inflater, R.layout.list_view, container, false);
    page = 1;

    portfoliosLoadMore = new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        if (null != portfoliosViewModel) {
          page++;
          portfoliosViewModel.loadPortfolios(page);
        }
      }
    };

    OnLoadMoreListener contactsLoadMore = new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        // Increments before loading, so the first load-more after a reset asks for page 2.
        // contactViewModel is assigned further down this method; this listener fires only from the
        // adapter's getView, which runs after onCreateView returns.
        page++;
        contactViewModel.loadPage(page);
      }
    };


    //Click on contacts
    BeneficiarySelectListener selectListener = new BeneficiarySelectListener() {
      @Override
      public void onBeneficiarySelected(AddressBookBeneficiary beneficiary) {
        Bundle params = new Bundle();
        PostSepaCreditTransfer transfer = new PostSepaCreditTransfer();
        transfer.setRemote_iban(beneficiary.getAttributes().getIban());
        transfer.setRemote_name(beneficiary.getAttributes().getName());
        // False here, whereas PortfoliosFragment sets true for its picks.
        transfer.setSelectedMyAccount(false);
        // A null amount becomes 0. The same value fills both the amount and the saved amount, just
        // as the description fills both the subject and the saved subject.
        final int amount = beneficiary.getAttributes().getAmount() == null ? 0 : beneficiary.getAttributes().getAmount();
        transfer.setAmount(amount);
        transfer.setAmountSaved(amount);
        transfer.setSubject(beneficiary.getAttributes().getDescription());
        transfer.setSubjectSaved(beneficiary.getAttributes().getDescription());
        transfer.setRemote_name(beneficiary.getAttributes().getName());
        transfer.setCurrency(beneficiary.getAttributes().getCurrency());
        // The transfer goes into the result extras under a looked-up key. Result code 12 tells
        // this picker apart from the 11 that PortfoliosFragment returns.
        params.putSerializable(NativeBridge.lookup(16528), transfer);
        Intent intent = new Intent();
        intent.putExtras(params);
        getActivity().setResult(12, intent);
        getActivity().finish();
      }
    };
    // The adapter starts empty on a mutable list that appendBeneficiaries can add to.
    adapter = new BeneficiaryAdapter(getContext(), new ArrayList<>(), selectListener, contactsLoadMore);
    binding.listView.setAdapter(adapter);

    contactViewModel = new OnlineContactViewModel(new OnlineContactViewModel.OnlineContactView() {
      @Override
      public void showContacts(List<AddressBookBeneficiary> beneficiaries) {
        // Appends the page and then notifies; notifyDataSetChanged regroups the list with section
        // headers before the redraw.
        adapter.appendBeneficiaries(beneficiaries);
        adapter.notifyDataSetChanged();
      }

      @Override
      public void showLoading() {
        ((SelravioActivity) getActivity()).showProgress();
      }

      @Override
      public void hideLoading() {
        ((SelravioActivity) getActivity()).hideProgress();
      }

      @Override
      public void showEmptyState() {
        binding.listView.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.VISIBLE);
        binding.titleText.setText(getString(R.string.no_portfolios));
      }

      @Override
      public void showError(ErrorType errorType) {
        binding.listView.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.VISIBLE);
        String errMsg = NativeBridge.lookup(16519);
        // Every error type lands in the shared default branch, so the looked-up initial message is
        // always replaced by error_unknown.
        switch (errorType) {
          case UNEXPECTED:
          default:
            errMsg = getString(R.string.error_unknown);
            break;
        }
        binding.titleText.setText(errMsg);
      }
    });
    // Clears any item click listener; selection is handled by each row's own click listener, set
    // in BeneficiaryViewHolder.bind.
    binding.listView.setOnItemClickListener(null);


    return binding.getRoot();
  }

  public interface BeneficiarySelectListener {
    void onBeneficiarySelected(AddressBookBeneficiary beneficiary);
  }
}
