/*
 * Converts between plain Java objects and the Value tree type. fromObject maps strings, lists,
 * maps, numbers and booleans to typed Value nodes, recursing into collections. unwrap turns a
 * Value back into a String, List, Map, long or boolean, or into null when any part fails. The
 * shared emptyString and errorValue instances act as markers: errorValue wraps emptyString, and
 * both functions compare against them by reference. The static block must therefore assign
 * emptyString before creating errorValue.
 */
package unnamed;

import com.google.android.gms.tagmanager.zzgi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import strings.StringTable;

public final class ValueUtil
{
    /**
     * unwrap returns this null for a null Value.
     */
    private static final Object nullValue = null;
    private static Long zeroLong;
    private static Double zeroDouble;
    private static zzgi zeroNumber;
    private static String emptyString;
    private static Boolean falseValue;
    private static List<Object> emptyList;
    private static Map<Object, Object> emptyMap;
    private static Value errorValue;
    
    /**
     * Returns the shared marker that fromObject yields for unsupported input and compares against
     * by reference during its recursion.
     */
    public static Value errorValue() {
        return ValueUtil.errorValue;
    }
    
    public static Value fromObject(final Object o) {
        // Allocated before the Value check, but an input that is already a Value is returned as it
        // is rather than copied.
        final Value value = new Value();
        if (o instanceof Value) {
            return (Value)o;
        }
        boolean hasComplex = false;
        // Branch order matters here. Double, Float and any zzgi whose isDouble holds are tested
        // before the integer types, so such a zzgi becomes a type 1 string rather than a type 6
        // long.
        if (o instanceof String) {
            value.type = 1;
            value.stringValue = (String)o;
        }
        else if (o instanceof List) {
            value.type = 2;
            final List list = (List)o;
            final ArrayList list2 = new ArrayList(list.size());
            final Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                final Value value2 = fromObject(iterator.next());
                // Any element that fails aborts the whole list, which returns errorValue instead
                // of a partial list.
                if (value2 == ValueUtil.errorValue) {
                    return ValueUtil.errorValue;
                }
                // hasComplex is the OR of the children's flags, and leaf values get false.
                hasComplex = (hasComplex || value2.hasComplex);
                list2.add(value2);
            }
            value.listValue = (Value[])list2.toArray(new Value[0]);
        }
        else if (o instanceof Map) {
            value.type = 3;
            final Set set = ((Map)o).entrySet();
            final ArrayList list3 = new ArrayList(set.size());
            final ArrayList list4 = new ArrayList(set.size());
            final Iterator iterator2 = set.iterator();
            while (iterator2.hasNext()) {
                final Map.Entry entry = (Map.Entry)iterator2.next();
                final Value value3 = fromObject(entry.getKey());
                final Value value4 = fromObject(entry.getValue());
                // A failed key or value aborts the whole map; keys and values are stored in
                // parallel arrays at the same index.
                if (value3 == ValueUtil.errorValue || value4 == ValueUtil.errorValue) {
                    return ValueUtil.errorValue;
                }
                hasComplex = (hasComplex || value3.hasComplex || value4.hasComplex);
                list3.add(value3);
                list4.add(value4);
            }
            value.mapKeys = (Value[])list3.toArray(new Value[0]);
            value.mapValues = (Value[])list4.toArray(new Value[0]);
        }
        else if (isDoubleLike(o)) {
            // Floating values are stored as their toString text, so 2.5 becomes the type 1 string
            // "2.5".
            value.type = 1;
            value.stringValue = o.toString();
        }
        else if (isIntegerLike(o)) {
            // Byte, Short, Integer and Long become type 6 longs, so Integer 7 becomes 7L.
            value.type = 6;
            value.longValue = toLong(o);
        }
        else {
            // Anything else, including null, is logged with its class name (or a table string for
            // null) and turned into errorValue.
            if (!(o instanceof Boolean)) {
                final String prefix = StringTable.get(2445);
                final String valueOf = String.valueOf((o == null) ? StringTable.get(2446) : o.getClass().toString());
                LogcatLogger.error((valueOf.length() != 0) ? prefix.concat(valueOf) : new String(prefix));
                return ValueUtil.errorValue;
            }
            value.type = 8;
            value.booleanValue = (Boolean)o;
        }
        value.hasComplex = hasComplex;
        return value;
    }
    
    public static String asString(final Value value) {
        return toStringOrEmpty(unwrap(value));
    }
    
    public static Boolean asBoolean(final Value value) {
        // Boolean values pass straight through. Otherwise the text is matched case-insensitively
        // against two table strings, and anything unmatched, including null, gives falseValue.
        final Object unwrap = unwrap(value);
        if (unwrap instanceof Boolean) {
            return (Boolean)unwrap;
        }
        final String stringOrEmpty = toStringOrEmpty(unwrap);
        if (StringTable.get(2447).equalsIgnoreCase(stringOrEmpty)) {
            return Boolean.TRUE;
        }
        if (StringTable.get(2448).equalsIgnoreCase(stringOrEmpty)) {
            return Boolean.FALSE;
        }
        return ValueUtil.falseValue;
    }
    
    private static String toStringOrEmpty(final Object o) {
        // null maps to the shared emptyString instance itself, which the part check in unwrap
        // relies on by reference.
        return (o == null) ? ValueUtil.emptyString : o.toString();
    }
    
    public static Object unwrap(final Value value) {
        if (value == null) {
            return nullValue;
        }
        switch (value.type) {
            // Concatenates the parts in order; any part that yields null or the errorValue marker
            // makes the whole result null.
            case 7: {
                final StringBuilder sb = new StringBuilder();
                for (int length = value.parts.length, i = 0; i < length; ++i) {
                    final String stringOrEmpty = toStringOrEmpty(unwrap(value.parts[i]));
                    // the shared empty-string instance marks a part that could not be converted
                    if (stringOrEmpty == ValueUtil.emptyString) {
                        return null;
                    }
                    sb.append(stringOrEmpty);
                }
                return sb.toString();
            }
            case 2: {
                final ArrayList<Object> list = new ArrayList<Object>(value.listValue.length);
                final Value[] listValue = value.listValue;
                for (int length2 = listValue.length, n = 0; n < length2; ++n) {
                    final Object unwrap = unwrap(listValue[n]);
                    // One element that cannot be unwrapped makes the whole list null; an empty
                    // listValue gives an empty ArrayList.
                    if (unwrap == null) {
                        return null;
                    }
                    list.add(unwrap);
                }
                return list;
            }
            case 3: {
                // Parallel arrays of different lengths are logged and give null.
                if (value.mapKeys.length != value.mapValues.length) {
                    final String prefix = StringTable.get(2450);
                    final String value2 = String.valueOf(value.toString());
                    LogcatLogger.error((value2.length() != 0) ? prefix.concat(value2) : new String(prefix));
                    return null;
                }
                final HashMap<Object, Object> hashMap = new HashMap<Object, Object>(value.mapValues.length);
                for (int i = 0; i < value.mapKeys.length; ++i) {
                    final Object unwrap2 = unwrap(value.mapKeys[i]);
                    final Object unwrap3 = unwrap(value.mapValues[i]);
                    // A null key or value drops the whole map. A key that repeats after unwrapping
                    // keeps its last value, because HashMap.put overwrites.
                    if (unwrap2 == null || unwrap3 == null) {
                        return null;
                    }
                    hashMap.put(unwrap2, unwrap3);
                }
                return hashMap;
            }
            case 6: {
                return value.longValue;
            }
            case 8: {
                return value.booleanValue;
            }
            case 1: {
                return value.stringValue;
            }
            // Types 5 and 4 are logged and never unwrapped.
            case 5: {
                LogcatLogger.error(StringTable.get(2452));
                return null;
            }
            case 4: {
                LogcatLogger.error(StringTable.get(2451));
                return null;
            }
            // Unknown type codes are logged together with the number and give null.
            default: {
                final int type = value.type;
                LogcatLogger.error(new StringBuilder(46).append(StringTable.get(2449)).append(type).toString());
                return null;
            }
        }
    }
    
    private static boolean isDoubleLike(final Object o) {
        return o instanceof Double || o instanceof Float || (o instanceof zzgi && ((zzgi)o).isDouble());
    }
    
    private static boolean isIntegerLike(final Object o) {
        return o instanceof Byte || o instanceof Short || o instanceof Integer || o instanceof Long || (o instanceof zzgi && ((zzgi)o).isInt64());
    }
    
    private static long toLong(final Object o) {
        // Input that is not a Number is logged and becomes 0L.
        if (o instanceof Number) {
            return ((Number)o).longValue();
        }
        LogcatLogger.error(StringTable.get(2453));
        return 0L;
    }
    
    static {
        ValueUtil.zeroLong = new Long(0L);
        ValueUtil.zeroDouble = new Double(0.0);
        ValueUtil.zeroNumber = zzgi.numberWithInt64(0L);
        // A fresh String object, so the reference checks match only this instance and never an
        // equal string from elsewhere.
        ValueUtil.emptyString = new String(StringTable.get(2444));
        ValueUtil.falseValue = new Boolean(false);
        ValueUtil.emptyList = new ArrayList<Object>(0);
        ValueUtil.emptyMap = new HashMap<Object, Object>();
        // Created last. fromObject takes its String branch here, so errorValue is a type 1 Value
        // wrapping emptyString, which is why unwrapping it hits the emptyString check.
        ValueUtil.errorValue = fromObject(ValueUtil.emptyString);
    }
}
