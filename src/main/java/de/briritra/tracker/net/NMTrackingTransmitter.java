/*
 * Collects serialized tracking actions and sends them to the tracking URL over HTTP in chunks,
 * either at once on the caller's thread or through a bounded buffer that a background worker
 * drains. configure() hands post-configuration to the executor, which loads buffered items
 * persisted by an earlier run, replays them under a copy of the session taken at construction,
 * moves items queued before configuration into the buffer, and then marks the transmitter ready.
 * Until then, asynchronous sends collect in a separate config buffer and synchronous sends block.
 * stop() sets the stopped flag, shuts the executor down, and persists whatever is still queued to
 * SharedPreferences together with the sessions.
 */
package de.briritra.tracker.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import app.strings.NativeBridge;
import de.briritra.tracker.NMAppAction;
import de.briritra.tracker.NMAppResult;
import de.briritra.tracker.cfg.NMAppConfig;
import de.briritra.tracker.cfg.NMAppMethod;
import de.briritra.tracker.cfg.NMAppMode;
import de.briritra.tracker.cfg.NMAppTransmissionMode;
import de.briritra.tracker.param.NMAppAutoValue;
import de.briritra.tracker.session.NMAppSession;
import de.briritra.tracker.session.NMSessionStore;
import de.briritra.tracker.util.NMLogTag;
import de.briritra.tracker.util.NMLogger;
import de.briritra.tracker.util.NMSIDUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class NMTrackingTransmitter {

	public static final String PARAM_CLICK_DEFAULT = "nmappclick";

	/**
	 * Milliseconds scheduleStateSync waits for the shut-down executor to finish before it persists
	 * state.
	 */
	private static final int TERMINATION_TIMEOUT = 2500;
	private static final String SUFFIX_COUNT = ".count";
	private static final String SUFFIX_PAYLOAD = ".payload";
	private static final String SUFFIX_TIMESTAMP = ".timestamp";
	private static final String SUFFIX_METHOD = ".method";

	/**
	 * Items waiting to be sent once ready; sendAsync caps it at the configured buffer size. Its
	 * monitor also guards the list, and handleQueue waits on it between passes, so flush(false)
	 * wakes the worker by notifying it.
	 */
	private final LinkedList<NMTransmissionItem> mTransmissionBuffer = new LinkedList<NMTransmissionItem>();
	/**
	 * Asynchronous items sent before the transmitter is ready, keeping only the newest up to the
	 * config buffer size. performConfigBufferFlush sets it to null, so storeBuffer checks for null
	 * before using it.
	 */
	private LinkedList<NMTransmissionItem> mConfigBuffer = new LinkedList<NMTransmissionItem>();
	/**
	 * Subtracted from the current time when the SID cookie value is built; set once by configure.
	 */
	private long mTimeShift;
	private final INMHttpClient mHttpClient;
	private final NMAppConnection mAppConnection;
	private NMAppConfig mConfiguration;
	private final Context mContext;
	private final ThreadPoolExecutor mExecutor;
	private Future<?> mTransmissionFuture;
	/**
	 * Session that nextChunk, setAutoValues and the cookies read; during performBufferFlush it
	 * points to mInitialSession and afterwards to mOperatingSession.
	 */
	private NMAppSession mSession;
	/**
	 * Copy of the session made at construction, used to replay persisted items; cleared to null
	 * once ready.
	 */
	private NMAppSession mInitialSession;
	private NMAppSession mOperatingSession;
	/**
	 * Both flags are read and written under mReadyLock, and waiters on that lock are notified
	 * whenever either one changes.
	 */
	private boolean mReadyForUse;
	private boolean mStopped;
	/**
	 * Set true once an automatic location has been attached, or from the start when the location
	 * mode is not Once.
	 */
	private boolean mLocationSent;
	/**
	 * Nested acquisition order in the shown code is mSession, then mThreadLock, then mReadyLock or
	 * mTransmissionBuffer; mSyncLock lets only one thread transmit from the buffer at a time.
	 */
	private final Object mThreadLock = new Object();
	private final ReentrantLock mSyncLock = new ReentrantLock();
	private final Object mReadyLock = new Object();
	/**
	 * Session ID taken from the response to the last successful chunk; transmitItems stores it in
	 * the session together with the chunk's last timestamp.
	 */
	private String mLastNetmindSID;

	public NMTrackingTransmitter(final Context context,
			ThreadPoolExecutor executor, INMHttpClient httpClient,
			NMAppConnection appConnection, NMAppConfig config,
			NMAppSession session) {
		// The application context lives as long as the process and is only used for
		// SharedPreferences.
		mContext = context.getApplicationContext();
		mHttpClient = httpClient;
		mAppConnection = appConnection;
		mConfiguration = config;
		mSession = session;
		mOperatingSession = mSession;
		// The copy holds the session state from before any new action changes the live session, so
		// persisted items from an earlier run replay against that state.
		mInitialSession = mSession.copySession();
		mExecutor = executor;
	}

	/**
	 * Returns the plain session ID from the response's SID cookie, or null when the response
	 * carries no such cookie.
	 */
	private String getNetmindSID(final INMHttpResponse response) {
		String netmindSID = null;
		NMHttpCookie sidCookie = mHttpClient.getCookie(response,
				NativeBridge.getString(7563)); //$NON-NLS-1$
		if (sidCookie != null) {
			netmindSID = NMSIDUtils.getPlainSID(sidCookie.getValue());
		}
		return netmindSID;
	}

	/**
	 * Builds at most two cookies from the session's SID and permanent SID, reading both under the
	 * session's state lock so they come from one consistent state. It returns null instead of an
	 * empty list when neither ID is set.
	 */
	private List<NMHttpCookie> getSessionCookies() {
		List<NMHttpCookie> cookies = null;
		synchronized (mSession.getStateLock()) {
			final String netmindSID = mSession.getNetmindSID();
			final String netmindPermSID = mSession.getNetmindPermSID();
			NMHttpCookie sidCookie = null;
			NMHttpCookie permSIDCookie = null;

			if (netmindSID != null) {
				// Current time minus mTimeShift, in whole seconds; for example 1,000,000,000 ms
				// with a shift of 400,000,000 ms gives 600,000.
				final long sessionAge = (System.currentTimeMillis() - mTimeShift) / 1000l;
				final String value = String.format(Locale.US,
						NativeBridge.getString(7564), //$NON-NLS-1$
						netmindSID, sessionAge);
				sidCookie = new NMHttpCookie(NativeBridge.getString(7565), value); //$NON-NLS-1$
			}
			if (netmindPermSID != null) {
				permSIDCookie = new NMHttpCookie(NativeBridge.getString(7566), //$NON-NLS-1$
						netmindPermSID);
			}
			if (sidCookie != null || permSIDCookie != null) {
				cookies = new ArrayList<NMHttpCookie>(2);

				if (sidCookie != null) {
					cookies.add(sidCookie);
				}
				if (permSIDCookie != null) {
					cookies.add(permSIDCookie);
				}

			}
		}
		return cookies;
	}

	/**
	 * Removes items from the head of the queue and returns at most size of them as one chunk that
	 * uses a single method. Items older than the buffer retention are dropped and never sent, and
	 * the queue shrinks by every item it examines except one left behind by a break.
	 */
	private LinkedList<NMTransmissionItem> nextChunk(
			final LinkedList<NMTransmissionItem> items, final int size) {
		final LinkedList<NMTransmissionItem> chunk = new LinkedList<NMTransmissionItem>();
		NMAppMethod chunkMethod = null;

		while (items.size() > 0 && chunk.size() < size) {
			final NMTransmissionItem next = items.getFirst();

			// For example, with a retention of 60000 ms an item stamped 70000 ms ago is discarded.
			if (System.currentTimeMillis() - next.getTimestamp() > mConfiguration
					.getBufferRetention()) {
				if (NMLogger.isLoggable(NMLogTag.Transfer, Log.DEBUG)) {
					NMLogger.d(NMLogTag.Transfer,
							NativeBridge.getString(7567) + next); //$NON-NLS-1$
				}
				items.removeFirst();
				continue;
			}
			// A change of method ends the chunk and leaves that item at the head for the next
			// call.
			if (chunkMethod != null && chunkMethod != next.getMethod()) {
				break;
			}
			// The gap stays 0 when nothing has been transmitted yet, so the first item never
			// triggers a session reset.
			long lastAction = 0;

			if (mSession.getLastTransmittedAction() != null) {
				lastAction = next.getTimestamp()
						- mSession.getLastTransmittedAction();
			}
			if (lastAction > mConfiguration.getSessionTimeout()) {
				if (NMLogger.isLoggable(NMLogTag.Transfer, Log.DEBUG)) {
					NMLogger.d(NMLogTag.Transfer,
							NativeBridge.getString(7568) //$NON-NLS-1$
									+ lastAction
									+ NativeBridge.getString(7569) //$NON-NLS-1$
									+ mConfiguration.getSessionTimeout());
				}
				// A gap larger than the session timeout ends a non-empty chunk, so the item comes
				// first in the next chunk, and that call resets the session before adding it.
				if (chunk.size() > 0) {
					break;
				}
				mSession.reset();
			}
			chunk.add(next);
			items.removeFirst();
			chunkMethod = next.getMethod();
		}
		// Orders the chunk by the items' natural ordering, after expiry and method grouping have
		// been applied in queue order.
		Collections.sort(chunk);
		return chunk;
	}

	/**
	 * Throws if stop() came first, which makes performPostConfiguration stop the transmitter.
	 * Otherwise it drops the two session copies, sets the ready flag and wakes every thread
	 * blocked in waitForReady. In Sync mode it then flushes the buffer; in other modes it starts
	 * the worker.
	 */
	private void performReadyForUse() throws InterruptedException {
		if (mStopped) {
			throw new InterruptedException(NativeBridge.getString(7570)); //$NON-NLS-1$
		}
		// clear initial session
		synchronized (mReadyLock) {
			mInitialSession = null;
			mOperatingSession = null;
			mReadyForUse = true;
			mReadyLock.notifyAll();
		}
		if (mConfiguration.getMode() == NMAppMode.Sync) {
			flush(true);
		} else {
			scheduleTransmissionHandler();
		}
	}

	/**
	 * Stamps the action with the current time when it has no timestamp. A new session starts when
	 * there is no previous action or when the time since the last action, measured from now,
	 * exceeds the session timeout. The action's timestamp then becomes the session's last action.
	 */
	private void setAutoValues(final NMAppAction action) {
		if (action.getTimestamp() == null) {
			action.setTimestamp(System.currentTimeMillis());
		}
		boolean newSession = true;
		final Long lastAction = mSession.getLastAction();

		if (lastAction != null) {
			newSession = (System.currentTimeMillis() - lastAction) > mConfiguration
					.getSessionTimeout();
		}
		action.setAutoValues(mSession, mConfiguration, newSession);
		// In Once mode the location is added only to an action that continues a session.
		// mLocationSent becomes true only if a location was really attached, so a later action
		// tries again otherwise.
		if (!newSession && !mLocationSent
				&& mConfiguration.getSendLocation() == NMAppAutoValue.Once) {
			action.setAutoLocation();
			mLocationSent = action.hasAutoLocation();
		}
		mSession.setLastAction(action.getTimestamp());
	}

	/**
	 * Returns false only in Wifi transmission mode while the current connection is neither
	 * Ethernet nor Wifi.
	 */
	private boolean shouldTransmitItems() {
		boolean doTransmit = true;

		if (mConfiguration.getTransmissionMode() == NMAppTransmissionMode.Wifi) {
			final NMAppConnection.ConnectionType current = mAppConnection
					.getCurrentConnectivity();

			doTransmit = current == NMAppConnection.ConnectionType.Ethernet
					|| current == NMAppConnection.ConnectionType.Wifi;
		}
		return doTransmit;
	}

	/**
	 * Sends one chunk as a single request whose action parameter holds the list of payloads. A
	 * null or empty chunk returns Success without a request. Only a thrown exception, a status of
	 * 401 or a status of 500 or above counts as TransmissionFailed; any other status, including
	 * other 4xx codes, counts as Success.
	 */
	private NMAppResult transmitChunk(final List<NMTransmissionItem> chunk) {
		NMAppResult result = NMAppResult.Success;

		mLastNetmindSID = null; // reset after each chunk
		if (chunk != null && chunk.size() > 0) {
			final List<String> entries = new ArrayList<String>(chunk.size());
			NMAppMethod chunkMethod = mConfiguration.getTransmissionMethod();

			// prepare data
			for (final NMTransmissionItem item : chunk) {
				entries.add(item.getPayload());
				// After the loop the method is the last item's method; nextChunk keeps one method
				// per chunk.
				chunkMethod = item.getMethod();
			}

			// prepare parameter map
			final Map<String, Object> params = new TreeMap<String, Object>();

			params.put(mConfiguration.getActionParameter(), entries);
			// transmit data
			try {
				final List<NMHttpCookie> cookies = getSessionCookies();
				final INMHttpResponse response = mHttpClient.openUrl(
						mConfiguration.getTrackingURL(),
						chunkMethod,
						mConfiguration.getTrackerUser(),
						mConfiguration.getTrackerPassword(), params,
						"UTF8",
						mConfiguration.getActionEncoding(),
						cookies, mConfiguration.getTransmissionTimeout());
				final NMHttpStatus status = response.getStatus();
				// A response without a status is treated as 200.
				int statusCode = 200;

				// Consume content
				mHttpClient.consumeContent(response);
				if (status != null) {
					statusCode = status.getStatusCode();
				}
				if (statusCode == 200) {
					if (NMLogger.isLoggable(NMLogTag.Transfer, Log.VERBOSE)) {
						NMLogger.v(NMLogTag.Transfer,
								"Response for chunk from " + mConfiguration.getTrackingURL() //$NON-NLS-1$
										+ ": " + status); //$NON-NLS-1$
					}
				} else {
					if (NMLogger.isLoggable(NMLogTag.Transfer, Log.WARN)) {
						NMLogger.w(NMLogTag.Transfer,
								"Response for chunk from " + mConfiguration.getTrackingURL() //$NON-NLS-1$
										+ ": " + status); //$NON-NLS-1$
					}
				}
				if (statusCode >= 500
						|| statusCode == 401) {
					if (NMLogger.isLoggable(NMLogTag.Transfer, Log.WARN)) {
						NMLogger.w(NMLogTag.Transfer,
								"Transmission failed with status " //$NON-NLS-1$
										+ statusCode
										+ " (" + status.getReasonPhrase() //$NON-NLS-1$
										+ ")"); //$NON-NLS-1$
					}
					result = NMAppResult.TransmissionFailed;
				} else {
					// The SID is read from the response only when the chunk counts as successful.
					mLastNetmindSID = getNetmindSID(response);
				}
			} catch (final Exception ex) {
				if (NMLogger.isLoggable(NMLogTag.Transfer, Log.WARN)) {
					NMLogger.w(NMLogTag.Transfer,
							"Could not send chunk", ex); //$NON-NLS-1$
				}
				result = NMAppResult.TransmissionFailed;
			}
		}
		return result;
	}

	/**
	 * Sends the queue chunk by chunk and returns the first failure, or Success. After each
	 * successful chunk the session records the chunk's last timestamp and the SID from the
	 * response. Only sendSync passes true for synchronous, which stops failed items from being
	 * queued again.
	 */
	private NMAppResult transmitItems(final LinkedList<NMTransmissionItem> queue,
			boolean synchronous) {
		NMAppResult result = NMAppResult.Success;
		final int queueSize = queue.size();
		int chunkSize = mConfiguration.getChunkSize();

		// A chunk size of 0 or less sends the whole queue as one chunk; with 25 items of one
		// method and size 10, the chunks hold 10, 10 and 5 items.
		if (chunkSize <= 0) {
			chunkSize = queueSize;
		}
		// Stops at the first failed chunk; the items still in the queue after that are not sent
		// now, and asynchronous buffered sends put them back together with the failed chunk.
		while (!mStopped && result == NMAppResult.Success && queue.size() > 0) {
			final LinkedList<NMTransmissionItem> chunk = nextChunk(queue,
					chunkSize);
			final int chunkCount = chunk.size();

			if (chunkCount > 0) {
				result = transmitChunk(chunk);
				if (!synchronous && mConfiguration.getMode() == NMAppMode.Buffered
						&& result != NMAppResult.Success) {
					synchronized (mTransmissionBuffer) {
						// Items not yet sent follow the failed chunk, so they go back first.
						while (queue.size() > 0
								&& mTransmissionBuffer.size() < mConfiguration
										.getBufferSize()) {
							// Taking items from the tail and adding each at the head keeps their
							// order. Once the buffer reaches its size limit, the items that did
							// not fit are discarded.
							mTransmissionBuffer.addFirst(queue.getLast());
							queue.removeLast();
						}
						while (chunk.size() > 0
								&& mTransmissionBuffer.size() < mConfiguration
										.getBufferSize()) {
							mTransmissionBuffer.addFirst(chunk.getLast());
							chunk.removeLast();
						}
					}
				} else if (result == NMAppResult.Success && chunk.size() > 0) {
					final NMTransmissionItem lastTransActionItem = chunk
							.getLast();

					mSession.setLastTransmittedAction(
							lastTransActionItem.getTimestamp(), mLastNetmindSID);
				}
				if (NMLogger.isLoggable(NMLogTag.Transfer, Log.VERBOSE)) {
					NMLogger.v(NMLogTag.Transfer, NativeBridge.getString(7571) + //$NON-NLS-1$
							chunkCount + NativeBridge.getString(7572) + result); //$NON-NLS-1$
				}
			}
		}
		if (NMLogger.isLoggable(NMLogTag.Transfer, Log.VERBOSE)) {
			NMLogger.v(NMLogTag.Transfer,
					NativeBridge.getString(7573) + result + NativeBridge.getString(7574) + mSession); //$NON-NLS-1$
		}
		return result;
	}

	/**
	 * Blocks on mReadyLock until performReadyForUse or signalStopped changes a flag, looping so
	 * that a spurious wakeup waits again. It returns true only if the transmitter is ready and not
	 * stopped.
	 */
	private boolean waitForReady() throws InterruptedException {
		synchronized (mReadyLock) {
			if (NMLogger.isLoggable(NMLogTag.Transfer, Log.VERBOSE)) {
				NMLogger.v(NMLogTag.Transfer,
						NativeBridge.getString(7575) + mReadyForUse + NativeBridge.getString(7576) + mStopped); //$NON-NLS-1$
			}
			while (!mReadyForUse && !mStopped) {
				mReadyLock.wait();
				NMLogger.v(NMLogTag.Transfer,
						NativeBridge.getString(7577) //$NON-NLS-1$
								+ mReadyForUse
								+ NativeBridge.getString(7578) + mStopped); //$NON-NLS-1$
			}
			return mReadyForUse && !mStopped;
		}
	}

	/**
	 * Accepts a configuration only once, before readiness and before stop. The post-configuration
	 * work then runs on the executor, so this returns without waiting for it. A later call only
	 * logs a warning and still returns Success.
	 */
	public NMAppResult configure(final NMAppConfig config, long timeShift) {
		NMAppResult result = NMAppResult.Success;

		synchronized (mThreadLock) {
			try {
				if (!mStopped && !mReadyForUse) {
					mTimeShift = timeShift;
					mConfiguration = config;
					// Any location mode other than Once marks the location as already sent, so
					// setAutoValues never attaches one.
					mLocationSent = (mConfiguration.getSendLocation() != NMAppAutoValue.Once);
					triggerPostConfiguration();
				} else {
					NMLogger.w(NMLogTag.Transfer,
							NativeBridge.getString(7579)); //$NON-NLS-1$
				}
			} catch (final RuntimeException ex) {
				result = NMAppResult.Failure;
			}
		}
		return result;
	}

	/**
	 * Auto values and the timestamp must be set before serialize(), so that the payload and the
	 * item's timestamp include them.
	 */
	protected NMTransmissionItem createTransmissionItem(
			final NMAppAction action, final NMAppMethod method) {
		setAutoValues(action);
		return new NMTransmissionItem(action.getSequence(),
				action.getTimestamp(), action.serialize(), method);
	}

	public NMAppResult flush(final boolean synchronous) {
		return flush(synchronous, false);
	}

	/**
	 * The synchronous path waits for readiness unless initialFlush is set, which happens only when
	 * persisted items are replayed before the transmitter is ready. It then transmits the whole
	 * buffer under mSyncLock. The asynchronous path only wakes the worker. Interruption while
	 * waiting gives Failure.
	 */
	protected NMAppResult flush(final boolean synchronous,
			final boolean initialFlush) {
		NMAppResult result = NMAppResult.Success;

		try {
			if (mStopped) {
				NMLogger.v(NMLogTag.Transfer,
						NativeBridge.getString(7580)); //$NON-NLS-1$
				result = NMAppResult.InvalidState;
			} else if (synchronous) {
				boolean isReady = false;

				synchronized (mReadyLock) {
					if (!initialFlush) {
						isReady = waitForReady();
					} else {
						isReady = !mStopped;
					}
				}
				if (isReady) {
					mSyncLock.lock();
					try {
						synchronized (mTransmissionBuffer) {
							if (mTransmissionBuffer.size() > 0) {
								// The buffer is copied and cleared so that transmitItems drains
								// its own list. The buffer's monitor stays held during the network
								// calls, so sendAsync blocks until they finish.
								final LinkedList<NMTransmissionItem> clone = new LinkedList<NMTransmissionItem>(
										mTransmissionBuffer);
								mTransmissionBuffer.clear();
								// If the first flush after startup is not allowed on the current
								// connection, the persisted items are dropped instead of sent.
								if (initialFlush && !shouldTransmitItems()) {
									NMLogger.w(NMLogTag.Transfer,
											NativeBridge.getString(7584)); //$NON-NLS-1$
									result = NMAppResult.BufferDropped;
								} else {
									if (NMLogger
											.isLoggable(NMLogTag.Transfer,
													Log.VERBOSE)) {
										NMLogger.v(
												NMLogTag.Transfer,
												NativeBridge.getString(7581) //$NON-NLS-1$
														+ clone);
									}
									result = transmitItems(clone, false);
								}
							}
						}
					} finally {
						mSyncLock.unlock();
					}
				} else {
					NMLogger.w(NMLogTag.Transfer,
							NativeBridge.getString(7585)); //$NON-NLS-1$
					result = NMAppResult.BufferDropped;
				}
			} else {
				boolean isAllowed = false;

				synchronized (mReadyLock) {
					isAllowed = (mReadyForUse || initialFlush) && !mStopped;
				}
				if (isAllowed) {
					synchronized (mTransmissionBuffer) {
						if (mTransmissionBuffer.size() > 0) {
							// Wakes the worker waiting in handleQueue; an empty buffer needs no
							// pass.
							mTransmissionBuffer.notify();
						}
					}
				} else {
					NMLogger.v(NMLogTag.Transfer,
							NativeBridge.getString(7586)); //$NON-NLS-1$
				}
			}
		} catch (final RuntimeException ex) {
			NMLogger.e(NMLogTag.Transfer, NativeBridge.getString(7582), ex); //$NON-NLS-1$
			result = NMAppResult.Failure;
		} catch (final InterruptedException ix) {
			NMLogger.d(NMLogTag.Transfer,
					NativeBridge.getString(7583)); //$NON-NLS-1$
			result = NMAppResult.Failure;
		}
		return result;
	}

	/**
	 * Persisted buffer keys start with the session's tracker URL, so each tracker keeps its own
	 * records and removeBuffer deletes them by prefix.
	 */
	protected String getBufferPrefix() {
		return mSession.getTrackerURL();
	}

	/**
	 * Prefix for one record; loadBuffer and storeBuffer number records from 1.
	 */
	protected String getBufferPrefix(final int index) {
		return String.format(Locale.US, NativeBridge.getString(7587),
				getBufferPrefix(), index); //$NON-NLS-1$
	}

	/**
	 * Worker loop for Buffered mode, run on the executor. Each pass checks connectivity, takes
	 * mSyncLock, moves the buffer into a private list and transmits it; exceptions are logged and
	 * the loop goes on. The loop ends on stop or when interrupted, for example by shutdownNow.
	 */
	protected void handleQueue() {
		if (NMLogger.isLoggable(NMLogTag.Transfer, Log.INFO)) {
			NMLogger.i(NMLogTag.Transfer,
					NativeBridge.getString(7588)); //$NON-NLS-1$
		}
		try {
			while (!Thread.currentThread().isInterrupted() && !mStopped) {
				// Checked before any lock is taken; when sending is not allowed, items stay in the
				// buffer for a later pass.
				boolean allowed = shouldTransmitItems();
				LinkedList<NMTransmissionItem> clone = null;

				mSyncLock.lockInterruptibly();
				try {
					synchronized (mTransmissionBuffer) {
						if (allowed && mTransmissionBuffer.size() > 0) {
							clone = new LinkedList<NMTransmissionItem>(
									mTransmissionBuffer);
							mTransmissionBuffer.clear();
						}
					}
					if (clone != null && !mStopped) {
						final NMAppResult transmissionResult = transmitItems(clone,
								false);

						if (NMLogger.isLoggable(NMLogTag.Transfer,
								Log.VERBOSE)) {
							NMLogger.v(NMLogTag.Transfer,
									NativeBridge.getString(7589) //$NON-NLS-1$
											+ clone.size()
											+ NativeBridge.getString(7590) //$NON-NLS-1$
											+ transmissionResult);
						}
					} else if (!mStopped && !allowed && NMLogger.isLoggable(
							NMLogTag.Transfer, Log.VERBOSE)) {
						NMLogger.v(NMLogTag.Transfer,
								NativeBridge.getString(7594) //$NON-NLS-1$
										+ this.mTransmissionBuffer.size()
										+ NativeBridge.getString(7595)); //$NON-NLS-1$
					}
				} catch (final Exception ex) {
					if (NMLogger.isLoggable(NMLogTag.Transfer, Log.ERROR)) {
						NMLogger.e(NMLogTag.Transfer,
								NativeBridge.getString(7593), ex); //$NON-NLS-1$
					}
				}
				// mSyncLock is released while the buffer's monitor is held, and wait() releases
				// that monitor, so a notify from flush(false) cannot slip in between the two
				// steps. A flush interval of 0 or less waits only for a notify.
				synchronized (mTransmissionBuffer) {
					mSyncLock.unlock();
					if (mConfiguration.getBufferFlushInterval() > 0) {
						mTransmissionBuffer.wait(mConfiguration
								.getBufferFlushInterval());
					} else {
						mTransmissionBuffer.wait();
					}
				}
			}
		} catch (final InterruptedException ix) {
			NMLogger.v(NMLogTag.Transfer,
					NativeBridge.getString(7591), ix); //$NON-NLS-1$
		} finally {
			// Releases mSyncLock if an exception left it held by this thread.
			if (mSyncLock.isHeldByCurrentThread()) {
				mSyncLock.unlock();
			}
		}
		if (NMLogger.isLoggable(NMLogTag.Transfer, Log.INFO)) {
			NMLogger.i(NMLogTag.Transfer,
					NativeBridge.getString(7592)); //$NON-NLS-1$
		}
	}

	/**
	 * Restores the items persisted by storeBuffer. Record i is kept only if its payload, its
	 * method and a timestamp above 0 are all present. Sequence numbers are given again from 0 in
	 * loading order. An unknown method name makes valueOf throw, which ends loading; the items
	 * read so far stay in the buffer.
	 */
	@SuppressLint("CommitPrefEdits")
	protected void loadBuffer() throws InterruptedException {
		final SharedPreferences state = mContext.getSharedPreferences(
				NativeBridge.getString(7596), //$NON-NLS-1$
				Context.MODE_PRIVATE);
		boolean loadFailed = false;

		try {
			try {
				final int recordCount = state.getInt(getBufferPrefix()
						+ NativeBridge.getString(7597), 0); //$NON-NLS-1$

				if (NMLogger.isLoggable(NMLogTag.Transfer, Log.INFO)) {
					NMLogger.i(NMLogTag.Transfer, NativeBridge.getString(7598) + recordCount); //$NON-NLS-1$
				}
				synchronized (mTransmissionBuffer) {
					mTransmissionBuffer.clear();
					for (int i = 1; i <= recordCount; i++) {
						final String recordPrefix = getBufferPrefix(i);
						final String payload = state.getString(recordPrefix
								+ NativeBridge.getString(7599), null); //$NON-NLS-1$

						if (payload != null) {
							final String methodName = state.getString(recordPrefix
									+ NativeBridge.getString(7600), null); //$NON-NLS-1$

							if (methodName != null) {
								final long timestamp = state.getLong(recordPrefix
										+ NativeBridge.getString(7601), 0); //$NON-NLS-1$

								if (timestamp > 0) {
									final NMTransmissionItem item = new NMTransmissionItem(
											mTransmissionBuffer.size(), timestamp,
											payload,
											NMAppMethod.valueOf(methodName));

									mTransmissionBuffer.add(item);
								}
							}
						}
					}
					if (NMLogger.isLoggable(NMLogTag.Transfer, Log.INFO)) {
						NMLogger.i(NMLogTag.Transfer,
								NativeBridge.getString(7602) //$NON-NLS-1$
										+ mTransmissionBuffer.size());
					}
				}
			} catch (final Exception ex) {
				NMLogger.w(NMLogTag.Transfer, NativeBridge.getString(7603), ex); //$NON-NLS-1$
				loadFailed = true;
			}
		} catch (final Throwable th) {
			// remove the persisted buffer before passing the error on
			synchronized (mReadyLock) {
				// When stop or an interrupt came first, the in-memory items are discarded and the
				// persisted records stay in storage.
				if (mStopped || Thread.currentThread().isInterrupted()) {
					mTransmissionBuffer.clear();
					throw new InterruptedException(NativeBridge.getString(7609)); //$NON-NLS-1$
				}
				try {
					final Editor editor = state.edit();

					removeBuffer(state, editor);
					editor.commit();
				} catch (final Exception ex) {
					if (NMLogger.isLoggable(NMLogTag.Transfer, Log.WARN)) {
						NMLogger.w(NMLogTag.Transfer,
								NativeBridge.getString(7608) //$NON-NLS-1$
										+ getBufferPrefix());
					}
				}
			}
			throw th;
		}
		// remove the persisted buffer once it has been read
		synchronized (mReadyLock) {
			if (mStopped || Thread.currentThread().isInterrupted()) {
				mTransmissionBuffer.clear();
				throw new InterruptedException(NativeBridge.getString(loadFailed ? 7607 : 7605)); //$NON-NLS-1$
			}
			try {
				final Editor editor = state.edit();

				removeBuffer(state, editor);
				editor.commit();
			} catch (final Exception ex) {
				if (NMLogger.isLoggable(NMLogTag.Transfer, Log.WARN)) {
					NMLogger.w(NMLogTag.Transfer,
							NativeBridge.getString(loadFailed ? 7606 : 7604) //$NON-NLS-1$
									+ getBufferPrefix());
				}
			}
		}
	}

	/**
	 * Replays the loaded items with mInitialSession as the current session, so chunking and
	 * cookies use the state from startup, and bypasses the readiness wait. Items still in the
	 * buffer afterwards are discarded. The live session then takes the last transmitted action and
	 * SID from the replay unless it was reset meanwhile, and takes the permanent SID when it has
	 * none.
	 */
	protected void performBufferFlush() throws InterruptedException {
		mSession = mInitialSession;
		NMLogger.v(NMLogTag.Transfer,
				NativeBridge.getString(7610)); //$NON-NLS-1$

		flush(true, true);
		synchronized (mTransmissionBuffer) {
			mTransmissionBuffer.clear();
		}
		if (!mOperatingSession.isReset()) {
			mOperatingSession.setLastTransmittedAction(
					mInitialSession.getLastTransmittedAction(),
					mInitialSession.getNetmindSID());
		}
		if (mOperatingSession.getNetmindPermSID() == null) {
			mOperatingSession.setNetmindPermSID(mInitialSession
					.getNetmindPermSID());
		}
		mSession = mOperatingSession;
		// Aborts post-configuration if stop came during the replay.
		if (mStopped || Thread.currentThread().isInterrupted()) {
			throw new InterruptedException();
		}
	}

	/**
	 * Moves the items collected before readiness into the transmission buffer. It runs under
	 * mThreadLock, which sendAsync also holds, so no sendAsync call can add to mConfigBuffer
	 * between the move and the moment the ready flag is set.
	 */
	protected void performConfigBufferFlush() throws InterruptedException {
		if (mStopped) {
			throw new InterruptedException(NativeBridge.getString(7612)); //$NON-NLS-1$
		}
		synchronized (mTransmissionBuffer) {
			NMLogger.v(NMLogTag.Transfer,
					NativeBridge.getString(7611) //$NON-NLS-1$
							+ mConfigBuffer);
			mTransmissionBuffer.clear();
			mTransmissionBuffer.addAll(mConfigBuffer);
			mConfigBuffer.clear();
			mConfigBuffer = null;
		}
	}

	/**
	 * Runs on the executor: load the persisted buffer, replay it, move over the pre-configuration
	 * items, then become ready. The replay runs without mThreadLock, so stop() and sendAsync are
	 * not blocked during its network calls. Any RuntimeException or interruption marks the
	 * transmitter stopped, which releases the threads blocked in waitForReady.
	 */
	protected void performPostConfiguration() {
		boolean stopped = false;

		NMLogger.v(NMLogTag.Transfer,
				NativeBridge.getString(7613)); //$NON-NLS-1$
		try {
			synchronized (mThreadLock) {
				loadBuffer();
			}
			if (mTransmissionBuffer.size() > 0) {
				performBufferFlush();
			}
			synchronized (mThreadLock) {
				if (mConfigBuffer.size() > 0) {
					performConfigBufferFlush();
				}
				performReadyForUse();
			}
		} catch (final RuntimeException ex) {
			stopped = true;
			NMLogger.e(NMLogTag.Transfer,
					NativeBridge.getString(7614)); //$NON-NLS-1$
		} catch (final InterruptedException ix) {
			stopped = true;
			NMLogger.v(NMLogTag.Transfer,
					NativeBridge.getString(7615)); //$NON-NLS-1$
		}
		if (stopped) {
			signalStopped();
		}
	}

	/**
	 * Stages the removal of every key that starts with this session's prefix; the caller must
	 * commit or apply the editor.
	 */
	protected void removeBuffer(final SharedPreferences state,
			final Editor editor) {
		final Map<String, ?> all = state.getAll();
		final String prefix = getBufferPrefix();

		for (final String key : all.keySet()) {
			if (key.startsWith(prefix)) {
				editor.remove(key);
			}
		}
	}

	/**
	 * Used by stop() once the transmitter is ready. A separate non-daemon thread, which the JVM
	 * waits for before exiting, gives the shut-down executor up to TERMINATION_TIMEOUT ms to
	 * finish the transmission in progress. It then writes the buffer and the sessions with commit,
	 * and always clears the buffer at the end.
	 */
	protected void scheduleStateSync(final ThreadPoolExecutor executor) {
		final Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					try {
						NMLogger.v(NMLogTag.Transfer,
								NativeBridge.getString(10248)); //$NON-NLS-1$
						if (executor.awaitTermination(TERMINATION_TIMEOUT,
								TimeUnit.MILLISECONDS)) {
							NMLogger.v(NMLogTag.Transfer,
									NativeBridge.getString(10249)); //$NON-NLS-1$
						} else {
							NMLogger.w(NMLogTag.Transfer,
									NativeBridge.getString(10250)); //$NON-NLS-1$
						}
					} catch (final InterruptedException ix) {
						NMLogger.w(NMLogTag.Transfer,
								NativeBridge.getString(10251)); //$NON-NLS-1$
					}
					storeBuffer(true);
					NMSessionStore.getInstance().storeSessions(mContext, true);
				} finally {
					// clear transmission buffer to make sure no more items remain
					synchronized (mSession) {
						synchronized (mTransmissionBuffer) {
							mTransmissionBuffer.clear();
						}
					}
				}
			}
		}, NativeBridge.getString(7616)); //$NON-NLS-1$

		t.setPriority(Thread.MAX_PRIORITY);
		t.setDaemon(false);
		t.start();
	}

	/**
	 * Starts the single worker running handleQueue, only in Buffered mode, only once and only
	 * before stop. The submitted task logs any throwable from the loop and throws it again, and
	 * the future keeps it.
	 */
	protected void scheduleTransmissionHandler() {

		if (mConfiguration.getMode() == NMAppMode.Buffered
				&& mTransmissionFuture == null && !mStopped) {
			mTransmissionFuture = this.mExecutor.submit(new Runnable() {
				@Override
				public void run() {
					NMLogger.v(NMLogTag.Transfer,
							NativeBridge.getString(10258)); //$NON-NLS-1$
					try {
						handleQueue();
					} catch (final Throwable th) {
						NMLogger.v(NMLogTag.Transfer,
								NativeBridge.getString(10260)); //$NON-NLS-1$
						throw th;
					}
					NMLogger.v(NMLogTag.Transfer,
							NativeBridge.getString(10259)); //$NON-NLS-1$
				}
			});
		}
	}

	/**
	 * Completes the action and builds its item while holding the session's monitor, which
	 * storeBuffer and scheduleStateSync also take. The item is sent synchronously when requested
	 * or when the mode is Sync. Interruption while waiting for readiness gives BufferDropped.
	 */
	public NMAppResult send(final NMAppAction action,
			final NMAppMethod method, final boolean synchronous) {
		NMAppResult result = NMAppResult.InvalidState;
		final boolean useSync = synchronous
				|| mConfiguration.getMode() == NMAppMode.Sync;

		synchronized (mSession) {
			try {
				final NMTransmissionItem item = createTransmissionItem(action,
						method);

				if (useSync) {
					result = sendSync(item);
				} else {
					result = sendAsync(item);
				}
			} catch (final RuntimeException ex) {
				if (NMLogger.isLoggable(NMLogTag.Transfer, Log.ERROR)) {
					NMLogger.e(NMLogTag.Transfer,
							NativeBridge.getString(7617), ex); //$NON-NLS-1$
				}
				result = NMAppResult.Failure;
			} catch (final InterruptedException ix) {
				NMLogger.w(NMLogTag.Transfer,
						NativeBridge.getString(7618), ix); //$NON-NLS-1$
				result = NMAppResult.BufferDropped;
			}
		}
		return result;
	}

	/**
	 * When ready, appends the item to the bounded buffer. Otherwise it goes to mConfigBuffer,
	 * keeping only the newest items up to the config buffer size, or, after stop, is refused with
	 * InvalidState.
	 */
	protected NMAppResult sendAsync(final NMTransmissionItem item) {
		NMAppResult result = NMAppResult.Success;

		synchronized (mThreadLock) {
			boolean hasStopped = false;
			boolean isReady = false;

			synchronized (mReadyLock) {
				hasStopped = mStopped;
				isReady = mReadyForUse && !mStopped;
			}
			synchronized (mTransmissionBuffer) {
				if (isReady) {
					// Example with a buffer size of 3 holding 3 items: the worker is woken, the
					// append gives 4, the oldest item is dropped and the result is BufferDropped,
					// and because the size equals the limit again the worker is woken once more.
					// It can only take the items after this thread leaves the buffer's monitor.
					if (mTransmissionBuffer.size() >= mConfiguration
							.getBufferSize()) {
						if (NMLogger.isLoggable(NMLogTag.Transfer, Log.DEBUG)) {
							NMLogger.d(NMLogTag.Transfer,
									NativeBridge.getString(7619) //$NON-NLS-1$
											+ mTransmissionBuffer.size()
											+ NativeBridge.getString(7620) //$NON-NLS-1$
											+ mConfiguration.getBufferSize()
											+ NativeBridge.getString(7621) //$NON-NLS-1$
											+ NativeBridge.getString(7622) + item); //$NON-NLS-1$
						}
						flush(false);
					}
					mTransmissionBuffer.addLast(item);
					if (NMLogger.isLoggable(NMLogTag.Transfer, Log.DEBUG)) {
						NMLogger.d(NMLogTag.Transfer,
								NativeBridge.getString(7623) + item //$NON-NLS-1$
										+ NativeBridge.getString(7624) + mTransmissionBuffer.size()); //$NON-NLS-1$
					}
					while (mTransmissionBuffer.size() > mConfiguration.getBufferSize()) {
						result = NMAppResult.BufferDropped;
						if (NMLogger.isLoggable(NMLogTag.Transfer, Log.DEBUG)) {
							NMLogger.d(NMLogTag.Transfer,
									NativeBridge.getString(7625) //$NON-NLS-1$
											+ mTransmissionBuffer.getFirst()
											+ NativeBridge.getString(7626) //$NON-NLS-1$
											+ mTransmissionBuffer.size()
											+ NativeBridge.getString(7627) //$NON-NLS-1$
											+ mConfiguration.getBufferSize()
											+ NativeBridge.getString(7628)); //$NON-NLS-1$
						}
						mTransmissionBuffer.removeFirst();
					}
					if (mTransmissionBuffer.size() >= mConfiguration
							.getBufferSize()) {
						if (NMLogger.isLoggable(NMLogTag.Transfer, Log.DEBUG)) {
							NMLogger.d(NMLogTag.Transfer,
									NativeBridge.getString(7629) //$NON-NLS-1$
											+ mTransmissionBuffer.size()
											+ NativeBridge.getString(7630) //$NON-NLS-1$
											+ mConfiguration.getBufferSize()
											+ NativeBridge.getString(7631) //$NON-NLS-1$
											+ NativeBridge.getString(7632) + item); //$NON-NLS-1$
						}
						flush(false);
					}
				} else {
					if (!hasStopped) {
						NMLogger.v(NMLogTag.Transfer,
								NativeBridge.getString(7633)); //$NON-NLS-1$
						mConfigBuffer.add(item);
						while (mConfigBuffer.size() > mConfiguration
								.getConfigBufferSize()) {
							mConfigBuffer.removeFirst();
						}
					} else {
						NMLogger.v(NMLogTag.Transfer,
								NativeBridge.getString(7634)); //$NON-NLS-1$
						result = NMAppResult.InvalidState;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Blocks until ready and returns InvalidState after stop. Under mSyncLock it first flushes the
	 * buffered items so that older items go out before this one, and then discards whatever is
	 * still buffered. The item is then sent on its own without being queued again on failure.
	 * mSyncLock is reentrant, so flush(true) can take it again here.
	 */
	protected NMAppResult sendSync(final NMTransmissionItem item)
			throws InterruptedException {
		NMAppResult result = NMAppResult.InvalidState;

		if (waitForReady()) {
			mSyncLock.lock();
			try {
				flush(true);
				if (mTransmissionBuffer.size() > 0) {
					mTransmissionBuffer.clear();
					result = NMAppResult.BufferDropped;
				}
				final LinkedList<NMTransmissionItem> temp = new LinkedList<NMTransmissionItem>();

				temp.add(item);

				result = transmitItems(temp, true);
			} finally {
				mSyncLock.unlock();
			}
		} else {
			NMLogger.w(NMLogTag.Transfer,
					NativeBridge.getString(7635)); //$NON-NLS-1$
			result = NMAppResult.InvalidState;
		}

		return result;
	}

	/**
	 * Sets the stopped flag and wakes every waitForReady caller, which then returns false.
	 */
	protected void signalStopped() {
		synchronized (mReadyLock) {
			mStopped = true;
			mReadyLock.notifyAll();
		}
	}

	/**
	 * The first call marks the transmitter stopped and shutdownNow interrupts the worker and
	 * post-configuration tasks. A later call only logs and returns Success. A RuntimeException
	 * still marks the transmitter stopped and returns Failure.
	 */
	public NMAppResult stop() {
		NMAppResult result = NMAppResult.Success;

		try {
			synchronized (mThreadLock) {
				if (!mStopped) {
					NMLogger.v(NMLogTag.Transfer,
							NativeBridge.getString(7636) //$NON-NLS-1$
									+ mReadyForUse
									+ NativeBridge.getString(7637)); //$NON-NLS-1$
					signalStopped();
					final ThreadPoolExecutor executor = this.mExecutor;

					this.mExecutor.shutdownNow();
					// Before readiness, nothing transmits from the buffer, so state is saved at
					// once with apply. After readiness, the save waits in scheduleStateSync for
					// the worker to finish.
					if (!mReadyForUse) {
						NMLogger.v(NMLogTag.Transfer,
								NativeBridge.getString(7638)); //$NON-NLS-1$
						storeBuffer(false);
						NMSessionStore.getInstance().storeSessions(mContext,
								false);
					} else {
						scheduleStateSync(executor);
					}
				} else {
					NMLogger.v(NMLogTag.Transfer,
							NativeBridge.getString(7640)); //$NON-NLS-1$
				}
			}
		} catch (final RuntimeException ex) {
			NMLogger.e(NMLogTag.Transfer, NativeBridge.getString(7639), ex); //$NON-NLS-1$
			signalStopped();
			result = NMAppResult.Failure;
		}
		return result;
	}

	/**
	 * Persists the config buffer when it holds items and otherwise the transmission buffer. It
	 * writes each item's timestamp, payload and method name under records numbered from 1, then
	 * the count. When both buffers are empty nothing is written or removed. immediate chooses a
	 * blocking commit over an asynchronous apply, and any exception gives BufferDropped.
	 */
	@SuppressLint("CommitPrefEdits")
	protected NMAppResult storeBuffer(final boolean immediate) {
		NMAppResult result = NMAppResult.Success;

		try {
			synchronized (mSession) {
				synchronized (mTransmissionBuffer) {
					Collection<NMTransmissionItem> buffer = mConfigBuffer;

					if (buffer != null && buffer.size() > 0) {
						if (NMLogger.isLoggable(NMLogTag.Transfer, Log.VERBOSE)) {
							NMLogger.v(
									NMLogTag.Transfer,
									NativeBridge.getString(7641) //$NON-NLS-1$
											+ buffer);
						}
					} else {
						buffer = mTransmissionBuffer;
						if (NMLogger.isLoggable(NMLogTag.Transfer, Log.VERBOSE)) {
							NMLogger.v(
									NMLogTag.Transfer,
									NativeBridge.getString(7646) //$NON-NLS-1$
											+ buffer);
						}
					}
					if (buffer.size() > 0) {
						final SharedPreferences state = mContext
								.getSharedPreferences(
										NativeBridge.getString(7642), //$NON-NLS-1$
										Context.MODE_PRIVATE);

						final Editor editor = state.edit();
						int recordCount = 1;

						// All old records are staged for removal first, so when 5 records were
						// stored before and 2 are written now, records 3 to 5 do not remain.
						removeBuffer(state, editor);
						for (final NMTransmissionItem item : buffer) {
							final String transmissionPrefix = getBufferPrefix(recordCount++);

							editor.putLong(
									transmissionPrefix + NativeBridge.getString(7643), //$NON-NLS-1$
									item.getTimestamp());
							editor.putString(transmissionPrefix
									+ NativeBridge.getString(7644), item.getPayload()); //$NON-NLS-1$
							editor.putString(transmissionPrefix + NativeBridge.getString(7645), //$NON-NLS-1$
									item.getMethod().name());
						}
						editor.putInt(getBufferPrefix() + NativeBridge.getString(7647), //$NON-NLS-1$
								buffer.size());
						if (immediate) {
							editor.commit();
						} else {
							editor.apply();
						}
						if (NMLogger.isLoggable(NMLogTag.Transfer, Log.INFO)) {
							NMLogger.i(NMLogTag.Transfer,
									NativeBridge.getString(7648) //$NON-NLS-1$
											+ buffer.size()
											+ NativeBridge.getString(7649) //$NON-NLS-1$
											+ getBufferPrefix());
						}
					} else {
						NMLogger.v(NMLogTag.Transfer,
								NativeBridge.getString(7651)); //$NON-NLS-1$
					}
				}
			}
		} catch (final Exception ex) {
			NMLogger.e(NMLogTag.Transfer, NativeBridge.getString(7650), ex); //$NON-NLS-1$
			result = NMAppResult.BufferDropped;
		}
		return result;
	}

	/**
	 * A submission the executor rejects, for example after shutdownNow, marks the transmitter
	 * stopped so waiters do not block forever.
	 */
	protected void triggerPostConfiguration() {
		try {
			this.mExecutor.submit(new Runnable() {
				@Override
				public void run() {
					performPostConfiguration();
				}
			});
		} catch (final RuntimeException ex) {
			NMLogger.e(NMLogTag.Transfer,
					NativeBridge.getString(7652), ex); //$NON-NLS-1$
			signalStopped();
		}
	}
}
