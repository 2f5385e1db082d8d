/*
 * Keeps the set of call classes listed one class name per line in a bundled asset file, and
 * answers whether a given OfflineMode subclass is among them. The single instance is created when
 * the class is loaded and reads the file once in its constructor. OfflineMode.resolveEnvironment
 * asks isKnownClass to choose its environment string. While isEnabled is false, nothing is read
 * and every lookup answers false.
 */
package unnamed;

import android.util.Log;

import com.talvenia.selravio.application.MyApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

import app.strings.NativeBridge;

public class ApiClassRegistry {
    private static final ApiClassRegistry INSTANCE = new ApiClassRegistry();
    private HashSet<Class<? extends OfflineMode>> knownClasses;

    private ApiClassRegistry() {
        loadClasses();
    }

    public static ApiClassRegistry getInstance() {
        return INSTANCE;
    }

    private void loadClasses() {
        this.knownClasses = new HashSet<>(readClassList());
    }

    /**
     * Checks isEnabled again on each call, not only when loading.
     */
    public boolean isKnownClass(Class<? extends OfflineMode> offlineModeClass) {
        return isEnabled() && this.knownClasses.contains(offlineModeClass);
    }

    // Loads the call classes listed in the bundled asset file
    @SuppressWarnings("unchecked")
    public Set<Class<? extends OfflineMode>> readClassList() {
        // Returns an empty set when disabled or when the asset stream is null.
        HashSet<Class<? extends OfflineMode>> output = new HashSet<>();
        BufferedReader reader = null;
        if (isEnabled()) {
            try {
                InputStream is = openAssetStream();
                if (is != null) {
                    reader = new BufferedReader(new InputStreamReader(is));
                    while (true) {
                        String str = reader.readLine();
                        if (str == null) {
                            break;
                        } else if (!str.startsWith(NativeBridge.getString(16135)) && !str.startsWith(NativeBridge.getString(16136))) {
                            // The cast is unchecked: a listed class that is not an OfflineMode
                            // subclass is still added, but it can never match isKnownClass, whose
                            // parameter must be an OfflineMode class.
                            output.add((Class<? extends OfflineMode>) Class.forName(str));
                        }
                    }
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            } catch (IOException e3) {
                Log.i(NativeBridge.getString(16137), NativeBridge.getString(16138) + e3.toString());
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e22) {
                        e22.printStackTrace();
                    }
                }
            } catch (ClassNotFoundException e4) {
                // One unresolvable name, or an IOException above, ends the read. Classes added
                // before it stay in the set, later lines are not read, and only a log entry
                // records it.
                Log.e(NativeBridge.getString(16139), NativeBridge.getString(16140) + e4.toString());
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e222) {
                        e222.printStackTrace();
                    }
                }
            } catch (Throwable th) {
                // Any other throwable closes the reader and propagates; from the constructor, this
                // makes the class's static initialisation fail.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e2222) {
                        e2222.printStackTrace();
                    }
                }
                throw th;
            }
        }
        return output;
    }

    public InputStream openAssetStream() throws IOException {
        return MyApplication.getAppContext().getAssets().open(NativeBridge.getString(16141));
    }

    /**
     * Enabled when the first NativeBridge string starts with the second.
     */
    public boolean isEnabled() {
        return NativeBridge.getString(16142).startsWith(NativeBridge.getString(16143));
    }
}
