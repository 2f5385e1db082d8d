package unnamed;

import com.talvenia.selravio.data.models.portfolios.Portfolio;

import java.util.List;

/**
 * Portfolio list, loading flag and whether the portfolios are active. They stay null and false until set.
 */
public class PortfoliosData {
    private List<Portfolio> portfolios;
    private boolean loading;
    private boolean active;

    public List<Portfolio> getPortfolios() {
        return portfolios;
    }

    public void setPortfolios(List<Portfolio> portfolios) {
        this.portfolios = portfolios;
    }

    public void setLoading(boolean visibility) {
        this.loading = visibility;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
