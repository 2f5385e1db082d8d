// Stand-in for fm.icelink.ASN1Any of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.BooleanHolder;
import fm.ByteCollection;
import fm.IntegerHolder;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * An ASN.1 value in DER (X.690): each subclass gives its contents and its tag; the identifier
 * byte takes the class, the constructed flag (reported by subclasses as isPrimitive) and the tag.
 */
abstract class ASN1Any
{
    public abstract byte[] getContents();

    public abstract void getProperties(IntegerHolder tag, IntegerHolder tagClass, BooleanHolder isPrimitive, BooleanHolder hasIndefiniteLength);

    public byte[] getBytes()
    {
        IntegerHolder tag = new IntegerHolder(0), tagClass = new IntegerHolder(0);
        BooleanHolder constructed = new BooleanHolder(false), indefinite = new BooleanHolder(false);
        getProperties(tag, tagClass, constructed, indefinite);
        byte[] contents = getContents();
        ByteCollection b = new ByteCollection();
        b.add((byte)((tagClass.getValue() << 6) | (constructed.getValue() ? 0x20 : 0) | (tag.getValue() & 0x1F)));
        int n = contents.length;
        if (n < 128) b.add((byte)n);
        else
        {
            int bytes = n > 0xFFFFFF ? 4 : n > 0xFFFF ? 3 : n > 0xFF ? 2 : 1;
            b.add((byte)(0x80 | bytes));
            for (int i = bytes - 1; i >= 0; i--) b.add((byte)(n >>> (8 * i)));
        }
        b.addRange(contents);
        return b.toArray();
    }

    /** Digits of year, month, day, hour, minute and second, each field the given width (UTC). */
    static String serializeTimestamp(Date value, int year, int month, int day, int hour, int minute, int second)
    {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.setTime(value);
        return pad(c.get(Calendar.YEAR), year) + pad(c.get(Calendar.MONTH) + 1, month) + pad(c.get(Calendar.DAY_OF_MONTH), day)
            + pad(c.get(Calendar.HOUR_OF_DAY), hour) + pad(c.get(Calendar.MINUTE), minute) + pad(c.get(Calendar.SECOND), second);
    }

    private static String pad(int v, int width)
    {
        String s = String.valueOf(v);
        if (s.length() > width) s = s.substring(s.length() - width);
        while (s.length() < width) s = "0" + s;
        return s;
    }

    /** Reads YYMMDDhhmmss (UTCTime, 1950-2049) or YYYYMMDDhhmmss, with any zone suffix ignored. */
    static Date deserializeTimestamp(String text) throws Exception
    {
        int end = 0;
        while (end < text.length() && Character.isDigit(text.charAt(end))) end++;
        String d = text.substring(0, end);
        int yearDigits = d.length() >= 14 ? 4 : 2;
        if (d.length() < yearDigits + 10) throw new Exception("Not a timestamp: " + text);
        int year = Integer.parseInt(d.substring(0, yearDigits));
        if (yearDigits == 2) year += year < 50 ? 2000 : 1900;
        int p = yearDigits;
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(year, Integer.parseInt(d.substring(p, p + 2)) - 1, Integer.parseInt(d.substring(p + 2, p + 4)),
            Integer.parseInt(d.substring(p + 4, p + 6)), Integer.parseInt(d.substring(p + 6, p + 8)), Integer.parseInt(d.substring(p + 8, p + 10)));
        return c.getTime();
    }
}
