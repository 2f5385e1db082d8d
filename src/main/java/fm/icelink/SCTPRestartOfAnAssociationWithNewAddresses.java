/*
 * Builds and reads the SCTP error cause with code 11, whose body is a list of TLV address
 * parameters. The instance getBytes delegates to the static getBytes, which writes the cause code,
 * appends each address's own encoding, then splices in the length. parseBytes walks the parameters
 * with SCTPTLVParameter.parseBytes and reports the bytes consumed through byteCount, where zero
 * means failure.
 */
package fm.icelink;

import fm.ArrayExtensions;
import fm.BitAssistant;
import fm.ByteCollection;
import fm.IntegerHolder;
import fm.Log;

import java.util.ArrayList;

import app.strings.NativeBridge;

class SCTPRestartOfAnAssociationWithNewAddresses extends SCTPErrorCause
{
    public SCTPRestartOfAnAssociationWithNewAddresses(SCTPTLVParameter[] value)
    {
        _causeCode = 11;
        setAddresses(value);
    }

    public static byte[] getBytes(SCTPRestartOfAnAssociationWithNewAddresses restartOfAnAssociationWithNewAddresses)
    {
        ByteCollection parameterValueBuffer = new ByteCollection();
        parameterValueBuffer.addRange(BitAssistant.getShortBytesFromIntegerNetwork(restartOfAnAssociationWithNewAddresses._causeCode));

        for (int i = 0; i < ArrayExtensions.getLength(restartOfAnAssociationWithNewAddresses.getAddresses()); i++)
        {
            parameterValueBuffer.addRange(restartOfAnAssociationWithNewAddresses.getAddresses()[i].getBytes());
        }

        // The length counts the whole cause, so it is the bytes so far plus the 2 being inserted;
        // for example, the code plus one 8-byte address gives 10 + 2 = 12.
        parameterValueBuffer.insertRange(2, BitAssistant.getShortBytesFromIntegerNetwork(parameterValueBuffer.getCount() + 2));

        return parameterValueBuffer.toArray();
    }

    public static SCTPRestartOfAnAssociationWithNewAddresses parseBytes(byte[] buffer, final IntegerHolder byteCount) throws Exception
    {
        try
        {
            // Offsets assume buffer starts at this cause; the length at offset 2 bounds the loop,
            // and the cause code is not checked.
            int parameterLength = BitAssistant.toIntegerFromShortNetwork(buffer, 2);

            int offset = 4;
            SCTPTLVParameter parameter;
            ArrayList<SCTPTLVParameter> parameters = new ArrayList<SCTPTLVParameter>();

            while (offset < parameterLength)
            {
                parameter = SCTPTLVParameter.parseBytes(buffer, offset, byteCount);
                // A parameter that consumes no bytes would stall the loop, so it ends the parse
                // with null.
                if (byteCount.getValue() == 0)
                {
                    return null;
                }
                offset += byteCount.getValue();

                parameters.add(parameter);
            }

            // Reports the end offset, which can pass the stated length if the last parameter runs
            // over it.
            byteCount.setValue(offset);
            Log.debug(NativeBridge.lookupString(18067)); //$NON-NLS-1$

            return new SCTPRestartOfAnAssociationWithNewAddresses(parameters.toArray(new SCTPTLVParameter[0]));
        }
        catch (Exception ex)
        {
            Log.warn(NativeBridge.lookupString(18066)); //$NON-NLS-1$
            byteCount.setValue(0);
            return null;
        }
    }

    private SCTPTLVParameter[] _addresses;

    public SCTPTLVParameter[] getAddresses()
    {
        return _addresses;
    }

    public void setAddresses(SCTPTLVParameter[] value)
    {
        _addresses = value;
    }

    @Override
    public byte[] getBytes()
    {
        return getBytes(this);
    }
}
