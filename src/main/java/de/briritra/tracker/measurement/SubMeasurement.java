/*
 * Child measurement that also exports its sequence number, which is the parent's history size at
 * creation, so 0 for the first child and 1 for the second.
 */
package de.briritra.tracker.measurement;

import java.util.Map;

import app.strings.NativeBridge;

public class SubMeasurement extends BaseMeasurement {
	protected static final String	NMAPP_MEASUREMENT_SEQUENCE = "sequence";
	final int							mSequence;

	public SubMeasurement(String async_action, String async_moduleName, int async_sequence){
		super(async_action, async_moduleName);
		mSequence = async_sequence;
	}
	
	@Override
	synchronized void toMap(Map<String, Object> async_target) {
		super.toMap(async_target);
		async_target.put(NativeBridge.getString(289), mSequence);
	}
	
}
