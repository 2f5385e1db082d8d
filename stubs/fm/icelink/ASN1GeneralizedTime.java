// Stand-in for fm.icelink.ASN1GeneralizedTime of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.BooleanHolder;
import fm.Encoding;
import fm.IntegerHolder;
import java.util.Date;

/** GeneralizedTime (X.680, section 46): YYYYMMDDhhmmssZ. */
class ASN1GeneralizedTime extends ASN1Any
{
    private Date _value;

    public ASN1GeneralizedTime(Date value) { _value = value; }

    public static ASN1GeneralizedTime parseContents(byte[] contents) throws Exception
    {
        return new ASN1GeneralizedTime(deserializeTimestamp(Encoding.getUTF8().getString(contents)));
    }

    public Date getValue() { return _value; }
    public void setValue(Date value) { _value = value; }

    @Override
    public byte[] getContents() { return Encoding.getUTF8().getBytes(serializeTimestamp(_value, 4, 2, 2, 2, 2, 2) + "Z"); }

    @Override
    public void getProperties(IntegerHolder tag, IntegerHolder tagClass, BooleanHolder isPrimitive, BooleanHolder hasIndefiniteLength)
    {
        tag.setValue(24);
        tagClass.setValue(0);
        isPrimitive.setValue(false);
        hasIndefiniteLength.setValue(false);
    }
}
