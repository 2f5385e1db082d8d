/*
 * Cache entity for one store logo: a name key and the PNG bytes that the controller's logo
 * repository stores and finds by name. The public getters and setters go through the realmGet$ and
 * realmSet$ accessors, so a subclass can replace the plain fields with its own storage.
 */
package com.talvenia.selravio.fidorcash.models;

import unnamed.EntityProxy;
import unnamed.RealmEntity;
import unnamed.StoreLogoRealmInterface;

public class StoreLogo extends RealmEntity implements StoreLogoRealmInterface {

	String name;
	byte[] bytes;

	public StoreLogo() {
		// managed proxies get their context injected on construction
		if (this instanceof EntityProxy) {
			((EntityProxy) this).injectContext();
		}
	}

	public byte[] getBytes() {
		return realmGet$bytes();
	}

	public String getName() {
		return realmGet$name();
	}

	@Override
	public byte[] realmGet$bytes() {
		return bytes;
	}

	@Override
	public String realmGet$name() {
		return name;
	}

	@Override
	public void realmSet$bytes(byte[] bytes) {
		this.bytes = bytes;
	}

	@Override
	public void realmSet$name(String name) {
		this.name = name;
	}

	public void setBytes(byte[] bytes) {
		realmSet$bytes(bytes);
	}

	public void setName(String name) {
		realmSet$name(name);
	}
}
