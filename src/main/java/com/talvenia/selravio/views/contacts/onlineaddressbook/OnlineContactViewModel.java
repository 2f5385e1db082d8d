package com.talvenia.selravio.views.contacts.onlineaddressbook;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.models.beneficiary.AddressBookBeneficiary;

import java.util.List;

import unnamed.AddressBookManager;
import unnamed.ApiCallbacks;

/**
 * The online address book of the contacts picker (ContactsPickerFragment): loads the saved
 * beneficiaries page by page through AddressBookManager and tells its view what to show. The first
 * page loads on construction (the picker starts its page counter at 1 and asks for page + 1 on
 * load-more). No file of the first commit holds it; written from its callers, the way
 * PortfoliosViewModel loads its pages.
 */
public class OnlineContactViewModel {

    private final OnlineContactView view;
    private final AddressBookManager addressBook;

    public OnlineContactViewModel(OnlineContactView view) {
        this.view = view;
        this.addressBook = new AddressBookManager();
        // The first page loads from the constructor, so the view must already take showLoading
        // while the model is being built.
        loadPage(1);
    }

    /**
     * Only the first page shows the progress, an empty first page or its failure; a later empty
     * or failed page leaves the rows already shown.
     */
    public void loadPage(final int page) {
        if (page == 1) {
            view.showLoading();
        }
        // page is final because both callbacks read it to tell the first page from later ones.
        addressBook.fetchBeneficiaries(null, page, new ApiCallbacks.ResultCallback<List<AddressBookBeneficiary>>() {
            @Override
            public void onRetrievedObject(List<AddressBookBeneficiary> beneficiaries) {
                if (page == 1) {
                    view.hideLoading();
                }
                // null and an empty list are taken alike, as no more rows.
                if (beneficiaries == null || beneficiaries.isEmpty()) {
                    if (page == 1) {
                        view.showEmptyState();
                    }
                } else {
                    view.showContacts(beneficiaries);
                }
            }

            @Override
            public void onError(SelravioException error) {
                // A failed later page gets no view call at all; the rows already shown stay.
                if (page == 1) {
                    view.hideLoading();
                    view.showError(OnlineContactView.ErrorType.UNEXPECTED);
                }
            }
        });
    }

    public interface OnlineContactView {
        void showContacts(List<AddressBookBeneficiary> beneficiaries);

        void showLoading();

        void hideLoading();

        void showEmptyState();

        void showError(ErrorType errorType);

        enum ErrorType {
            UNEXPECTED
        }
    }
}
