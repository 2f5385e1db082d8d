/*
 * Immutable queue entry holding a payload with the method, timestamp and sequence it was recorded
 * with. Its natural order sorts items oldest first, so a sorted collection yields a transmission
 * order. equals() and hashCode() use the same four fields, and toString() reports the payload
 * length instead of its content.
 */
package de.briritra.tracker.net;

import de.briritra.tracker.cfg.NMAppMethod;

import app.strings.NativeBridge;

/**
 * class to get an ordered list of content to be
 * transmitted to the tracking web service.
 *
 */
class NMTransmissionItem implements Comparable<NMTransmissionItem> {

	private final long				mTimestamp;
	private final int					mSequence;
	private final NMAppMethod		mMethod;
	private final String				mPayload;
	
	protected NMTransmissionItem(final int sequence, final long timestamp,
			final String payload, final NMAppMethod method) {
		mSequence = sequence;
		mTimestamp = timestamp;
		mMethod = method;
		mPayload = payload;
	}

	@Override
	public int compareTo(final NMTransmissionItem other) {
		int result = 0;
		/* compare timestamps first */
		if(mTimestamp < other.mTimestamp){
			result = -1;
		} else if(mTimestamp > other.mTimestamp){
			result = +1;
		}
		/* compare sequence second */
		if(0 == result){
			// Equal timestamps fall back to sequence: items 3 and 5 at the same millisecond give 3
			// - 5 = -2, so item 3 sorts first.
			result = mSequence - other.mSequence;
		}
		/* compare payload length third */
		if(0 == result){
			// Items still tied sort shorter payloads first, then by method declaration order, then
			// lexically, so only items equal in all four fields compare as 0, matching equals().
			result = mPayload.length() - other.mPayload.length();
		}
		/* compare methods next */
		if(0 == result){
			result = mMethod.ordinal() - other.mMethod.ordinal();
		}
		if(0 == result){
			result = mPayload.compareTo(other.mPayload);
		}
		return result;
	}
	
	@Override
	public boolean equals(final Object o) {
		boolean result = false;
		if (this == o) {
			result = true;
		} else if (o != null && getClass() == o.getClass()) {
			final NMTransmissionItem that = (NMTransmissionItem) o;
			result = mSequence == that.mSequence &&
				mTimestamp == that.mTimestamp &&
				(null != mPayload ? mPayload.equals(that.mPayload) : null == that.mPayload) &&
				mMethod == that.mMethod;
		}
		return result;
	}
	
	public NMAppMethod getMethod() {
		return mMethod;
	}
	
	public String getPayload() {
		return mPayload;
	}
	
	public long getTimestamp() {
		return mTimestamp;
	}
	
	@Override
	public int hashCode() {
		int result = null != mPayload ? mPayload.hashCode() : 0;
		result = 31 * result + mSequence;
		// The long timestamp is folded into an int by XORing its high and low halves, as
		// java.lang.Long.hashCode does.
		result = 31 * result + (int) (mTimestamp ^ (mTimestamp >>> 32));
		result = 31 * result + (null != mMethod ? mMethod.hashCode() : 0);
		return result;
	}
	
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder(NativeBridge.getString(1604));
		sb.append(mSequence);
		sb.append(NativeBridge.getString(1605));
		sb.append(mTimestamp);
		sb.append(NativeBridge.getString(1606));
		sb.append(mMethod);
		sb.append(NativeBridge.getString(1607));
		sb.append(null == mPayload ? 0 : mPayload.length());
		sb.append(NativeBridge.getString(1608));
		return sb.toString();
	}
}
