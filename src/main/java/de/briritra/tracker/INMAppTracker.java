package de.briritra.tracker;

import android.content.Context;

import de.briritra.tracker.cfg.NMAppConfig;
import de.briritra.tracker.cfg.NMAppMethod;
import de.briritra.tracker.param.NMAppParameters;
import de.briritra.tracker.util.js.NMAppSessionState;

import java.util.Map;

/**
 * Public contract of the app tracker: configuration, building actions and errors, sending them,
 * measurements, sessions and user defined (UV) values.
 */
public interface INMAppTracker {

	/**
	 * Configure the tracker to use the specified tracking URL.
	 *
	 * @param url the new tracking URL
	 *
	 * @return a result object describing the outcome
	 */
	public NMAppResult configure(String url);

	/**
	 * Configure the tracker to use the specified tracking URL and configuration
	 * settings.
	 *
	 * @param url the new tracking URL
	 * @param cfg the new tracker configuration
	 *
	 * @return a result object describing the outcome
	 */
	public NMAppResult configure(String url, NMAppConfig cfg);

	/**
	 * Change the configuration of the tracker.
	 *
	 * @param cfg the new tracker configuration
	 *
	 * @return a result object describing the outcome
	 */
	public NMAppResult configure(NMAppConfig cfg);

	/**
	 * Factory method to create a new action object. Does not send the action.
	 *
	 * @param view the (pseudo)page view is represented by this action
	 *
	 * @return a new action object
	 */
	public NMAppAction createAction(final Context context, String view);

	/**
	 * Factory method to create a new action object. Does not send the action.
	 *
	 * @param view       the (pseudo)page view is represented by this action
	 * @param parameters key/value structure of action parameters
	 *
	 * @return a new action object
	 */
	public NMAppAction createAction(final Context context, String view,
                                    Map<String, Object> parameters);

	/**
	 * Factory method to create a new action object. Does not send the action.
	 *
	 * @param view       the (pseudo)page view is represented by this action
	 * @param parameters action parameters
	 *
	 * @return a new action object
	 */
	public NMAppAction createAction(final Context context, String view,
                                    final NMAppParameters parameters);

	/**
	 * Factory method to create a new action object for sending an error
	 * without a throwable.
	 *
	 * @param errorCode the error code
	 * @param className the name of the class
	 * @param location  the location at which the error occurred
	 *
	 * @return a new action object
	 */
	public NMAppAction createError(final Context context, String errorCode,
                                   String className, String location);

	/**
	 * Factory method to create a new action object for sending an error
	 * with a throwable.
	 *
	 * @param errorCode the error code
	 * @param throwable the throwable containing failure information
	 *
	 * @return a new action object
	 */
	public NMAppAction createError(final Context context, String errorCode,
                                   Throwable throwable);

	/**
	 * Factory method to create a new action object for sending an error
	 * with a throwable.
	 *
	 * @param errorCode the error code
	 * @param className the name of the class
	 * @param location  the location at which the error occurred
	 * @param throwable the throwable containing failure information
	 *
	 * @return a new action object
	 */
	public NMAppAction createError(final Context context, String errorCode,
                                   String className, String location, Throwable throwable);

	/**
	 * Ends the measurement started by {@link #startMeasurement} with the
	 * same name and view.
	 *
	 * @param view the (pseudo)page view is represented by this action
	 * @param name the name of the measurement
	 */
	public NMAppAction endMeasurement(String view, String name);

	/**
	 * Terminates an existing session.
	 *
	 * @param sync flag indicating whether session should be terminated
	 *             synchronously
	 *
	 * @return result information of the operation.
	 */
	public NMAppResult endSession(final Context context, boolean sync);

	/**
	 * Ends a measurement started by {@link #startSubMeasurement}.
	 *
	 * @param view    the (pseudo)page view is represented by this action
	 * @param name    the main measurement name
	 * @param subName the sub measurement name
	 */
	public void endSubMeasurement(String view, String name, final String subName);

	/**
	 * Flush the internal cache of unsent actions.
	 *
	 * @param flushDamaged whether to flush the damaged queue
	 */
	NMAppResult flush(boolean flushDamaged);

	/**
	 * Get the current action sequence number.
	 *
	 * @return the current sequence number value
	 */
	public int getActionSequence();

	/**
	 * Get the default parameter values of the tracker.
	 *
	 * @return The default parameter values.
	 */
	public NMAppParameters getDefaultParameters();

	/**
	 * Returns the current session state of the tracker.
	 *
	 * @return The current session state of the tracker.
	 */
	public NMAppSessionState getState();

	/**
	 * Get the tracking URL used by the tracker.
	 *
	 * @return the tracking URL
	 */
	public String getTrackerURL();

	/**
	 * Get the value for a user defined key (UV).
	 *
	 * @param key the key of the UV attribute
	 *
	 * @return the UV attribute value
	 */
	public Object getUvValue(final Context context, String key);

	/**
	 * Remove the value for a user defined key (UV).
	 *
	 * @param key the key of the uv value
	 *
	 * @return an action for the removal
	 */
	public NMAppAction removeUvValue(final Context context, String key);

