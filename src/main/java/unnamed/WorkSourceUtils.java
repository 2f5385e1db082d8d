/*
 * Builds and inspects WorkSource objects through reflection. Method handles on WorkSource, and one
 * on a class loaded by name, are looked up once during class initialization; each is left null
 * when its lookup throws or its version check fails. getWorkSourceForPackage turns a package name
 * into a WorkSource holding that package's uid, and getWorkSourceNames reads names back by index.
 * hasRequiredPermission checks one permission for this app's own package, and the reflective calls
 * check their handle for null and log failures instead of throwing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.WorkSource;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.strings.NativeBridge;

public class WorkSourceUtils {
    private static final int myUid = android.os.Process.myUid();
    /**
     * Fields are initialized in declaration order when the class loads, and each finder stands
     * alone, so their order among themselves does not matter.
     */
    private static final Method addMethod = findAddMethod();
    private static final Method addWithNameMethod = findAddWithNameMethod();
    private static final Method sizeMethod = findSizeMethod();
    private static final Method intArgumentMethod = findIntArgumentMethod();
    private static final Method getNameMethod = findGetNameMethod();
    private static final Method noArgumentMethod = findNoArgumentMethod();
    private static final Method privateApiMethod = findPrivateApiMethod();

    /**
     * If neither add handle exists, the WorkSource comes back empty.
     */
    private static WorkSource createWorkSource(int uid, String packageName) {
        WorkSource workSource = new WorkSource();
        addToWorkSource(workSource, uid, packageName);
        return workSource;
    }

    /**
     * Returns null for a null context, PackageManager or package name, for an unknown package and
     * for a null ApplicationInfo. Otherwise it returns a WorkSource carrying the package's uid.
     */
    public static WorkSource getWorkSourceForPackage(Context context, String packageName) {

        WorkSource workSource = null;
        if (context == null || context.getPackageManager() == null || packageName == null) {
            // No context, PackageManager or package name.
        } else {
            PackageHelper packageHelper = PackageHelperHolder.getHelper(context);
            ApplicationInfo applicationInfo = null;
            try {
                applicationInfo = packageHelper.getApplicationInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                String codedNameFirst = NativeBridge.getString(4483);
                String codedName = NativeBridge.getString(4484);
                Log.e(codedNameFirst, codedName + String.valueOf(packageName));
                return null;
            }
            if (applicationInfo == null) {
                String codedNameFirst = NativeBridge.getString(4481);
                String codedName = NativeBridge.getString(4482);
                Log.e(codedNameFirst, codedName + String.valueOf(packageName));
            } else {
                workSource = createWorkSource(applicationInfo.uid, packageName);
            }
        }
        return workSource;
    }

    /**
     * Calls the int-indexed name handle. A missing handle, an invocation error or a non-String
     * result all give null, and the last two are reported through Log.wtf.
     */
    private static String getWorkSourceName(WorkSource workSource, int i) {
        String name = null;
        if (getNameMethod != null) {
            try {
                Method method = getNameMethod;
                Object[] args = new Object[1];
                args[0] = Integer.valueOf(i);
                name = (String) method.invoke(workSource, args);
            } catch (Exception e) {
                Log.wtf(NativeBridge.getString(4485), NativeBridge.getString(4486), e);
            }
        }
        return name;
    }

    /**
     * Looked up on every SDK level; any exception leaves the handle null, with no log line.
     */
    private static Method findAddMethod() {
        Method method = null;
        try {
            method = WorkSource.class.getMethod(NativeBridge.getString(4487), new Class[]{Integer.TYPE});
        } catch (Exception e) {
        }
        return method;
    }

    /**
     * A null WorkSource or a size of 0 gives the immutable empty list. Otherwise indices 0 to size
     * - 1 are read and null or blank names are dropped; for example, the names x, null and three
     * spaces give [x].
     */
    public static List<String> getWorkSourceNames(WorkSource workSource) {
        int workSourceSize;
        List<String> names;
        if (workSource == null) {
            workSourceSize = 0;
        } else {
            workSourceSize = getWorkSourceSize(workSource);
        }
        if (workSourceSize == 0) {
            names = Collections.emptyList();
        } else {
            ArrayList<String> arrayList = new ArrayList<>();
            for (int i = 0; i < workSourceSize; i++) {
                String name = getWorkSourceName(workSource, i);
                if (!StringUtils.isEmptyOrBlank(name)) {
                    arrayList.add(name);
                }
            }
            names = arrayList;
        }
        return names;
    }

    private static void addToWorkSource(WorkSource workSource, int uid, String packageName) {
        // The two-argument (uid, name) form is preferred and the uid-only form is the fallback; a
        // failing call is logged through Log.wtf.
        if (addWithNameMethod != null) {
            // A null package name is replaced by a fixed string before the call.
            if (packageName == null) {
                packageName = NativeBridge.getString(4488);
            }
            try {
                Method method = addWithNameMethod;
                Object[] args = new Object[2];
                args[0] = Integer.valueOf(uid);
                args[1] = packageName;
                method.invoke(workSource, args);
            } catch (Exception e) {
                Log.wtf(NativeBridge.getString(4489),
                        NativeBridge.getString(4490), e);
            }
        } else if (addMethod != null) {
            try {
                Method method = addMethod;
                Object[] args = new Object[1];
                args[0] = Integer.valueOf(uid);
                method.invoke(workSource, args);
            } catch (Exception e) {
                Log.wtf(NativeBridge.getString(4491), NativeBridge.getString(4492), e);
            }
        }
    }

    /**
     * Checks the permission held by this app's own package through PackageManager, not that of the
     * IPC caller. A null context or PackageManager gives false.
     */
    public static boolean hasRequiredPermission(Context context) {
        return context != null && context.getPackageManager() != null
                && PackageHelperHolder.getHelper(context).checkPackagePermission(NativeBridge.getString(4493), context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns 0 when the handle is missing or the call fails, including a null result that fails
     * to unbox; getWorkSourceNames then treats the WorkSource as empty.
     */
    private static int getWorkSourceSize(WorkSource workSource) {
        int intValue = 0;
        if (sizeMethod != null) {
            try {
                intValue = ((Integer) sizeMethod.invoke(workSource, new Object[0])).intValue();
            } catch (Exception e) {
                Log.wtf(NativeBridge.getString(4494), NativeBridge.getString(4495), e);
            }
        }
        return intValue;
    }

    private static Method findAddWithNameMethod() {
        Method method = null;
        // Looked up only when isAtLeastLollipopMr1 passes. Otherwise, or on any lookup error, the
        // handle stays null and addToWorkSource falls back to the uid-only form.
        if (SdkVersions.isAtLeastLollipopMr1()) {
            try {
                method = WorkSource.class.getMethod(NativeBridge.getString(4496), new Class[]{Integer.TYPE, String.class});
            } catch (Exception e) {
            }
        }
        return method;
    }

    private static Method findSizeMethod() {
        Method method = null;
        try {
            method = WorkSource.class.getMethod(NativeBridge.getString(4497), new Class[0]);
        } catch (Exception e) {
        }
        return method;
    }

    private static Method findIntArgumentMethod() {
        Method method = null;
        try {
            method = WorkSource.class.getMethod(NativeBridge.getString(4498), new Class[]{Integer.TYPE});
        } catch (Exception e) {
        }
        return method;
    }

    private static Method findGetNameMethod() {
        Method method = null;
        // Looked up only when isAtLeastLollipopMr1 passes; without this handle, getWorkSourceName
        // always returns null.
        if (SdkVersions.isAtLeastLollipopMr1()) {
            try {
                method = WorkSource.class.getMethod(NativeBridge.getString(4499), new Class[]{Integer.TYPE});
            } catch (Exception e) {
            }
        }
        return method;
    }

    private static final Method findNoArgumentMethod() {
        Method method = null;
        if (SdkVersions.isAtLeastNougat()) {
            try {
                method = WorkSource.class.getMethod(NativeBridge.getString(4500), new Class[0]);
            } catch (Exception e) {
                // Unlike the earlier finders, this one logs a failed lookup as a warning.
                Log.w(NativeBridge.getString(4501), NativeBridge.getString(4502), e);
            }
        }
        return method;
    }

    @SuppressLint({"PrivateApi"})
    private static final Method findPrivateApiMethod() {
        Method method = null;
        if (SdkVersions.isAtLeastNougat()) {
            try {
                // Loads the class named by the first string and looks up a public method on it
                // that takes an int and a String.
                method = Class.forName(NativeBridge.getString(4503)).getMethod(NativeBridge.getString(4504), new Class[]{Integer.TYPE, String.class});
            } catch (Exception e) {
                Log.w(NativeBridge.getString(4505), NativeBridge.getString(4506), e);
            }
        }
        return method;
    }
}
