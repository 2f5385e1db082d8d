/*
 * Resolves the current account and decides whether its role permits an action. getAccount queries
 * a cached repository, using a NamedValue that pairs "id" with the session's stored token when
 * there is one, or a blank Account template otherwise. It never returns null, and authorize and
 * hasAccount build on it. The static current-account id is kept apart from that lookup.
 */
package com.talvenia.selravio.controllers;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.models.customer.Account;

import java.util.HashMap;
import java.util.Map;

import unnamed.AccountFetch;
import unnamed.CachedRepository;
import unnamed.NamedValue;
import unnamed.Observable;
import unnamed.Repository;
import unnamed.SessionController;
import unnamed.ApiCallbacks;
import unnamed.WrappedObject;

public class AccountController{



	SessionController session;
	private Repository<Account> accountRepository;
    /**
     * Static, so one value is shared by every AccountController; it starts empty, and neither
     * getAccount nor authorize reads it.
     */
    private static String currentAccountId = "";

    public static void setCurrentAccountId(String currentAccountIdParam) {
        currentAccountId  = currentAccountIdParam;
    }

    public static String getCurrentAccountId() {
        return currentAccountId;
    }

    public enum Action{
		DO_PAYMENTS,
		SEE_SCHEDULED_TRANSFERS,
		REJECT_SCHEDULED_TRANSFERS
	}

	public enum Authorization{
		AUTHORIZED(0),
		INSUFFICIENT_FUNDS(R.string.account_insufficient_funds),
		NOT_AUTHORIZED_DO_PAYMENTS(R.string.account_not_authorized_payments),
		NOT_AUTHORIZED_SEE_SCHEDULED_TRANSFERS(R.string.account_not_authorized_see_scheduled),
		NOT_AUTHORIZED_REJECT_SCHEDULED_TRANSFERS(R.string.account_not_authorized_reject_scheduled);
		public int stringResource;

		/**
		 * Reverse lookup from string resource id to constant, filled once when the enum class
		 * initializes; AUTHORIZED is stored under 0.
		 */
		private static Map<Integer, Authorization> map = new HashMap<Integer, Authorization>();

		 static {
		        for (Authorization authorization : Authorization.values()) {
		            map.put(authorization.stringResource, authorization);
		        }
		    }

		Authorization(int stringResourceValue){
            this.stringResource = stringResourceValue;
        }

		 /**
		  * Overloads the built-in valueOf(String); an id with no matching constant returns null
		  * instead of throwing.
		  */
		 public static Authorization valueOf(int stringResource) {
		        return map.get(stringResource);
    }
    }
		
	public AccountController() {
		initialize();
	}
	
	private void initialize(){
		// Each controller builds its own repository and session controller here.
		this.accountRepository = new CachedRepository<Account>();
		session = new SessionController();
	}
	


	/**
	 * Roles are compared case-insensitively. read is refused all three actions, write is refused
	 * payments and rejecting scheduled transfers, and any other role, including null, is
	 * AUTHORIZED. For example, "Write" with SEE_SCHEDULED_TRANSFERS returns AUTHORIZED, while
	 * "READ" with it returns NOT_AUTHORIZED_SEE_SCHEDULED_TRANSFERS.
	 */
	public Authorization authorize(Action action) {
        Account account = getAccount();

        if (action == Action.DO_PAYMENTS) {

            if ("read".equalsIgnoreCase(account.getRole()) || "write".equalsIgnoreCase(account.getRole())) {
                return Authorization.NOT_AUTHORIZED_DO_PAYMENTS;
            }
        } else if (action == Action.SEE_SCHEDULED_TRANSFERS) {

            if ("read".equalsIgnoreCase(account.getRole())) {
                return Authorization.NOT_AUTHORIZED_SEE_SCHEDULED_TRANSFERS;
            }
        } else if (action == Action.REJECT_SCHEDULED_TRANSFERS) {

            if ("read".equalsIgnoreCase(account.getRole()) || "write".equalsIgnoreCase(account.getRole())) {
                return Authorization.NOT_AUTHORIZED_REJECT_SCHEDULED_TRANSFERS;
            }
        }

        return Authorization.AUTHORIZED;
    }
	
	public String getToken(){
		String token = "";
		// The empty default is overwritten, so the result can be null when the session stores
		// none, a case getAccount checks.
		token = session.getStoredToken();
		return token;
	}
	
	public void setToken(String accessToken){
		this.session.setSessionId(accessToken);
	}
	
	public void fetchAccounts(ApiCallbacks.ResultCallback<Account> retrievedCallback){
		// The two nulls fill the repository's middle parameters, and the fetched accounts reach
		// retrievedCallback instead of being returned.
		accountRepository.fetchWithTask(new AccountFetch(), null, null,retrievedCallback);
	}
	
	public Account getAccount(){
		Account account = new Account();
		
		// getToken is called up to three times here, and each call goes back to the session.
		if(getToken() != null && getToken().length()>0){
			account = this.accountRepository.loadOne(new NamedValue<Account>(new Account(),"id",getToken()));
		}else{
			account = this.accountRepository.loadOne(new WrappedObject<Account>(new Account()));
		}

		// A missing record becomes a blank Account, so callers never get null.
		if(account == null){			
			account = new Account();
		}
		
		return account;
		
	}
	
	public boolean hasAccount(){
		// A blank fallback Account counts as no account only while a newly constructed Account's
		// id is null.
		if(getAccount().getId()==null){
			return false;
		}else{
			return true;
		}
	}
	
	public Observable<Account> getAccountsCollection(){
		// Unchecked cast: if queryList returns anything other than an Observable, a
		// ClassCastException is thrown here at runtime.
		return (Observable<Account>) this.accountRepository.queryList(new WrappedObject<Account>(new Account()));
	}
	

}
