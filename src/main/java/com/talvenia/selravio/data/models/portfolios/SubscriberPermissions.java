/*
 * Gson model of what the logged user may do with an account: a role, two integer limits and flags
 * for creating or approving transfers on web and mobile. Two fields have names that differ from
 * their JSON keys, and the getters and _ID constants follow the keys rather than the field names.
 */
package com.talvenia.selravio.data.models.portfolios;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class contains the attributes retrieved from the backend regarding the relationship between the logged user and the retrieved accounts
 * under a {@link Portfolio}
 */
public class SubscriberPermissions {

    @Expose
    @SerializedName("limit2")
    private int limit2;

    @SerializedName("mobile_can_create_transfers")
    private boolean isTransferEnabled;

    /**
     * Filled from the limit1 key, matching LIMIT1_ID; limit2 is a separate value read from the
     * limit2 key.
     */
    @SerializedName("limit1")
    private int transferLimit;

    @Expose
    @SerializedName("role")
    private String role;

    @Expose
    @SerializedName("web_can_approve_transfers")
    private boolean webCanApproveTransfers;

    @Expose
    @SerializedName("web_can_create_transfers")
    private boolean webCanCreateTransfers;

    public static final String ROLE_ID = "role";

    public static final String LIMIT1_ID = "limit1";

    public static final String MOBILE_CAN_CREATE_TRANSFERS_ID = "mobile_can_create_transfers";

    public static final String WEB_CAN_APPROVE_TRANSFERS_ID = "web_can_approve_transfers";

    public static final String WEB_CAN_CREATE_TRANSFERS_ID = "web_can_create_transfers";

    public int getLimit2() {
        return limit2;
    }

    public boolean getMobileCanCreateTransfers() {
        return isTransferEnabled;
    }

    public String getRole() {
        return role;
    }

    public int getTransferLimit() {
        return transferLimit;
    }

    public boolean getWebCanApproveTransfers() {
        return webCanApproveTransfers;
    }

    public boolean getWebCanCreateTransfers() {
        return webCanCreateTransfers;
    }

    public void setLimit2(int limit2) {
        this.limit2 = limit2;
    }

    public void setMobileCanCreateTransfers(boolean transferEnabled) {
        isTransferEnabled = transferEnabled;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setTransferLimit(int transferLimit) {
        this.transferLimit = transferLimit;
    }

    public void setWebCanApproveTransfers(boolean webCanApproveTransfers) {
        this.webCanApproveTransfers = webCanApproveTransfers;
    }

    public void setWebCanCreateTransfers(boolean webCanCreateTransfers) {
        this.webCanCreateTransfers = webCanCreateTransfers;
    }
}
