/*
 * Records a REST request, its id, endpoint, method and parameters, together with the time its
 * response was last fetched from the API, stored as a RealmObject. As in the other Realm models,
 * public accessors delegate to realmGet$ and realmSet$ methods so that a RealmObjectProxy subclass
 * can substitute its own storage. The constructor initializes the proxy when the instance is one.
 */
package com.talvenia.selravio.data.models.network;

import unnamed.CachedRequestRealmInterface;
import unnamed.RealmObject;
import unnamed.RealmObjectProxy;

/**
 * This class is used to represent a REST request
 */
public class NetworkCacheEntity extends RealmObject implements CachedRequestRealmInterface {


    private String id;

    private String endpoint;

    private String method;

    /**
     * Parameters are kept as one String, so any request data must be flattened into text before it
     * is stored here.
     */
    private String parameters;

    /**
     * A long with no unit fixed by this class; whatever writes it and whatever compares against it
     * must use the same clock and unit.
     */
    private long timestampLastRetrievedFromAPI;


    public NetworkCacheEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).initializeProxy();
        }
    }

    public String getEndpoint() {
        return realmGet$endpoint();
    }

    public String getId() {
        return realmGet$id();
    }

    public String getMethod() {
        return realmGet$method();
    }

    public String getParameters() {
        return realmGet$parameters();
    }

    public long getTimestampLastRetrievedFromAPI() {
        return realmGet$timestampLastRetrievedFromAPI();
    }

    @Override
    public String realmGet$endpoint() {
        return endpoint;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$method() {
        return method;
    }

    @Override
    public String realmGet$parameters() {
        return parameters;
    }

    @Override
    public long realmGet$timestampLastRetrievedFromAPI() {
        return timestampLastRetrievedFromAPI;
    }

    @Override
    public void realmSet$endpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$method(String method) {
        this.method = method;
    }

    @Override
    public void realmSet$parameters(String parameters) {
        this.parameters = parameters;
    }

    @Override
    public void realmSet$timestampLastRetrievedFromAPI(long timestampLastRetrievedFromAPI) {
        this.timestampLastRetrievedFromAPI = timestampLastRetrievedFromAPI;
    }

    public void setEndpoint(String endpoint) {
        realmSet$endpoint(endpoint);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setMethod(String method) {
        realmSet$method(method);
    }

    public void setParameters(String parameters) {
        realmSet$parameters(parameters);
    }

    public void setTimestampLastRetrievedFromAPI(long timestampLastRetrievedFromAPI) {
        realmSet$timestampLastRetrievedFromAPI(timestampLastRetrievedFromAPI);
    }

    /**
     * The method field is a plain String, so nothing here ties the stored value to these
     * constants.
     */
    public enum METHOD {
        GET, POST, PUT, DELETE, TAB
    }
}
