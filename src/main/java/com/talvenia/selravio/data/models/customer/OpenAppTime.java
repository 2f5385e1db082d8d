/*
 * Records how many times the app was opened for one id and app version, and when the last open
 * happened, as a Realm object. Callers build it with the three-argument constructor, which starts
 * the count at zero, and then call addOpenApp on each open. Every accessor, addOpenApp included,
 * goes through realmGet$/realmSet$, so a proxy subclass sees each change.
 */
package com.talvenia.selravio.data.models.customer;

import java.util.Date;

import unnamed.RealmObject;
import unnamed.OpenAppTimeRealmProxyInterface;
import unnamed.RealmObjectProxy;

public class OpenAppTime extends RealmObject implements OpenAppTimeRealmProxyInterface {
    /**
     * Nothing in this class checks id or versionApp; both are stored as given.
     */
    private int id;
    private Date date;
    private int versionApp;
    private int numOpenApp;

    public OpenAppTime(){
        // a managed proxy subclass binds itself to its Realm here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
    /**
     * Binds the proxy context first, as the no-arg constructor does, then sets each field through
     * realmSet$; numOpenApp is written as 0 explicitly.
     */
    public OpenAppTime(int id, Date date, int versionApp){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$date(date);
        realmSet$versionApp(versionApp);
        realmSet$numOpenApp(0);
    }

    public Date getDate() {
        return realmGet$date();
    }

    public int getId() {
        return realmGet$id();
    }

    public int getNumOpenApp() {
        return realmGet$numOpenApp();
    }

    public int getVersionApp() {
        return realmGet$versionApp();
    }

    @Override
    public Date realmGet$date() {
        return date;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$numOpenApp() {
        return numOpenApp;
    }

    @Override
    public int realmGet$versionApp() {
        return versionApp;
    }

    @Override
    public void realmSet$date(Date date) {
        this.date = date;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$numOpenApp(int numOpenApp) {
        this.numOpenApp = numOpenApp;
    }

    @Override
    public void realmSet$versionApp(int versionApp) {
        this.versionApp = versionApp;
    }

    public void setDate(Date date) {
        realmSet$date(date);
    }

    public void setId(int id) {
        realmSet$id(id);
    }



    /**
     * Reads the count, adds one and writes it back, then sets date to the current time: a count of
     * 2 becomes 3, and date becomes now.
     */
    public void addOpenApp(){
        realmSet$numOpenApp(realmGet$numOpenApp() + 1);
        realmSet$date(new Date());
    }

    public void setVersionApp(int versionApp) {
        realmSet$versionApp(versionApp);
    }

    public void setNumOpenApp(int numOpenApp) {
        realmSet$numOpenApp(numOpenApp);
    }
}
