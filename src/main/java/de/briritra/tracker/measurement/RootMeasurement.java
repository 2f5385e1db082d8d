/*
 * Extends a timed measurement with child steps: startSubTask() appends a numbered SubMeasurement
 * to an ordered history and indexes it by task name as active, and endSubTask() removes it from
 * that index and ends it. The exported map carries every child's map in start order.
 */
package de.briritra.tracker.measurement;

import de.briritra.tracker.util.NMLogTag;
import de.briritra.tracker.util.NMLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.strings.NativeBridge;

public class RootMeasurement extends BaseMeasurement {
	protected static final String						NMAPP_MEASUREMENT_SUB	= "sub";
	final Map<String, SubMeasurement>	mActiveSubTasks;
	final List<SubMeasurement>			mSubTaskList;

	public RootMeasurement(String clientAction, String parameter) {
		super(clientAction, parameter);
		mActiveSubTasks = new HashMap<String, SubMeasurement>();
		mSubTaskList = new ArrayList<SubMeasurement>();
	}

	@Override
	public synchronized void end(String target) {
		mActiveSubTasks.clear();
		super.end(target);
	}

	public synchronized void endSubTask(final String async_task, final String async_moduleName) {
		// Ending a task that is not active (never started, already ended, or cleared by end())
		// does nothing except log a warning when that level is enabled.
		final SubMeasurement current = mActiveSubTasks.remove(async_task);
		if (null != current) {
			current.end(async_moduleName);
		} else if (NMLogger.isLoggable(NMLogTag.Tracker, NMLogger.WARN)) {
			NMLogger.w(NMLogTag.Tracker, NativeBridge.getString(17767) + async_task);
		}
	}


	public synchronized void startSubTask(String clientAction, String parameter) {
		// Restarting an active task name drops the old entry without ending it; the old child
		// stays in the history list, unfinished.
		mActiveSubTasks.remove(clientAction);
		final SubMeasurement child = new SubMeasurement(clientAction, parameter, mSubTaskList.size());
		mSubTaskList.add(child);
		mActiveSubTasks.put(clientAction, child);
	}
	
	@Override
	synchronized void toMap(Map<String, Object> async_target) {
		super.toMap(async_target);
		final int size = mSubTaskList.size();
		if(0 < size){
			final List<Map<String, Object>> subList = new ArrayList<Map<String,Object>>(size);
			for (SubMeasurement sub : mSubTaskList){
				subList.add(sub.asMap());
			}
			async_target.put(NativeBridge.getString(17768), subList);
		}
	}
	
	
	
}
