/*
 * Pairs a date with a marker for whether it is encoded as an ASN.1 UTCTime or GeneralizedTime, and
 * converts in both directions. fromAsn1 picks the marker from the ASN.1 value's type, and toAsn1
 * picks the ASN.1 type from the marker.
 */
package fm.icelink;

import fm.DateExtensions;
import fm.Global;

import java.util.Date;

class X509Time
{
	/**
	 * Defaults to the current UTC time, marked as UTC.
	 */
	public X509Time()
	{
		this(DateExtensions.getUtcNow(), X509TimeType.Utc);
	}

	public X509Time(java.util.Date time, X509TimeType timeType)
	{
		_time = new Date();
		setTime(time);
		setTimeType(timeType);
	}
	
	private java.util.Date _time;
	public java.util.Date getTime()
	{
		return _time;
	}
	public void setTime(java.util.Date value)
	{
		_time = value;
	}

	private X509TimeType _timeType;
	public X509TimeType getTimeType()
	{
		return _timeType;
	}
	public void setTimeType(X509TimeType value)
	{
		_timeType = value;
	}
	
	public static X509Time fromAsn1(ASN1Any any)
	{
		X509Time retVal = null;
		// UTCTime is tried first; GeneralizedTime is checked only when this cast gives null.
		ASN1UtcTime utcTime = Global.tryCast(any, ASN1UtcTime.class);
		if (utcTime != null)
		{
			retVal = new X509Time(utcTime.getValue(), X509TimeType.Utc);
		}
		else
		{
			ASN1GeneralizedTime genTime = Global.tryCast(any, ASN1GeneralizedTime.class);
			if (genTime != null)
			{
				retVal = new X509Time(genTime.getValue(), X509TimeType.Generalized);
			}
		}
		// Stays null when the value is neither time type.
		return retVal;
	}

	public ASN1Any toAsn1()
	{
		ASN1Any retVal = null;
		if (Global.equals(getTimeType(), X509TimeType.Utc))
		{
			retVal = new ASN1UtcTime(getTime());
		}
		else if (Global.equals(getTimeType(), X509TimeType.Generalized))
		{
			retVal = new ASN1GeneralizedTime(getTime());
		}
		// Null when the marker matches neither type.
		return retVal;
	}
}
