/*
 * Splits a session ID on a separator. From four or five parts it derives a four-part plain form,
 * and from a five-part ID it reads the fifth part as a timestamp.
 */
package de.briritra.tracker.util;

import android.text.TextUtils;

import app.strings.NativeBridge;

public class NMSIDUtils {
	public static String getPlainSID(String sid) {
		if (sid != null) {
			String[] parts = TextUtils.split(sid, NativeBridge.getString(16207));
			// A five-part ID is rebuilt from its first four parts, a four-part ID is returned
			// unchanged, and any other count yields null.
			if (parts.length == 5) {
				sid = parts[0] + NativeBridge.getString(16208)
						+ parts[1] + NativeBridge.getString(16209)
						+ parts[2] + NativeBridge.getString(16210)
						+ parts[3];
			} else if (parts.length == 4) {
				// do nothing
			} else {
				sid = null;
			}
		}
		
		return sid;
	}
	
	public static Long getTrackerTimestamp(String sid) {
		Long result = null;
		if (sid != null) {
			String[] parts = TextUtils.split(sid, NativeBridge.getString(16211));
			if (parts.length == 5) {
				String trackerTimestamp = parts[4];
				if (trackerTimestamp.matches(NativeBridge.getString(16212))) {
					// The fifth part is multiplied by 1000, so 42 becomes 42000. A part that fails
					// the pattern leaves the result null.
					result = Long.parseLong(trackerTimestamp) * 1000L;
				}
			}
		}
		return result;
	}
}
