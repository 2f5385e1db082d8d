/*
 * Times one named task from a source: the constructor stamps the wall-clock start, end() records a
 * target and the elapsed milliseconds, and asMap() exports the fields through the overridable
 * toMap() into an insertion-ordered map. Every method that reads or writes the mutable target and
 * runtime synchronizes on the instance, so end() and an export may run on different threads.
 */
package de.briritra.tracker.measurement;

import java.util.LinkedHashMap;
import java.util.Map;

import app.strings.NativeBridge;

public abstract class BaseMeasurement {
	static final String	NMAPP_MEASUREMENT_SOURCE	= "source";
	static final String	NMAPP_MEASUREMENT_START		= "start";
	static final String	NMAPP_MEASUREMENT_TARGET		= "target";
	static final String	NMAPP_MEASUREMENT_RUNTIME	= "runtime";
	static final String	NMAPP_MEASUREMENT_TASK		= "task";
	final String			mTask;
	final String			mSource;
	final long			mStart;
	long					mRuntime;
	String				mTarget;

	BaseMeasurement(String async_action, String async_moduleName){
		mTask = async_action;
		mSource = async_moduleName;
		mStart = System.currentTimeMillis();
	}
	
	public synchronized Map<String, Object> asMap() {
		final LinkedHashMap<String, Object> result = new LinkedHashMap<String, Object>();
		toMap(result);
		return result;
	}
	
	public synchronized void end(final String async_target) {
		mTarget = async_target;
		// Runtime is a wall-clock difference, for example a start of 1000 and an end at 1250 give
		// 250. Calling end() again overwrites both target and runtime, still measured from the
		// same start.
		mRuntime = System.currentTimeMillis() - mStart;
	}
	
	public synchronized boolean isFinished(){
		return null != mTarget;
	}
	
	synchronized void toMap(final Map<String, Object> async_target) {
		async_target.put(NativeBridge.getString(16529), mTask);
		async_target.put(NativeBridge.getString(16530), mStart);
		async_target.put(NativeBridge.getString(16531), mSource);
		// Target and runtime are exported only once end() has set a target; ending with a null
		// target leaves the measurement unfinished and both keys absent.
		if(null != mTarget){
			async_target.put(NativeBridge.getString(16532), mTarget);
			async_target.put(NativeBridge.getString(16533), mRuntime);
		}
	}
	
	@Override
	public synchronized String toString() {
		StringBuilder sb = new StringBuilder(getClass().getSimpleName() + NativeBridge.getString(16534));
		sb.append(NativeBridge.getString(16535));
		sb.append(mTask);
		sb.append("'");
		sb.append(NativeBridge.getString(16536));
		sb.append(mStart);
		sb.append(NativeBridge.getString(16537));
		sb.append(mRuntime);
		sb.append(NativeBridge.getString(16538));
		sb.append(mSource);
		sb.append("'");
		sb.append(NativeBridge.getString(16539));
		sb.append(mTarget);
		sb.append("'");
		sb.append("}");
		return sb.toString();
	}

	
}
