/*
 * Base for fragments whose list can be filtered from a SearchView. A subclass fills the inflated
 * layout in populateContent, and presenter must be set before onStart, since onStart, onResume,
 * onStop and onSaveInstanceState call it without a null check. bindSearchView makes this fragment
 * the query and focus listener. Each text change or submit goes to the presenter's filter and is
 * then compared with a looked-up string to notify the bound FingerprintSetupListener. Focus on the
 * field clears suppressExpand and losing focus sets it; that flag gates both click expansion and
 * filtering on submit.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import com.talvenia.selravio.views.SelravioActivity;

import app.strings.NativeBridge;

/**
 * An abstraction for all fragments where filtering the data is allowed.
 */
public abstract class BaseSearchFragment extends BaseFragment
    implements View.OnFocusChangeListener, SearchView.OnQueryTextListener {

  protected ContactsListPresenter presenter;
  /**
   * True while the search field lacks focus, and false until the first focus change. While it is
   * true, clicks don't expand the search view and submits skip the presenter filter.
   */
  private boolean suppressExpand;
  /**
   * Set only by bindSearchView. dispatchQuery calls it on every text change or submit, so
   * bindSearchView must run before any query arrives.
   */
  private FingerprintSetupListener listener;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    // a restored instance with the saved flag set closes the activity
    if (null != savedInstanceState && savedInstanceState.getBoolean(NativeBridge.lookup(14220))) {
      getActivity().finish();
    }
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // Drops any items already in the menu so this fragment starts from an empty menu.
    // setHasOptionsMenu in onCreateView is what makes this callback run.
    if (menu.size() > 0) {
      menu.clear();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflates without attaching (false) because the returned root is added to container by the
    // fragment manager.
    ListLoadingBinding binding = DataBindingUtil.inflate(inflater, R.layout.base_search_view, container, false);
    populateContent(getSelravioActivity(), binding);
    setHasOptionsMenu(true);
    return binding.getRoot();
  }

  protected abstract void populateContent(SelravioActivity activity, ListLoadingBinding parent);

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Tolerates a presenter that was never set; the reference is dropped only after its listeners
    // are removed.
    if (presenter != null) {
      presenter.removeListeners();
    }
    presenter = null;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) {
      enableExpand();
    } else {
      disableExpand();
    }
  }

  @Override
  public boolean onQueryTextChange(String query) {
    // A text change works without a presenter, but dispatchQuery still runs and needs listener.
    if (null != presenter) {
      presenter.filter(query);
    }
    dispatchQuery(query);
    return true;
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    // Submit filters only while suppressExpand is false, which onFocusChange keeps true whenever
    // the field has lost focus.
    if (!suppressExpand) {
      presenter.filter(query);
    }
    dispatchQuery(query);
    // true = "never open default search engine"
    return true;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Contacts are fetched again on every resume, not only the first.
    presenter.fetchContacts();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Stores, under a looked-up key, whether the presenter is currently empty, before the
    // superclass saves its own state.
    outState.putBoolean(NativeBridge.lookup(14221), presenter.isEmpty());
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Empty checks run only between onStart and onStop, matching suspendEmptyCheck below.
    presenter.resumeEmptyCheck();
  }

  @Override
  public void onStop() {
    super.onStop();
    presenter.suspendEmptyCheck();
  }

  public void disableExpand() {
    suppressExpand = true;
  }

  public void enableExpand() {
    suppressExpand = false;
  }

  public void bindSearchView(final FingerprintSetupListener listener, final SearchView searchView) {
    this.listener = listener;
    searchView.setOnQueryTextListener(this);
    searchView.setOnQueryTextFocusChangeListener(this);
    // expand the search view on click unless suppressed
    searchView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                      if (!suppressExpand) {
                                        searchView.onActionViewExpanded();
                                      }
                                    }
                                  }
    );
  }

  /**
   * Notifies the listener depending on whether
   * the query matches the expected value.
   *
   * @param query search field content
   */
  private void dispatchQuery(String query) {
    // Exact, case-sensitive match. Calling equals on the looked-up string means a null query
    // reaches onSetupSkipped instead of throwing, as does every other non-matching query,
    // including an empty one.
    if (NativeBridge.lookup(14219).equals(query)) {
      listener.onSetupComplete();
    } else {
      listener.onSetupSkipped();
    }
  }

  /** The hosting screen; BaseFragment names no such accessor. */
  protected SelravioActivity getSelravioActivity() {
    // Throws ClassCastException if the host is not a SelravioActivity, and returns null while the
    // fragment is detached.
    return (SelravioActivity) getActivity();
  }
}
