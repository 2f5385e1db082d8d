/*
 * Encodes and decodes the SCTP SHUTDOWN COMPLETE chunk: four bytes of type, a flags byte whose
 * value 1 marks the verification tag as reflected, and length 4.
 */
package fm.icelink;

import fm.BitAssistant;
import fm.ByteCollection;
import fm.IntegerHolder;

class SCTPShutdownCompleteChunk extends SCTPControlChunk
{
    public SCTPShutdownCompleteChunk(boolean verificationTagReflected)
    {
        super.setCanBundleWithDataAndSACKChunks(false);
        _chunkType = SCTPChunkType.getShutdownComplete();
        setVerificationTagReflected(verificationTagReflected);
        super.setUnrecognized(false);
    }

    public static byte[] getBytes(final SCTPShutdownCompleteChunk shutdownCompleteChunk)
    {
        ByteCollection buffer = new ByteCollection();
        buffer.add((byte)shutdownCompleteChunk.getType());
        // The flags byte is 1 when reflected and 0 otherwise; no other flag bits are ever set.
        buffer.add((byte)(shutdownCompleteChunk.getVerificationTagReflected() ? 1 : 0));
        buffer.insertRange(2, BitAssistant.getShortBytesFromIntegerNetwork(4));
        return buffer.toArray();
    }

    public static SCTPShutdownCompleteChunk parseBytes(byte[] buffer, IntegerHolder byteCount)
    {
        try
        {
            // Only an exact 1 counts as reflected, so a flags byte such as 3, with other bits also
            // set, parses as false.
            boolean verificationTagReflected = (buffer[1] == 1);
            byteCount.setValue(4);
            return new SCTPShutdownCompleteChunk(verificationTagReflected);
        }
        catch (Exception ex)
        {
            // Reached when buffer is shorter than 2 bytes; a zero byteCount tells the caller
            // nothing was parsed.
            byteCount.setValue(0);
            return null;
        }
    }

    @Override
    public byte[] getBytes()
    {
        return getBytes(this);
    }

    private boolean _verificationTagReflected;

    public boolean getVerificationTagReflected()
    {
        return _verificationTagReflected;
    }

    public void setVerificationTagReflected(boolean value)
    {
        _verificationTagReflected = value;
    }
}
