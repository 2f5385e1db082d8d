/*
 * Turns a portfolio API response into portfolios with their linked accounts, and can drop one
 * account from the result. fetchPortfolios sends the account id through a LocalRepository. On
 * success, parsePortfolios casts each data item to Portfolio and fills its accounts through
 * matchAccounts, which joins each relationship against the response's included items by id and
 * type. When requested, removeAccount then removes the account whose id matches the controller's
 * token before the list reaches the caller.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.data.models.portfolios.Portfolio;
import com.talvenia.selravio.data.models.portfolios.RetailAccount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PortfolioRepository {

    private final AccountController accountController;
    Repository<Portfolio> requestExecutor;

    public PortfolioRepository() {
        accountController = new AccountController();
        requestExecutor = new LocalRepository<>();
    }

    /**
     * A null data list gives an empty result. Each item must be a Portfolio, or the cast throws.
     */
    public List<Portfolio> parsePortfolios(ApiResponse response) {
        List<Portfolio> portfolios = new ArrayList<>();

        if (response.getData() != null) {
            for (AccountItem portfolio : response.getData()) {
                Portfolio portfolioItem = (Portfolio) portfolio;
                portfolioItem.setAccounts(matchAccounts(portfolioItem, response));
                portfolios.add(portfolioItem);
            }
        }

        return portfolios;
    }

    /**
     * Each relationship takes the first included item with an equal id and resource type. For
     * example, relationships A and B with only A included give [A] and mark the portfolio as not
     * fully matched. The flag is left untouched when any of the checked values is null. The result
     * is sorted by RetailAccount's natural order.
     */
    public List<RetailAccount> matchAccounts(Portfolio portfolio, ApiResponse response) {

        List<RetailAccount> accounts = new ArrayList<>();
        if (response.getIncluded() != null
                && portfolio.getRelationships() != null
                && portfolio.getRelationships().getAccounts() != null
                && portfolio.getRelationships().getAccounts().getData() != null) {
            boolean allMatched = true;
            for (ResourceIdentifier resource : portfolio.getRelationships().getAccounts().getData()) {
                String id = resource.getId(), type = resource.getType();
                boolean isMatched = false;

                // Each included item is cast to RetailAccount, so any other type in the included
                // list throws.
                for (AccountItem detail : response.getIncluded()) {

                    RetailAccount account = (RetailAccount) detail;
                    if (id.equals(account.getId()) && type.equals(account.getResourceType())) {
                        accounts.add(account);
                        isMatched = true;
                        break;
                    }
                }

                // Once one relationship goes unmatched, the flag stays false for the rest of the
                // loop.
                allMatched = (isMatched == false) ? false : allMatched;
            }

            portfolio.setAllRelationshipsMatched(allMatched);
        }

        Collections.sort(accounts);
        return accounts;
    }

    /**
     * Edits the given list in place and returns it. The id comparison ignores case. The inner
     * break ends only the current portfolio's scan, so if several portfolios hold the id, only the
     * last one found loses the account. A portfolio left with no accounts is removed entirely, and
     * null input or no match returns the list unchanged.
     */
    public List<Portfolio> removeAccount(List<Portfolio> portfolios, String accountToken) {
        int index = -1;
        int accountIndex = -1;

        if (portfolios != null) {
            for (int i = 0; i < portfolios.size(); i++) {
                Portfolio portfolio = portfolios.get(i);
                if (portfolio.getAccounts() != null) {
                    for (int j = 0; j < portfolio.getAccounts().size(); j++) {
                        if (portfolios.get(i).getAccounts().get(j).getId().equalsIgnoreCase(accountToken)) {
                            index = i;
                            accountIndex = j;
                            break;
                        }
                    }
                }
            }

            if (index > -1) {
                portfolios.get(index).getAccounts().remove(accountIndex);
                if (portfolios.get(index).getAccounts().isEmpty()) {
                    portfolios.remove(index);
                }
            }
        }

        return portfolios;
    }

    /**
     * accountId is sent as its decimal string. When showTrustAccount is false, the account
     * matching the controller's token is removed after parsing, so the callback never receives it.
     */
    public void fetchPortfolios(final boolean showTrustAccount, int accountId, ApiCallbacks.ResultCallback<PortfoliosData> callback) {
        List<Object> content = new ArrayList<>();
        content.add(String.valueOf(accountId));

        final ApiCallbacks.ResultCallback<PortfoliosData> tmpCallback = callback;
        requestExecutor.fetchWithTask(new PortfoliosCommand(), content, null, new ApiCallbacks.ResultCallback<PortfolioResult>() {
            @Override
            public void onRetrievedObject(PortfolioResult result) {
                List<Portfolio> list = parsePortfolios(result.getPortfolio());
                if (!showTrustAccount)
                    list = removeAccount(list, accountController.getToken());

                PortfoliosData data = new PortfoliosData();
                data.setPortfolios(list);
                data.setActive(result.getActive());

                tmpCallback.onRetrievedObject(data);
            }

            @Override
            public void onError(SelravioException error) {
                tmpCallback.onError(error);
            }
        });
    }
}
