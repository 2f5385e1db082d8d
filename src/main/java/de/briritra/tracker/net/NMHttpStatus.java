/*
 * Immutable holder pairing a numeric HTTP status code with its reason phrase, the type returned by
 * INMHttpResponse.getStatus(); toString() wraps both values in fixed text fetched from
 * NativeBridge.
 */
package de.briritra.tracker.net;

import app.strings.NativeBridge;

/**
 * class to encapsulate HTTP status code and reason
 * phrase.
 *
 */
public class NMHttpStatus {

	private final int m_nStatusCode;
	private final String m_strReasonPhrase;

	/**
	 * C'tor initializes this object.
	 */
	public NMHttpStatus(int m_nStatusCode, String m_strReasonPhrase) {
		this.m_nStatusCode = m_nStatusCode;
		this.m_strReasonPhrase = m_strReasonPhrase;
	}

	public String getReasonPhrase() {
		return m_strReasonPhrase;
	}

	public int getStatusCode() {
		return m_nStatusCode;
	}

	@Override
	public String toString() {
		return NativeBridge.getString(927) + m_nStatusCode + NativeBridge.getString(928) + m_strReasonPhrase + NativeBridge.getString(929);
	}
}
