// Stand-in for fm.icelink.NetworkTimeProtocol of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import java.util.Date;

/** NTP timestamps (RFC 5905): seconds since 1900 in the high 32 bits, the fraction in the low 32. */
public class NetworkTimeProtocol
{
    private static final long OFFSET = 2208988800L;

    public static long dateTimeToNTP(Date date)
    {
        long ms = date.getTime();
        long seconds = Math.floorDiv(ms, 1000) + OFFSET;
        long fraction = (Math.floorMod(ms, 1000) << 32) / 1000;
        return (seconds << 32) | fraction;
    }

    /** The middle 32 bits of the NTP timestamp, as in report blocks. */
    public static long dateTimeToCompactNTP(Date date) { return (dateTimeToNTP(date) >>> 16) & 0xFFFFFFFFL; }

    public static Date ntpToDateTime(long ntp)
    {
        long seconds = (ntp >>> 32) - OFFSET;
        long ms = ((ntp & 0xFFFFFFFFL) * 1000) >>> 32;
        return new Date(seconds * 1000 + ms);
    }

    /** Compact NTP has no era; the high 16 bits of the current time fill it in. */
    public static Date compactNTPToDateTime(long compact)
    {
        long now = dateTimeToNTP(new Date());
        return ntpToDateTime((now & 0xFFFF000000000000L) | ((compact & 0xFFFFFFFFL) << 16));
    }
}
