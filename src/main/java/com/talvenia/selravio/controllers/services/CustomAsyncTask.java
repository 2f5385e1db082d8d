/*
 * An AsyncTask base with one static stop flag shared by every subclass; setting it also passes the
 * same value to BaseTask.setInitialized, under the class lock.
 */
package com.talvenia.selravio.controllers.services;

import android.os.AsyncTask;

import unnamed.BaseTask;

public abstract class CustomAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    protected static boolean stopAllThreads = false;

    public static boolean isStopAllThreads() {
        return stopAllThreads;
    }

    public static synchronized void setStopAllThreads(boolean value) {
        stopAllThreads = value;
        BaseTask.setInitialized(value);
    }
}
