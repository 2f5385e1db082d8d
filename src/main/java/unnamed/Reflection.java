/*
 * Wraps Java reflection so callers can look up classes, create instances and call public methods
 * by name. The lookup helpers and the getters built on them swallow failures and return null,
 * while invokeMethod, invokeMethodOn and invokeStatic let exceptions reach the caller. Several
 * getters read values through a package-info object from a static method whose class and method
 * names come from NativeBridge. collectProviderData gathers key/value entries from provider
 * plugins instantiated by class name.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.strings.NativeBridge;

public class Reflection {

    /**
     * Returns null instead of throwing when the class cannot be found or loaded.
     */
    public static Class forName(String name)
    {
        Class clazz = null;

        try
        {
            clazz = Class.forName(name);
        }
        catch (Throwable ignore)
        {
        }

        return clazz;
    }

    /**
     * Needs a public no-argument constructor; any failure, including a null class, yields null.
     */
    public static Object newInstance(Class clazz)
    {
        Object instance = null;

        try
        {
            instance = clazz.newInstance();
        }
        catch (Throwable ignore)
        {
        }

        return instance;
    }

    public static Object invokeMethod(Class clazz, String methodName, Object object, Class[] argTypes, Object... args) throws Exception
    {
        // getMethod finds only public methods, inherited ones included. A missing method throws
        // NoSuchMethodException, and an exception inside the call arrives wrapped in
        // InvocationTargetException.
        Method method = clazz.getMethod(methodName, argTypes);
        return method.invoke(object, args);
    }

    public static Object invokeMethodOn(Object obj, String methodName, Class[] argTypes, Object... args) throws Exception
    {
        // Looks the method up on the runtime class of obj, so a null obj throws
        // NullPointerException.
        return invokeMethod(obj.getClass(), methodName, obj, argTypes, args);
    }

    public static Object invokeStatic(String className, String methodName, Class[] argTypes, Object... args) throws Exception
    {
        Class clazz = Class.forName(className);
        // A null receiver makes this a static call; an instance method here would make invoke
        // throw NullPointerException.
        return invokeMethod(clazz, methodName, null, argTypes, args);
    }

    public static String getAppVersion(Context ctx)
    {
        String version = null;

        try
        {
            Object pi = getPackageInfoName(ctx);
            // Null argument types with no arguments select a public method with no parameters; a
            // non-String result or any failure leaves version null.
            version = (String) invokeMethodOn(pi, NativeBridge.getString(676), null);
        }
        catch (Throwable ignore)
        {
        }

        return version;
    }

    public static String[] getStringArrayField()
    {
        String[] str = null;

        try
        {
            // If forName returns null, getField throws NullPointerException, which the catch turns
            // into a null result.
            Class timings = forName(NativeBridge.getString(677));
            Field values = timings.getField(NativeBridge.getString(678));
            Object fieldValue = values.get(null);
            // A value of any other type, or null, leaves the result null.
            if (fieldValue instanceof String[]) str = (String[]) fieldValue;
        }
        catch (Exception ignore)
        {
        }

        return str;
    }

    public static Boolean getFlag(Context ctx)
    {
        Boolean flag = null;

        try
        {
            Object pi = getPackageInfoName(ctx);
            // A null reflected value stays null rather than being inverted.
            Boolean flagPi = (Boolean) invokeMethodOn(pi, NativeBridge.getString(679), null);
            // the reflected value is returned inverted
            flag = flagPi == null ? null : !flagPi;
        }
        catch (Throwable ignore)
        {
        }

        return flag;
    }

    public static Object newInstanceOf(String className)
    {
        Class clazz = forName(className);
        return newInstance(clazz);
    }

    public static String getStringField()
    {
        String str = null;

        try
        {
            Class clazz = forName(NativeBridge.getString(680));
            Field timestampField = clazz.getField(NativeBridge.getString(681));
            Object fieldValue = timestampField.get(null);
            // Only a String value is returned; a missing class, a missing field or a value of
            // another type gives null.
            if (fieldValue instanceof String) str = (String) fieldValue;
        }
        catch (Exception ignore)
        {
        }

        return str;
    }

    public static String getDeviceId(Context ctx)
    {
        String id = null;

        try
        {
            Class[] argTypes = {Context.class};
            // Calls a static method that takes a Context; a non-String result fails the cast and
            // gives null.
            Object o = invokeStatic(NativeBridge.getString(682), NativeBridge.getString(683), argTypes, ctx);
            id = (String) o;
        }
        catch (Throwable ignore)
        {
        }

        return id;
    }

    private static List<ProviderPlugin> loadProviders()
    {
        // Each listed class name is instantiated through its no-argument constructor; names that
        // fail to load or do not implement ProviderPlugin are skipped.
        List<String> clazzNames = Defaults.emptyList;
        List<ProviderPlugin> plugins = new ArrayList<>(clazzNames.size());

        for (String clazzName : clazzNames)
        {
            Object obj = newInstanceOf(clazzName);
            if (obj != null && obj instanceof ProviderPlugin)
            {
                plugins.add((ProviderPlugin) obj);
            }
        }

        return plugins;
    }

    public static String getSessionToken(Context ctx)
    {
        String uuid = null;

        try
        {
            Class[] argTypes = {Context.class};
            Object o = invokeStatic(NativeBridge.getString(684), NativeBridge.getString(685), argTypes, ctx);
            uuid = (String) o;
        }
        catch (Throwable ignore)
        {
        }

        return uuid;
    }

    public static Map<String, String> collectProviderData(Context ctx)
    {
        Map<String, String> map = new HashMap<>();

        List<ProviderPlugin> plugins = loadProviders();
        for (ProviderPlugin plugin : plugins)
        {
            Map.Entry<String, String> entry = plugin.getEntry(ctx);
            if (entry != null)
            {
                // Entries with the same key overwrite each other, so the last plugin in list order
                // wins.
                map.put(entry.getKey(), entry.getValue());
            }
        }

        // An empty map is reported as null, so callers must handle null rather than an empty
        // result.
        return map.size() == 0 ? null : map;
    }

    private static Object getPackageInfoName(Context ctx) throws Exception
    {
        Class[] argTypes = {Context.class};
        // Lets any reflection failure reach its callers, and each of them catches it and returns
        // null.
        return invokeStatic(NativeBridge.getString(686), NativeBridge.getString(687), argTypes, ctx);
    }
}
