package com.talvenia.selravio.application;

import android.app.Application;
import android.content.Context;

import org.robolectric.util.ReflectionHelpers;

/**
 * The application the Robolectric tests run on in place of MyApplication, whose onCreate stops at
 * BaseRestClient's KeyStore.getInstance(hidden type) with the string stand-in. On a device that
 * onCreate has set MyApplication's context before Android makes any manifest receiver; Robolectric
 * makes them all (the widget providers among them, whose updaters read that context) as soon as
 * the application is attached, before its onCreate. So the context is set here, to this
 * application (what onCreate's getApplicationContext() gives), and nothing else of the start runs.
 */
public class AppContextApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        // super first, so the application has its base context before the static field points at
        // it.
        super.attachBaseContext(base);
        // Set by field name through reflection. Renaming MyApplication's appContext breaks every
        // test on this application.
        ReflectionHelpers.setStaticField(MyApplication.class, "appContext", this);
    }
}
