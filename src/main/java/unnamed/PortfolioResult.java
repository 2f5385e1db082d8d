/*
 * Bean that pairs a portfolio ApiResponse with a boolean active flag; PortfoliosCommand fills both
 * fields and sets active from isValid.
 */
package unnamed;

public class PortfolioResult {

    private ApiResponse portfolio;
    private boolean active;

    public ApiResponse getPortfolio() {
        return portfolio;
    }

    public void setPortfolio(ApiResponse portfolio) {
        this.portfolio = portfolio;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean getActive() {
        return this.active;
    }
}
