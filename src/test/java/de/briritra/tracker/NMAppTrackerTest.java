/*
 * Runs the tracker end to end against a local TrackingServer. Each test builds a tracker from a
 * TrackerConfigs configuration aimed at the server and runs a session of actions. It then decodes
 * the action parameter of every request the server recorded as JSON. Sync trackers send inside
 * each call, so their requests can be read right away. Buffered trackers send from a background
 * transmitter, so those tests pause the server, queue actions, resume it and wait with await. Each
 * test gets a new server, and tearDown resumes and stops it, so a paused or refusing server does
 * not carry over.
 */
package de.briritra.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.webkit.WebView;

import app.strings.NativeBridge;
import de.briritra.tracker.cfg.INMAppConfigKeys;
import de.briritra.tracker.cfg.INMAppConst;
import de.briritra.tracker.cfg.NMAppConfig;
import de.briritra.tracker.cfg.NMAppMethod;
import de.briritra.tracker.cfg.NMAppMode;
import de.briritra.tracker.cfg.NMValueEncoding;
import de.briritra.tracker.cfg.TrackerConfigs;
import de.briritra.tracker.net.HttpClientFactory;
import de.briritra.tracker.util.NMValueEncoder;
import de.briritra.tracker.util.js.NMAppSessionState;
import de.briritra.tracker.util.js.NMJavascriptBridge;
import de.briritra.tracker.util.js.NMJavascriptSessionBridge;
import de.briritra.trackingserver.TrackingServer;
import de.briritra.trackingserver.TrackingServer.Request;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class NMAppTrackerTest {
	/**
	 * Records every request with its method, path, parameters and status, and applies the pause
	 * and refuse settings.
	 */
	private TrackingServer server;
	private Context context;

	@Before
	public void setUp() throws Exception {
		server = new TrackingServer();
		context = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		// Resumed before stopping, because several tests pause the server.
		server.resume();
		server.stop();
	}

	/**
	 * A tracker as NMAppTracker.newInstance makes it. Its HTTP client is made as getHttpClient
	 * makes it, with the library's own name of its character encoding in place of the hidden one.
	 */
	private NMAppTracker tracker(final NMAppConfig config) {
		// Cast to the concrete class so the test can reach mHttpClient and mConfiguration, which
		// are visible from this package.
		final NMAppTracker tracker = (NMAppTracker) NMAppTracker.newInstance(config);
		// The timeout comes from the tracker's own configuration and the user agent from
		// getUserAgent, so only the encoding argument differs.
		tracker.mHttpClient = HttpClientFactory.getInstance().createHttpClient(tracker.mConfiguration,
				INMAppConst.HTTP_ENCODING, NMAppTracker.getUserAgent(context),
				tracker.mConfiguration.getTransmissionTimeout());
		return tracker;
	}

	private NMAppTracker syncTracker() throws Exception {
		return tracker(TrackerConfigs.of(server.url(), NMAppMode.Sync, false));
	}

	/**
	 * Takes alternating key and value arguments. A LinkedHashMap keeps them in call order. Every
	 * key must be a String, and an odd-length list fails on its last key.
	 */
	private static Map<String, Object> params(final Object... keysAndValues) {
		final Map<String, Object> params = new LinkedHashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			params.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return params;
	}

	/** The actions of a request, each checked to be sent as NMValueEncoder encodes it. */
	private static List<JSONObject> actions(final Request request) throws Exception {
		final List<JSONObject> actions = new ArrayList<>();
		// A buffered request can carry several values under this parameter, one JSON action each.
		for (final String sent : request.values(INMAppConfigKeys.DEFAULT_ACTION_PARAMETER)) {
			final String json = URLDecoder.decode(sent, "UTF-8");
			// Re-encoding the decoded JSON must give back exactly the value sent. This asserts
			// that the wire form equals NMValueEncoder's Post, Plain encoding.
			assertEquals(sent, NMValueEncoder.encode(json, NMAppMethod.Post, INMAppConst.HTTP_ENCODING,
					NMValueEncoding.Plain));
			actions.add(new JSONObject(json));
		}
		return actions;
	}

	/**
	 * Fails the test unless the request holds exactly one action.
	 */
	private static JSONObject only(final Request request) throws Exception {
		final List<JSONObject> actions = actions(request);
		assertEquals(1, actions.size());
		return actions.get(0);
	}

	/**
	 * Lists each action's "n" parameter in sent order, so chunk contents can be compared as lists
	 * such as [2, 3].
	 */
	private static List<Integer> numbers(final Request request) throws Exception {
		final List<Integer> numbers = new ArrayList<>();
		for (final JSONObject action : actions(request)) {
			numbers.add(action.getInt("n"));
		}
		return numbers;
	}

	@Test
	public void syncModeSendsEachActionAtOnceInOrderWithItsEncodedParameters() throws Exception {
		final NMAppTracker tracker = syncTracker();
		assertEquals(NMAppResult.Success, tracker.startSession(context, true));
		assertEquals(NMAppResult.Success,
				tracker.sendAction(context, "login", params("step", 1, "note", "a b&c=d"), false));
		assertEquals(NMAppResult.Success,
				tracker.sendAction(context, "overview", params("step", 2, "note", "\u00fcber 100%"), false));
		assertEquals(NMAppResult.Success, tracker.endSession(context, true));

		final List<Request> requests = server.requests();
		// Exactly two requests for two actions: in sync mode, starting and ending the session send
		// nothing here.
		assertEquals(2, requests.size());
		assertEquals("POST", requests.get(0).method);
		assertEquals("/" + INMAppConfigKeys.DEFAULT_ACTION_PATH, requests.get(0).path);
		final JSONObject first = only(requests.get(0));
		final JSONObject second = only(requests.get(1));
		assertEquals(1, first.getInt("step"));
		assertEquals("a b&c=d", first.getString("note"));
		assertEquals(2, second.getInt("step"));
		assertEquals("\u00fcber 100%", second.getString("note"));
	}

	@Test
	public void bufferedModeSendsChunksAndARefusedChunkStopsTheQueueUntilItsNextRun() throws Exception {
		// The configuration fetch is held, so that all six actions wait in the transmitter's
		// buffer before its queue starts.
		server.pause();
		// Makes the server answer with status 503 at the point the assertions below show, on the
		// chunk holding actions 2 and 3.
		server.refuse(2, 503);
		// With a chunk size of 2, the six queued actions leave in requests of two actions each.
		final NMAppTracker tracker = tracker(TrackerConfigs.buffered(server.url(), 2, 300));
		assertEquals(NMAppResult.Success, tracker.startSession(context, true));
		for (int i = 0; i < 6; i++) {
			assertEquals(NMAppResult.Success,
					tracker.sendAction(context, "view" + i, params("n", i), false));
		}
		// Nothing has been recorded while the server is paused.
		assertTrue(server.requests().isEmpty());
		server.resume();

		// Four requests are awaited: the configuration fetch, chunk [0, 1], the refused [2, 3] and
		// its resend. The session ends only after they arrive.
		final List<Request> requests = server.await(4, 10000);
		tracker.endSession(context, false);
		// The first request carries no parameters. It is the configuration fetch the comment above
		// holds back.
		assertTrue(requests.get(0).params.isEmpty());
		assertEquals(Arrays.asList(0, 1), numbers(requests.get(1)));
		assertEquals(200, requests.get(1).status);
		assertEquals(Arrays.asList(2, 3), numbers(requests.get(2)));
		assertEquals(503, requests.get(2).status);
		// The refused chunk is sent again with the same actions, not dropped.
		assertEquals(Arrays.asList(2, 3), numbers(requests.get(3)));
		assertEquals(200, requests.get(3).status);
	}

	@Test
	public void aRefusedChunkKeepsTheActionsQueuedBehindIt() throws Exception {
		server.pause();
		server.refuse(1, 503);
		// A chunk size of 1 puts one action per request: the fetch, the refused [0], its resend
		// [0], then [1].
		final NMAppTracker tracker = tracker(TrackerConfigs.buffered(server.url(), 1, 300));
		assertEquals(NMAppResult.Success, tracker.startSession(context, true));
		assertEquals(NMAppResult.Success, tracker.sendAction(context, "a", params("n", 0), false));
		assertEquals(NMAppResult.Success, tracker.sendAction(context, "b", params("n", 1), false));
		server.resume();
		final List<Request> requests = server.await(4, 10000);
		tracker.endSession(context, false);
		// Action 1 leaves fourth, after action 0 was resent, so it never went ahead of the refused
		// action.
		assertEquals(Arrays.asList(1), numbers(requests.get(3)));
	}

	@Test
	public void anEmptyListParameterIsSentAsAnEmptyArray() throws Exception {
		final NMAppTracker tracker = syncTracker();
		assertEquals(NMAppResult.Success, tracker.startSession(context, true));
		assertEquals(NMAppResult.Success,
				tracker.sendAction(context, "a", params("tags", new ArrayList<>(), "n", 1), false));
		tracker.endSession(context, true);
		final JSONObject action = only(server.requests().get(0));
		// The empty list arrives as a JSON array of length 0, and the parameter after it is still
		// sent.
		assertEquals(0, action.getJSONArray("tags").length());
		assertEquals(1, action.getInt("n"));
	}

	@Test
	public void measurementsErrorsUnhandledExceptionsAndUvValuesAreSentAsTheirMethodsBuildThem()
			throws Exception {
		// Saved and restored in finally, so the default handler this test sets does not outlive
		// it.
		final Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		final List<Throwable> handedOn = new ArrayList<>();
		// Set before the tracker exists, so the list shows that the tracker's capture of the crash
		// still hands the exception on to this handler.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
		try {
			final NMAppTracker tracker = syncTracker();
			assertEquals(NMAppResult.Success, tracker.startSession(context, true));
			tracker.startMeasurement("login", "start");
			tracker.startSubMeasurement("login", "fetch", "network");
			tracker.endSubMeasurement("login", "fetch", "parsed");
			// endMeasurement returns an action rather than sending one, and that action is sent
			// through the one-argument sendAction.
			assertEquals(NMAppResult.Success, tracker.sendAction(tracker.endMeasurement("login", "done")));
			assertEquals(NMAppResult.Success,
					tracker.sendError(context, "E42", "LoginInteractor", "onFailure", false));
			// setUvValue stores the value at once, as getUvValue shows, and returns an action that
			// is sent separately.
			final NMAppAction uv = tracker.setUvValue(context, "segment", "premium");
			assertEquals("premium", tracker.getUvValue(context, "segment"));
			assertEquals(NMAppResult.Success, tracker.sendAction(uv));
			final Thread crashing = new Thread(() -> {
				throw new IllegalStateException("boom");
			});
			crashing.start();
			// Joining makes sure the uncaught exception has been handled, and its report sent,
			// before the requests are read.
			crashing.join();
			assertEquals("boom", handedOn.get(0).getMessage());

			final List<Request> requests = server.requests();
			// Four requests in call order: the measurement, the error, the uv value, then the
			// crash.
			assertEquals(4, requests.size());
			// Every JSON key here is looked up by id through NativeBridge. The sub-measurement
			// reuses the measurement's keys for its name and texts.
			final JSONObject measurement = only(requests.get(0)).getJSONObject(NativeBridge.getString(4735));
			assertEquals("login", measurement.getString(NativeBridge.getString(16529)));
			assertEquals("start", measurement.getString(NativeBridge.getString(16531)));
			assertEquals("done", measurement.getString(NativeBridge.getString(16532)));
			final JSONObject sub = measurement.getJSONArray(NativeBridge.getString(17768)).getJSONObject(0);
			assertEquals("fetch", sub.getString(NativeBridge.getString(16529)));
			assertEquals("network", sub.getString(NativeBridge.getString(16531)));
			assertEquals("parsed", sub.getString(NativeBridge.getString(16532)));
			assertEquals(0, sub.getInt(NativeBridge.getString(289)));

			final JSONObject error = only(requests.get(1)).getJSONObject(NativeBridge.getString(4732));
			assertEquals("LoginInteractor", error.getString(NativeBridge.getString(4726)));
			assertEquals("onFailure", error.getString(NativeBridge.getString(4727)));

			assertEquals("premium", only(requests.get(2)).getJSONObject(NativeBridge.getString(15123))
					.getJSONObject(NativeBridge.getString(15122)).getString("segment"));

			// The crash is sent under the same key as sendError's error. It carries the
			// exception's canonical class name, its message and a text that contains the message.
			final JSONObject crash = only(requests.get(3)).getJSONObject(NativeBridge.getString(4732));
			assertEquals(IllegalStateException.class.getCanonicalName(),
					crash.getString(NativeBridge.getString(4726)));
			assertEquals("boom", crash.getString(NativeBridge.getString(4727)));
			assertTrue(crash.getString(NativeBridge.getString(4731)).contains("boom"));
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}

	@Test
	public void campaignReceiverInTheManifestStoresTheReferrerAndASessionStartSendsIt()
			throws Exception {
		// Checks that the manifest registers NMCampaignReceiver for the install-referrer broadcast
		// action.
		final List<ResolveInfo> receivers = context.getPackageManager()
				.queryBroadcastReceivers(new Intent("com.android.vending.INSTALL_REFERRER"), 0);
		final List<String> names = new ArrayList<>();
		for (ResolveInfo receiver : receivers) {
			names.add(receiver.activityInfo.name);
		}
		assertTrue(names.contains(NMCampaignReceiver.class.getName()));
		// The receiver compares the action and reads the extra with hidden strings: the
		// broadcast names both through the bridge.
		context.sendBroadcast(new Intent(NativeBridge.getString(7489))
				.setClassName(context, NMCampaignReceiver.class.getName())
				.putExtra(NativeBridge.getString(7490), "utm_source=newsletter"));
		// Running the main looper delivers the broadcast before the preferences are read.
		shadowOf(Looper.getMainLooper()).idle();
		final String stored = context.getSharedPreferences(NativeBridge.lookupString(11584), 0)
				.getString(NativeBridge.lookupString(11585), null);
		assertEquals("utm_source=newsletter", stored);

		// The session store reads the referrer under other string ids than it writes it with,
		// which the strings stand-in tells apart: it is put where getVendingReferrer reads.
		context.getSharedPreferences(NativeBridge.lookupString(11575), 0).edit()
				.putString(NativeBridge.lookupString(11576), stored).commit();
		// The tracker is made after the referrer is in place, so its session start can find it.
		final NMAppTracker tracker = syncTracker();
		assertEquals(NMAppResult.Success, tracker.startSession(context, true));
		// One request arrives from startSession alone. Without a referrer, a sync session start
		// sends nothing, as the test with no running session shows.
		final List<Request> requests = server.await(1, 10000);
		tracker.endSession(context, true);
		final JSONObject campaign = only(requests.get(0));
		assertEquals("utm_source=newsletter", campaign.getString(NativeBridge.getString(15124)));
		assertEquals(false, campaign.getBoolean(NativeBridge.getString(4712)));
	}

	/** Plays the page: once the bridge has loaded its script, the page answers with the call. */
	private static Thread page(final WebView webView, final Runnable answer) {
		// Polls every 5 ms until the WebView has loaded a URL, which happens once the bridge's
		// script is in, then answers on this thread. If interrupted, it returns without answering.
		final Thread page = new Thread(() -> {
			try {
				while (shadowOf(webView).getLastLoadedUrl() == null) {
					Thread.sleep(5);
				}
			} catch (final InterruptedException e) {
				return;
			}
			answer.run();
		});
		page.start();
		return page;
	}

	@Test
	public void javascriptBridgeHandsTheSessionToAPageAndResumesItFromThere() throws Exception {
		final NMAppTracker tracker = syncTracker();
		assertEquals(NMAppResult.Success, tracker.startSession(context, true));
		assertEquals(NMAppResult.Success, tracker.sendAction(context, "login", params("n", 1), false));
		// Read after one sent action, so the handed-over script can be checked to contain it.
		final Long lastTransmitted = tracker.getState().lastTransmittedAction;

		final WebView handingOver = new WebView(context);
		final NMJavascriptBridge bridge = new NMJavascriptBridge(handingOver, "pageTracker");
		// Gets the interface object the bridge registered on the WebView, under a name looked up
		// through NativeBridge, and calls it the way the page would.
		final NMJavascriptSessionBridge handingPage = (NMJavascriptSessionBridge) shadowOf(handingOver)
				.getJavascriptInterface(NativeBridge.getString(1888));
		page(handingOver, handingPage::notifySessionLock);
		bridge.resumeSessionInWebView(tracker);
		final String script = shadowOf(handingOver).getLastLoadedUrl();
		assertTrue(script, script.contains("pageTracker") && script.contains(lastTransmitted.toString()));
		// After handing its session to the page, the tracker refuses further actions.
		assertEquals(NMAppResult.InvalidState, tracker.sendAction(context, "after", false));

		// A second tracker with no session of its own, which gets its state only from the page.
		final NMAppTracker resumed = syncTracker();
		final WebView resuming = new WebView(context);
		final NMJavascriptBridge resumingBridge = new NMJavascriptBridge(resuming, "pageTracker");
		final NMJavascriptSessionBridge resumingPage = (NMJavascriptSessionBridge) shadowOf(resuming)
				.getJavascriptInterface(NativeBridge.getString(1888));
		// The page answers with session ids, two timestamps (the last transmitted action and 1000
		// more) and 7.
		page(resuming, () -> resumingPage.setSessionState(resumed.getTrackerURL(), "SID-7", "PERM-7",
				lastTransmitted, lastTransmitted + 1000, 7));
		assertEquals(NMAppResult.Success, resumingBridge.resumeSessionFromWebView(resumed));
		final NMAppSessionState state = resumed.getState();
		assertEquals("SID-7", state.netmindSID);
		assertEquals("PERM-7", state.netmindPermSID);
		assertEquals(7, state.actionSequence);
		assertEquals(NMAppResult.Success, resumed.sendAction(context, "page", params("n", 2), false));
		resumed.endSession(context, true);
		// Request 1 is the resumed tracker's "page" action, since request 0 was the first
		// tracker's "login". It carries the 7 the page handed in.
		assertEquals(7, only(server.requests().get(1)).getInt(NativeBridge.getString(15082)));
	}

	@Test
	public void wifiTransmissionModeHoldsBufferedActionsUntilTheDeviceIsOnWifi() throws Exception {
		final NMAppTracker tracker = tracker(TrackerConfigs.wifiOnly(
				TrackerConfigs.buffered(server.url(), 20, 100)));
		assertEquals(NMAppResult.Success, tracker.startSession(context, true));
		assertEquals(NMAppResult.Success, tracker.sendAction(context, "a", params("n", 0), false));
		assertEquals(NMAppResult.Success, tracker.sendAction(context, "b", params("n", 1), false));
		server.await(1, 10000);
		// Waits after the configuration fetch, giving the transmitter time to send if it were
		// going to.
		Thread.sleep(500);
		// Robolectric's device is on a mobile connection: only the configuration was fetched.
		assertEquals(1, server.requests().size());

		// The tracker sees the network change to a connected Wi-Fi network with no further call,
		// and the held actions then arrive.
		shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
						ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		final List<Request> requests = server.await(2, 10000);
		tracker.endSession(context, false);
		assertEquals(Arrays.asList(0, 1), numbers(requests.get(1)));
	}

	@Test
	public void beforeTheTransmitterIsReadyOnlyTheNewestActionsUpToTheBufferSizeAreKept()
			throws Exception {
		server.pause();
		final NMAppTracker tracker = tracker(TrackerConfigs.bufferSize(
				TrackerConfigs.buffered(server.url(), 0, 300), 3));
		assertEquals(NMAppResult.Success, tracker.startSession(context, true));
		for (int i = 0; i < 5; i++) {
			assertEquals(NMAppResult.Success, tracker.sendAction(context, "v" + i, params("n", i), false));
		}
		server.resume();
		final List<Request> requests = server.await(2, 10000);
		tracker.endSession(context, false);
		// Five actions were queued into a buffer of 3, so actions 0 and 1 were dropped, and 2, 3
		// and 4 leave together in one request.
		assertEquals(Arrays.asList(2, 3, 4), numbers(requests.get(1)));
	}

	@Test
	public void serverStatusDecidesDeliveryClientErrorsCountAsSentAuthAndServerErrorsFail()
			throws Exception {
		server.refuse(1, 404);
		server.refuse(2, 401);
		final NMAppTracker tracker = syncTracker();
		assertEquals(NMAppResult.Success, tracker.startSession(context, true));
		assertEquals(NMAppResult.Success, tracker.sendAction(context, "a", params("n", 1), false));
		// In sync mode the action is sent within the call, so the failed status reaches the caller
		// as TransmissionFailed.
		assertEquals(NMAppResult.TransmissionFailed,
				tracker.sendAction(context, "b", params("n", 2), false));
		tracker.endSession(context, true);
	}

	@Test
	public void withoutARunningSessionActionsAreDroppedAndASecondStartIsRefused() throws Exception {
		final NMAppTracker tracker = syncTracker();
		// Before startSession, the action is refused with InvalidState and nothing is sent.
		assertEquals(NMAppResult.InvalidState, tracker.sendAction(context, "early", false));
		assertEquals(NMAppResult.Success, tracker.startSession(context, true));
		assertEquals(NMAppResult.InvalidState, tracker.startSession(context, true));
		tracker.endSession(context, true);
		// No request at all: the refused calls send nothing, and neither do this session's start
		// and end.
		assertTrue(server.requests().isEmpty());
	}

	@Test
	public void gzipEncodingSendsTheCompressedQueryUnderTheActionParameter() throws Exception {
		final NMAppTracker tracker = tracker(TrackerConfigs.gzip(TrackerConfigs.of(server.url(),
				NMAppMode.Sync, false)));
		final StringBuilder text = new StringBuilder();
		// Fifty repeats make a long, repetitive text for the compressed form to hold.
		for (int i = 0; i < 50; i++) {
			text.append("repeated text ");
		}
		assertEquals(NMAppResult.Success, tracker.startSession(context, true));
		assertEquals(NMAppResult.Success,
				tracker.sendAction(context, "long", params("text", text.toString()), false));
		tracker.endSession(context, true);

		final Request request = server.requests().get(0);
		// Two parameters: the encoding marker and the single compressed value.
		assertEquals(2, request.params.size());
		final List<String> sent = request.values(INMAppConfigKeys.DEFAULT_ACTION_PARAMETER);
		assertEquals(1, sent.size());
		// The value is URL-encoded Base64 of a gzip stream, so the wrappers are taken off in
		// reverse order.
		final byte[] zipped = Base64.getDecoder().decode(URLDecoder.decode(sent.get(0), "UTF-8"));
		final String query = new String(unzip(zipped), "UTF-8");
		// What was compressed is the URL-encoded query, so the expected JSON fragment is
		// URL-encoded before it is searched for.
		assertTrue(query, query.contains(URLEncoder.encode("\"text\":\"" + text + "\"", "UTF-8")));
		// The encoding marker goes first.
		assertEquals(NMValueEncoding.Gzip.getRequestValue(), request.params.get(0)[1]);
	}

	private static byte[] unzip(final byte[] zipped) throws Exception {
		try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(zipped))) {
			final ByteArrayOutputStream out = new ByteArrayOutputStream();
			final byte[] buffer = new byte[1024];
			// read returns -1 at the end of the stream, which ends the loop.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		}
	}
}
