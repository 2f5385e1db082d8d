package de.briritra.tracker.net;

import app.strings.NativeBridge;

/**
 * class to encapsulate cookie content.
 *
 */
public class NMHttpCookie {

	/**
	 * the name of the response cookie header.
	 */
	public static final String HEADER = "Set-Cookie";
	
	/**
	 * name and value are fixed at construction and stored as given, without any checking or
	 * parsing.
	 */
	private final String m_strName;
	private final String m_strValue;

	/**
	 * C'tor initializes this object.
	 */
	public NMHttpCookie(String m_strName, String m_strValue) {
		this.m_strName = m_strName;
		this.m_strValue = m_strValue;
	}

	public String getName() {
		return m_strName;
	}

	public String getValue() {
		return m_strValue;
	}

	@Override
	public String toString() {
		// for display only; the result is not a valid cookie header to send back.
		return NativeBridge.getString(7534) + m_strName + NativeBridge.getString(7535) + m_strValue + NativeBridge.getString(7536);
	}
}
