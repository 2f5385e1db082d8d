/*
 * Looks up a resource type string in a fixed table of model classes and lets Gson deserialize the
 * JSON element into that class, returning it as an AccountItem. The table is filled once in the
 * constructor. Three keys (accounts, retail_accounts and accounts_overview-banking_accounts) all
 * resolve to RetailAccount. A null argument or an unregistered type yields null rather than an
 * exception.
 */
package com.talvenia.selravio.data.entities;

import com.talvenia.selravio.data.models.beneficiary.AddressBookBeneficiary;
import com.talvenia.selravio.data.models.bonus.BonusReward;
import com.talvenia.selravio.data.models.bonus.BonusRewardRedemption;
import com.talvenia.selravio.data.models.portfolios.Portfolio;
import com.talvenia.selravio.data.models.portfolios.RetailAccount;
import com.talvenia.selravio.data.models.transfer.IbanCheck;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import unnamed.AccountItem;
import unnamed.ResourceFactory;

/**
 * Factory to deserialize more easily the resource objects.
 */
public class SelravioJsonApiResourceFactory implements ResourceFactory {

    public static final String PORTFOLIOS = "portfolios";
    public static final String ACCOUNTS = "accounts";
    public static final String RETAIL_ACCOUNTS = "retail_accounts";
    public static final String ACCOUNTS_OVERVIEW_BANKING_ACCOUNTS = "accounts_overview-banking_accounts";
    public static final String BANK_CHECKS = "bank_checks";
    public static final String BENEFICIARIES = "beneficiaries";
    public static final String REWARD_REDEMPTION = "reward_redemption";
    public static final String REWARD = "reward";

    private final Gson gson = new Gson();

    /**
     * Type key to target class; every mapped class must be an AccountItem, or the cast in
     * makeResource throws ClassCastException.
     */
    private Map<String, Class> map;

    public SelravioJsonApiResourceFactory() {
        map = new HashMap<>();
        map.put(PORTFOLIOS, Portfolio.class);
        map.put(ACCOUNTS, RetailAccount.class);
        map.put(RETAIL_ACCOUNTS, RetailAccount.class);
        map.put(ACCOUNTS_OVERVIEW_BANKING_ACCOUNTS, RetailAccount.class);
        map.put(BANK_CHECKS, IbanCheck.class);
        map.put(BENEFICIARIES, AddressBookBeneficiary.class);
        map.put(REWARD_REDEMPTION, BonusRewardRedemption.class);
        map.put(REWARD, BonusReward.class);
    }

    @Override
    public AccountItem makeResource(String type, JsonElement jsonObject) {
        if (type != null && jsonObject != null) {
            Class clazz = map.get(type);
            if (clazz == null) {
                // An unknown type gives the same null as a null argument, so callers cannot tell
                // the two cases apart.
                return null;
            }
            // For example, type "bank_checks" selects IbanCheck, so the element is parsed into an
            // IbanCheck and returned through the AccountItem cast.
            Object instance = gson.fromJson(jsonObject, clazz);
            return (AccountItem) instance;
        }

        return null;
    }
}
