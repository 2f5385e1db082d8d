/*
 * Keeps one headless support-library fragment per FragmentActivity and relays its lifecycle events
 * to LifecycleCallback objects registered under string keys. getFragment checks a static weak
 * cache, then the support fragment manager by tag, and adds a new fragment only when neither
 * yields a usable one. The state field tracks the latest event. When a callback is added after
 * creation, a runnable posted to the main thread uses that state to catch the callback up.
 * savedBundle holds the bundle from onCreate, and each callback's saved data lives in a sub-bundle
 * under its key.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.ArrayMap;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import app.strings.NativeBridge;

public final class SupportLifecycleFragment extends Fragment implements LifecycleFragment {
    /**
     * Both the activity key and the fragment value are weakly held, so the cache never keeps
     * either alive; a cleared entry falls back to the fragment manager lookup.
     */
    private static WeakHashMap<FragmentActivity, WeakReference<SupportLifecycleFragment>> activityFragments;
    /**
     * Filled by addCallback, which throws on a key that is already registered, so each key holds
     * exactly one callback.
     */
    private Map<String, LifecycleCallback> lifecycleCallbacks;
    /**
     * Kept from onCreate so that a callback registered later can still restore from its own
     * sub-bundle.
     */
    Bundle savedBundle;
    // 0 = not created, 1 = created, 2 = started, 3 = resumed, 4 = stopped, 5 = destroyed
    int state;

    static {
        activityFragments = new WeakHashMap();
    }

    public SupportLifecycleFragment() {
        this.lifecycleCallbacks = ((Map) new ArrayMap());
        this.state = 0;
    }

    /**
     * Reuses the cached fragment while its weak reference is live. Otherwise it looks one up by
     * tag in the support manager and adds a new one when none is found or the found one is being
     * removed. The chosen fragment is then cached for this activity.
     */
    public static SupportLifecycleFragment getFragment(FragmentActivity fragmentActivity) {
        WeakReference<SupportLifecycleFragment> weakReference = activityFragments.get(fragmentActivity);
        if (weakReference != null) {
            SupportLifecycleFragment supportLifecycleFragment = weakReference.get();
            if (supportLifecycleFragment != null) {
                return supportLifecycleFragment;
            }
        }
        SupportLifecycleFragment existingFragment;
        try {
            existingFragment = (SupportLifecycleFragment) fragmentActivity.getSupportFragmentManager().findFragmentByTag(NativeBridge.lookupString(3974));
        } catch (ClassCastException e) {
            // A fragment under the tag that is not a SupportLifecycleFragment is reported as an
            // IllegalStateException wrapping the cast failure.
            throw new IllegalStateException(NativeBridge.lookupString(3976), e);
        }
        // A fragment already being removed will soon detach, so a fresh one replaces it rather
        // than being reused.
        if (existingFragment == null || existingFragment.isRemoving()) {
            existingFragment = new SupportLifecycleFragment();
            // commitAllowingStateLoss allows the add even after the activity has saved its state;
            // the commit is scheduled, so onCreate of the new fragment follows later.
            fragmentActivity.getSupportFragmentManager().beginTransaction().add(existingFragment, NativeBridge.lookupString(3975)).commitAllowingStateLoss();
        }
        activityFragments.put(fragmentActivity, new WeakReference<>(existingFragment));
        return existingFragment;
    }

    @Override
    public Activity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public <T extends LifecycleCallback> T getCallbackOrNull(String key, Class<T> callbackClass) {
        // Class.cast returns null when no callback has this key, and throws ClassCastException
        // when the stored one has another type.
        return callbackClass.cast(this.lifecycleCallbacks.get(key));
    }

    @Override
    public boolean isCreated() {
        // Any state from 1 to 5 counts as created, even after onStop or onDestroy.
        return this.state > 0;
    }

    @Override
    public boolean isStarted() {
        // Only compares the number, so the stopped and destroyed states also report true here.
        return this.state > 1;
    }

    @Override
    public void addCallback(String key, LifecycleCallback lifecycleCallback) {
        if (this.lifecycleCallbacks.containsKey(key)) {
            // The capacity is the key length plus room for the two looked-up message parts; a null
            // key is rendered as the text null by String.valueOf.
            StringBuilder sb = new StringBuilder(String.valueOf(key).length() + 59);
            sb.append(NativeBridge.lookupString(3977)).append(key).append(NativeBridge.lookupString(3978));
            throw new IllegalArgumentException(sb.toString());
        }
        // Stored before the replay is posted, so any later lifecycle events also reach it through
        // the loops below.
        this.lifecycleCallbacks.put(key, lifecycleCallback);
        if (this.state > 0) {
            // the fragment is already created, so replay the missed lifecycle events on the main thread
            new MainThreadHandler(Looper.getMainLooper()).post(new SupportLifecycleCallbackRunnable(this, lifecycleCallback, key));
        }
    }

    @Override
    public void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        super.dump(prefix, fileDescriptor, printWriter, args);
        for (LifecycleCallback lifecycleCallback : this.lifecycleCallbacks.values()) {
            lifecycleCallback.dump(prefix, fileDescriptor, printWriter, args);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every callback receives the result after the fragment's own handling, regardless of
        // state.
        for (LifecycleCallback lifecycleCallback : this.lifecycleCallbacks.values()) {
            lifecycleCallback.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Setting state and savedBundle before the loop means a replay runnable that runs later
        // finds the created state and this bundle.
        this.state = 1;
        this.savedBundle = bundle;
        for (Map.Entry<String, LifecycleCallback> entry : this.lifecycleCallbacks.entrySet()) {
            LifecycleCallback lifecycleCallback = entry.getValue();
            // A callback sees only its own sub-bundle; with no saved state, or nothing saved under
            // its key, it receives null.
            Bundle callbackBundle = bundle != null ? bundle.getBundle(entry.getKey()) : null;
            lifecycleCallback.onCreate(callbackBundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because state becomes 5, a callback added after this point is replayed all the way to
        // onDestroy.
        this.state = 5;
        for (LifecycleCallback lifecycleCallback : this.lifecycleCallbacks.values()) {
            lifecycleCallback.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.state = 3;
        for (LifecycleCallback lifecycleCallback : this.lifecycleCallbacks.values()) {
            lifecycleCallback.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Each callback fills a new empty Bundle of its own, which is filed under its key; for
        // example, key k is read back as bundle.getBundle(k) in onCreate.
        if (bundle != null) {
            for (Map.Entry<String, LifecycleCallback> entry : this.lifecycleCallbacks.entrySet()) {
                Bundle callbackBundle = new Bundle();
                entry.getValue().onSaveInstanceState(callbackBundle);
                bundle.putBundle(entry.getKey(), callbackBundle);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        this.state = 2;
        for (LifecycleCallback lifecycleCallback : this.lifecycleCallbacks.values()) {
            lifecycleCallback.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        this.state = 4;
        for (LifecycleCallback lifecycleCallback : this.lifecycleCallbacks.values()) {
            lifecycleCallback.onStop();
        }
    }
}
