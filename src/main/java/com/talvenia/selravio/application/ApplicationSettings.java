/*
 * Persists app settings as strings in SettingsStorage, each keyed by the name of an
 * internalStorage constant, through one lazily created instance. Getters trim what storage
 * returns, and setters write the value unchanged. Only the token goes through a read-write lock
 * and is mirrored in cachedToken. Setting the token also updates the logout flag or clears the
 * stored email.
 */
package com.talvenia.selravio.application;

import android.content.Context;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.LogoutHandler;
import unnamed.SettingsStorage;

/* 
 * Provide persistence for application settings.
 * Do not instantiate this class directly. Use ApplicationSettings.getInstance() */

public class ApplicationSettings {

	/**
	 * The constant names are the storage keys, so renaming a constant loses access to values
	 * already stored under the old name.
	 */
	enum internalStorage {TOKEN, EMAIL, TIMESTAMP, MTAN, DEEP_LINK_ACTION, PUSH_NOTIFICATION, PUSH_OBJECT_ID};

	private static ApplicationSettings __instance = null;
	/*
	 * Cached token
	 */
	private String cachedToken;
	/*
	 * Guards reads and writes of the token
	 */
	private ReadWriteLock lock = new ReentrantReadWriteLock();
	private Lock readLock = lock.readLock();
	private Lock writeLock = lock.writeLock();

	private Context context;

	private ApplicationSettings(Context main) {
		this.context = main;
	}

	/**
	 * The context is used only on the first call. Later calls return the existing instance and
	 * ignore their argument.
	 */
	public static ApplicationSettings getInstance(Context main) {
		if (__instance == null) {
			__instance = new ApplicationSettings(main);
		}
		return __instance;
	}
	
	public static ApplicationSettings getInstance() {
		// Falls back to the application context, which is null until the application's onCreate
		// has run.
		if (__instance == null) __instance = new ApplicationSettings(MyApplication.getAppContext());
		return __instance;
	}

	public String getDeepLinkAction() {
		return SettingsStorage.getValue(internalStorage.DEEP_LINK_ACTION.name(), context).trim();
	}

	public void setDeepLinkAction(String action) {
		SettingsStorage.putValue(internalStorage.DEEP_LINK_ACTION.name(), action, context);
	}

	public String getPushNotification() {
		return SettingsStorage.getValue(internalStorage.PUSH_NOTIFICATION.name(), context).trim();
	}

	public void setPushNotification(String pushMsg) {
		SettingsStorage.putValue(internalStorage.PUSH_NOTIFICATION.name(), pushMsg, context);
	}

	public String getPushObjectId() {
		return SettingsStorage.getValue(internalStorage.PUSH_OBJECT_ID.name(), context).trim();
	}

	public void setPushObjectId(String pushObjectId) {
		SettingsStorage.putValue(internalStorage.PUSH_OBJECT_ID.name(), pushObjectId, context);
	}

	public String getToken() {
		readLock.lock();
		try {
			// Reads the token from storage on every call; cachedToken is only refreshed here,
			// never read as a shortcut.
			cachedToken = SettingsStorage.getValue(internalStorage.TOKEN.name(), context).trim();
		} finally {
			readLock.unlock();
		}
		return cachedToken;
	}

	/**
	 * A non-empty token clears the logging-out flag; an empty token also clears the saved email.
	 * Null throws on isEmpty; the write lock is released all the same.
	 */
	public void setToken(String twoFactToken) {
		writeLock.lock();
		try {
			if (!twoFactToken.isEmpty()) {
				LogoutHandler.setLoggingOut(false);
			} else {
				// Runs while the write lock is held. setEmail takes no lock itself, so this cannot
				// block.
				setEmail(""); // reset email on token reset
			}
			SettingsStorage.putValue(internalStorage.TOKEN.name(), twoFactToken, context);
			cachedToken = twoFactToken;
		} finally {
			writeLock.unlock();
		}
	}

	public String getMtan() {
		return SettingsStorage.getValue(internalStorage.MTAN.name(), context).trim();
	}

	public void setEmail(String email) {
		SettingsStorage.putValue(internalStorage.EMAIL.name(), email, context);
	}

	public void setMtan(String mtan) {
		SettingsStorage.putValue(internalStorage.MTAN.name(), mtan, context);
	}

}
