package fm.icelink;

import fm.BitAssistant;
import fm.ByteCollection;
import fm.DateExtensions;
import fm.TimeSpan;

import java.util.Date;

/**
 * Helpers for SCTP sequence-number arithmetic, 4-byte padding, checksums and timestamps. Sequence
 * numbers are held as unsigned values in long or int.
 */
class SCTPAuxilary
{
    /**
     * Appends zero bytes, since new arrays are zero-filled, so the count becomes a multiple of 4.
     */
    static void addPadding(ByteCollection bytes)
    {
        int paddingSize = calculatePaddingBytes(bytes.getCount());
        bytes.addRange(new byte[paddingSize]);
    }

    static int calculatePaddingBytes(int sizeInBytes)
    {
        int paddingSize = 0;

        if (sizeInBytes % 4 == 0)
        {
            paddingSize = 0;
        }
        else
        {
            // For example, 13 bytes need 3 bytes of padding, while 16 bytes need none.
            paddingSize = 4 - (sizeInBytes % 4);
        }

        return paddingSize;
    }


    /**
     * Compare two transmission sequence numbers.
     * @returns 2 if tsn1 is less than tsn2
     * @returns 0 if tsn1 equals tsn2
     * @returns 1 if tsn1 is greater than tsn2
     */
    public static int compareTSNs(long tsn1, long tsn2)
    {
        // A value above 3435973836 counts as earlier than one below 858993459, because the smaller
        // value has wrapped past zero. For example, (4294967290, 5) returns 2.
        int result = 1;

        if (tsn1 == tsn2)
        {
            result = 0;
        }
        else if (tsn1 >= 0)
        {
            if (tsn2 < 0)
            {
                // A negative second input is considered less than the first.
                result = 1;
            }
            else if (tsn1 > 3435973836L && tsn2 < 858993459L)
            {
                // Rollover
                result = 2;
            }
            else if (tsn2 > 3435973836L && tsn1 < 858993459L)
            {
                // Rollover of the second value.
                result = 1;
            }
            else if (tsn1 > tsn2)
            {
                // Regular check

                result = 1;
            }
            else
            {
                result = 2;
            }
        }
        else
        {
            // A negative first input is considered less than the other.
            result = 2;
        }

        return result;
    }

    public static long computeCRC32cForSCTP(byte[] value, int offset, int count)
    {
        // Compute the CRC32 value.
        long crc32 = CRC32c.compute(value, offset, count);

        // Convert to network byte ordering, then reverse the byte order,
        // which is the opposite of the bytes in the checksum itself.
        byte[] checkArray = BitAssistant.getIntegerBytesFromLongNetwork(crc32);
        BitAssistant.reverse(checkArray);
        // The result is the checksum with its byte order swapped relative to the network-order
        // value.
        return BitAssistant.toLongFromIntegerNetwork(checkArray, 0);
    }

    public static long decrementTSN(long tsn)
    {
        if (tsn <= 0)
        {
            return 4294967295L;
        }

        return tsn - 1;
    }

    public static long getCurrentTimestampInMilliSeconds()
    {
        // Gives the milliseconds from 1970-01-01 00:00:00 to now. The cast drops any fractional
        // millisecond.
        Date genericTime = DateExtensions.createDate(1970, 1, 1, 0, 0, 0);
        TimeSpan difference = new TimeSpan(DateExtensions.getTicks(DateExtensions.getUtcNow()) - DateExtensions.getTicks(genericTime));
        return (long)difference.getTotalMilliseconds();
    }

    public static int incrementSSN(int ssn)
    {
        // Wraps 65535 to 0, keeping the value within 16 bits.
        if (ssn > 65534)
        {
            return 0;
        }

        return ssn + 1;
    }

    public static long incrementTSN(long tsn)
    {
        // Wraps 4294967295 to 0, keeping the value within 32 bits unsigned.
        if (tsn > 4294967294L)
        {
            return 0;
        }

        return tsn + 1;
    }

    /**
     * Subtracts two TSNs, taking into account rollover.
     * @param first The value to subtract from.
     * @param second The value subtracted from the first.
     * @returns An unsigned result of the subtraction.
     */
    public static long subtractTSN(long first, long second)
    {
        // A negative input yields 0 rather than a distance.
        if (first < 0 || second < 0)
        {
            return 0;
        }
        else if (second > 3435973836L && first < 858993459L)
        {
            // Rollover. Calculate the distance of the second value to a wrap
            // and add the first value to it.

            // Calculate distance of the second value to the end of our range space (ie how far to 4294967295).
            long distance = 4294967295L - second;

            // Add one, since after 4294967295 the next number is 0.
            distance++;

            // Now add the first value, and that should make a nice positive number for
            // our result.
            distance += first;

            // For example, first=2 and second=4294967294 gives 1 + 1 + 2 = 4.
            return distance;
        }
        else
        {
            // Regular case.

            return first - second;
        }
    }
}
