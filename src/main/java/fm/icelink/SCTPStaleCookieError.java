/*
 * Encodes and decodes the SCTP error cause with code 3, a fixed 8-byte cause made of the code,
 * length 8 and a 32-bit measure of staleness. The constructor takes a nullable value, stores 0
 * when it is empty, and logs a debug message. parseBytes reads the value and reports 8 bytes
 * consumed, or 0 with null on failure.
 */
package fm.icelink;

import fm.BitAssistant;
import fm.ByteCollection;
import fm.IntegerHolder;
import fm.Log;
import fm.NullableLong;

import app.strings.NativeBridge;

class SCTPStaleCookieError extends SCTPErrorCause
{
    public SCTPStaleCookieError(NullableLong measureOfStaleness)
    {
        _causeCode = 3;
        // An absent measure becomes 0, so the encoded field is always present.
        setMeasureOfStaleness(measureOfStaleness.getHasValue() ? measureOfStaleness.getValueOrDefault() : 0L);

        Log.debugFormat(NativeBridge.lookupString(16518), new String[]{measureOfStaleness.toString()}); //$NON-NLS-1$
    }

    public static byte[] getBytes(SCTPStaleCookieError staleCookieError)
    {
        ByteCollection parameterValueBuffer = new ByteCollection();
        parameterValueBuffer.addRange(BitAssistant.getShortBytesFromIntegerNetwork(staleCookieError._causeCode));
        parameterValueBuffer.addRange(BitAssistant.getShortBytesFromIntegerNetwork(8));
        parameterValueBuffer.addRange(BitAssistant.getIntegerBytesFromLongNetwork(staleCookieError.getMeasureOfStaleness()));

        return parameterValueBuffer.toArray();
    }

    public static SCTPStaleCookieError parseBytes(byte[] buffer, final IntegerHolder byteCount)
    {
        try
        {
            byteCount.setValue(8);
            // Assumes buffer starts at this cause; the code and length fields are not checked, and
            // only the value at offset 4 is read.
            return new SCTPStaleCookieError(new NullableLong(BitAssistant.toLongFromIntegerNetwork(buffer, 4)));
        }
        catch (Exception ex)
        {
            byteCount.setValue(0);
            return null;
        }
    }

    private long _measureOfStaleness;

    public long getMeasureOfStaleness()
    {
        return _measureOfStaleness;
    }

    public void setMeasureOfStaleness(long value)
    {
        _measureOfStaleness = value;
    }

    @Override
    public byte[] getBytes()
    {
        return getBytes(this);
    }
}
