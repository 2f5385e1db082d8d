package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for the response's meta block: pagination, and the portfolio's balance (available and required).
 */
public class Meta {

    @SerializedName("pagination")
    @Expose
    private Pagination pagination;

    public Pagination getPagination() {
        return pagination;
    }

    @SerializedName("balance")
    @Expose
    private Balance balance;

    public Balance getBalance() {
        return balance;
    }

    /** The balance block; integer amounts as in PortfolioAccountAttributes, null when the answer leaves one out. */
    public static class Balance {

        @SerializedName("available")
        @Expose
        private Integer available;

        @SerializedName("required")
        @Expose
        private Integer required;

        public Integer getAvailable() {
            return available;
        }

        public Integer getRequired() {
            return required;
        }
    }

}
