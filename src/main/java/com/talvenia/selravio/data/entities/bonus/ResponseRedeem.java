/*
 * Plain holder for a redeem response: an availability string, two ids and a list of granted
 * rewards, all in package-private fields with getters and setters. getCustomerStatus derives a
 * customer kind from availability. It does not cache the result, so it reflects the current field
 * value on each call.
 */
package com.talvenia.selravio.data.entities.bonus;

import java.util.List;

public class ResponseRedeem {

    public enum CustomerStatus {
        PREPAID_CUSTOMER, POSTPAID_CUSTOMER;
    }

    /**
     * Raw availability value; only "instant" and "delayed" map to a CustomerStatus.
     */
    String availability;
    String id;
    List<Reward> rewards;
    String uuid;

    public String getAvailability() {
        return availability;
    }

    /**
     * Maps "instant" to POSTPAID_CUSTOMER and "delayed" to PREPAID_CUSTOMER. A null or any other
     * value, for example "Instant", falls through and returns null, so callers must null-check.
     */
    public CustomerStatus getCustomerStatus() {
        if (availability != null) {
            switch (availability) {
                case "instant":
                    return CustomerStatus.POSTPAID_CUSTOMER;
                case "delayed":
                    return CustomerStatus.PREPAID_CUSTOMER;
            }
        }
        return null;
    }

    public String getId() {
        return id;
    }

    public List<Reward> getRewards() {
        return rewards;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAvailability(String availability) {
        this.availability = availability;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRewards(List<Reward> rewards) {
        this.rewards = rewards;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public class Reward {

        int amount;
        String granted_at;
        String id;
        String name;
        String reward_type;
        String state;
        String unit;

        public int getAmount() {
            return amount;
        }

        public String getGranted_at() {
            return granted_at;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getReward_type() {
            return reward_type;
        }

        public String getState() {
            return state;
        }

        public String getUnit() {
            return unit;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setGranted_at(String granted_at) {
            this.granted_at = granted_at;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReward_type(String reward_type) {
            this.reward_type = reward_type;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