	/**
	 * Resumes a session from stored state: UV value, campaign, timestamp and sequence, with
	 * sessionMaxRecords as a record limit; stamp and sequence are boxed and so may be null.
	 */
	public NMAppResult resumeSession(final Context context, String uv, String campaign, Long stamp, Long sequence, int sessionMaxRecords);

	/**
	 * Convenience: Factory method to create and send an action.
	 *
	 * @param view          the (pseudo)page view is represented by this action
	 * @param addDeviceInfo flag indicating whether device information should be sent
	 *                      with the action
	 */
	public NMAppResult sendAction(final Context context, String view,
                                  boolean addDeviceInfo);

	/**
	 * Convenience: Factory method to create and send an action.
	 *
	 * @param view          the (pseudo)page view is represented by this action
	 * @param addDeviceInfo flag indicating whether device information should be sent
	 *                      with the action
	 * @param parameters    action parameters
	 * @param async         flag indicating whether the action is sent asynchronously
	 */
	public NMAppResult sendAction(final Context context, String view,
                                  boolean addDeviceInfo, final NMAppParameters parameters,
                                  boolean async);

	/**
	 * Convenience: Factory method to create and send an action.
	 *
	 * @param view       the (pseudo)page view is represented by this action
	 * @param parameters action parameters
	 * @param async      flag indicating whether the action is sent asynchronously
	 */
	public NMAppResult sendAction(final Context context, String view,
                                  final NMAppParameters parameters, boolean async);

	/**
	 * Convenience: Factory method to create and send an action.
	 *
	 * @param view       the (pseudo)page view is represented by this action
	 * @param parameters key/value structure of action parameters
	 * @param async      flag indicating whether the action is sent asynchronously
	 */
	public NMAppResult sendAction(final Context context, String view,
                                  final Map<String, Object> parameters, boolean async);

	/**
	 * Send an action instance.
	 *
	 * @param action the action object.
	 * @param async  whether the action is sent asynchronously
	 */
	public NMAppResult sendAction(NMAppAction action, boolean async);

	/**
	 * Send an action instance.
	 *
	 * @param action the action object.
	 */
	public NMAppResult sendAction(NMAppAction action);

	/**
	 * Send an action instance using the specified send method.
	 *
	 * @param action      the action object
	 * @param method      the method to be used with the action
	 * @param includeMeta flag indicating whether to include meta information
	 *
	 * @return result information of the operation.
	 */
	public NMAppResult sendAction(NMAppAction action, NMAppMethod method, boolean includeMeta);

	/**
	 * Convenience: Factory method to create and send an error.
	 *
	 * @param errorCode the error code
	 * @param className the name of the class
	 * @param location  the location at which the error occurred
	 * @param async     flag indicating whether the error is sent asynchronously
	 */
	public NMAppResult sendError(final Context context, String errorCode,
                                 String className, String location, boolean async);

	/**
	 * Convenience: Factory method to create and send an error.
	 *
	 * @param errorCode the error code
	 * @param className the name of the class
	 * @param location  the location at which the error occurred
	 * @param throwable the throwable containing failure information
	 * @param async     flag indicating whether the error is sent asynchronously
	 */
	public NMAppResult sendError(final Context context, String errorCode,
                                 String className, String location, Throwable throwable,
                                 boolean async);

	/**
	 * Convenience: Factory method to create and send an error.
	 *
	 * @param errorCode the error code
	 * @param throwable the throwable containing failure information
	 * @param async     flag indicating whether the error is sent asynchronously
	 */
	public NMAppResult sendError(final Context context, String errorCode,
                                 Throwable throwable, boolean async);

	/**
	 * Sends a measurement.
	 *
	 * @param view the (pseudo)page view is represented by this action
	 * @param name the measurement name
	 */
	public NMAppResult sendMeasurement(String view, String name);

	/**
	 * Sends information about an unhandled exception.
	 *
	 * @param throwable the uncaught throwable
	 */
	public void sendUnhandledException(final Throwable throwable);

	/**
	 * Set the value for a user defined key (UV).
	 *
	 * @param key   the key of the uv value
	 * @param value the value to be set for the key
	 *
	 * @return an action for the update
	 */
	public NMAppAction setUvValue(final Context context, String key, Object value);

	/**
	 * Starts a measurement.
	 *
	 * @param view the (pseudo)page view is represented by this action
	 * @param name the name of the measurement
	 */
	public void startMeasurement(String view, String name);

	/**
	 * Starts a sub measurement of a main measurement.
	 *
	 * @param view    the (pseudo)page view is represented by this action
	 * @param name    the main measurement name
	 * @param subName the sub measurement name
	 */
	public void startSubMeasurement(String view, String name, String subName);

	/**
	 * Starts a new session.
	 *
	 * @param sync flag indicating whether session should be started synchronously
	 *
	 * @return result information of the operation.
	 */
	public NMAppResult startSession(final Context context, boolean sync);

}
