/*
 * Wraps android.util.Log with a filter for each tag. TagLevel holds the lowest level that each tag
 * prints. An entry for All serves as the default for tags that have no entry of their own. Every
 * level method, in both overloads, checks isLoggable first and then forwards the message under the
 * tag's string.
 */
package de.briritra.tracker.util;

import android.annotation.SuppressLint;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class NMLogger {
	public static final int ASSERT = Log.ASSERT;
	public static final int DEBUG = Log.DEBUG;
	public static final int ERROR = Log.ERROR;
	public static final int INFO = Log.INFO;
	public static final int NONE = -1;
	public static final int VERBOSE = Log.VERBOSE;
	public static final int WARN = Log.WARN;
	
	/**
	 * Shared static settings: fill in entries before logging. The TreeMap orders tags by
	 * NMLogTag's natural order.
	 */
	public static final Map<NMLogTag, Integer> TagLevel = new TreeMap<NMLogTag, Integer>();
	
	@SuppressLint("LogTagMismatch")
	public static void d(NMLogTag tag, String msg) {
		if (isLoggable(tag, DEBUG)) {
			// getTag supplies the string that Android logs under.
			Log.d(tag.getTag(), msg);
		}
	}
	
	@SuppressLint("LogTagMismatch")
	public static void d(NMLogTag tag, String msg, Throwable tr) {
		if (isLoggable(tag, DEBUG)) {
			Log.d(tag.getTag(), msg, tr);
		}
	}
	
	@SuppressLint("LogTagMismatch")
	public static void e(NMLogTag tag, String msg) {
		if (isLoggable(tag, ERROR)) {
			Log.e(tag.getTag(), msg);
		}
	}
	
	@SuppressLint("LogTagMismatch")
	public static void e(NMLogTag tag, String msg, Throwable tr) {
		if (isLoggable(tag, ERROR)) {
			Log.e(tag.getTag(), msg, tr);
		}
	}
	
	@SuppressLint("LogTagMismatch")
	public static void i(NMLogTag tag, String msg) {
		if (isLoggable(tag, INFO)) {
			Log.i(tag.getTag(), msg);
		}
	}
	
	@SuppressLint("LogTagMismatch")
	public static void i(NMLogTag tag, String msg, Throwable tr) {
		if (isLoggable(tag, INFO)) {
			Log.i(tag.getTag(), msg, tr);
		}
	}
	
	public static boolean isLoggable(NMLogTag tag, int level) {
		Integer logLevel = TagLevel.get(tag);
		if (logLevel == null) {
			// An entry for the tag itself wins over the All entry, whether it is stricter or
			// looser.
			logLevel = TagLevel.get(NMLogTag.All);
		}
		// With no entry for either the tag or All, nothing is logged. With All set to WARN (5),
		// ERROR (6) passes and DEBUG (3) does not.
		return (logLevel != null) && (logLevel <= level);
	}
	
	@SuppressLint("LogTagMismatch")
	public static void v(NMLogTag tag, String msg) {
		if (isLoggable(tag, VERBOSE)) {
			Log.v(tag.getTag(), msg);
		}
	}
	
	@SuppressLint("LogTagMismatch")
	public static void v(NMLogTag tag, String msg, Throwable tr) {
		if (isLoggable(tag, VERBOSE)) {
			Log.v(tag.getTag(), msg, tr);
		}
	}
	
	@SuppressLint("LogTagMismatch")
	public static void w(NMLogTag tag, String msg) {
		if (isLoggable(tag, WARN)) {
			Log.w(tag.getTag(), msg);
		}
	}
	
	@SuppressLint("LogTagMismatch")
	public static void w(NMLogTag tag, String msg, Throwable tr) {
		if (isLoggable(tag, WARN)) {
			Log.w(tag.getTag(), msg, tr);
		}
	}
}
