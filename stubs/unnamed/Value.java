package unnamed;

import java.util.Arrays;

/**
 * Stand-in for the value message of the tag-manager library's type system, which ValueUtil builds
 * and reads: a type code (1 string, 2 list, 3 map, 4 macro reference, 5 function id, 6 integer,
 * 7 template, 8 boolean) and the fields that hold each kind.
 */
public final class Value {
    public int type;
    public String stringValue = "";
    public Value[] listValue = new Value[0];
    public Value[] mapKeys = new Value[0];
    public Value[] mapValues = new Value[0];
    public Value[] parts = new Value[0];
    public long longValue;
    public boolean booleanValue;
    public boolean hasComplex;
    public String macroReference = "";
    public String functionName = "";
    public int[] modifiers = new int[0];

    @Override
    public String toString() {
        switch (type) {
            case 1:
                return "Value{string=" + stringValue + "}";
            case 2:
                return "Value{list=" + Arrays.toString(listValue) + "}";
            case 3:
                return "Value{map=" + Arrays.toString(mapKeys) + "->" + Arrays.toString(mapValues) + "}";
            case 6:
                return "Value{integer=" + longValue + "}";
            case 7:
                return "Value{template=" + Arrays.toString(parts) + "}";
            case 8:
                return "Value{boolean=" + booleanValue + "}";
            default:
                return "Value{type=" + type + "}";
        }
    }
}
