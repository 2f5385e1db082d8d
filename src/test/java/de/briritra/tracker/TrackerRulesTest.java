package de.briritra.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import app.strings.NativeBridge;
import de.briritra.tracker.session.NMAppUvAttributes;
import de.briritra.tracker.util.js.NMJavascriptSessionBridge;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rules that the tracker's actions rest on: the location an action carries, the user values' save flag, the page bridge's wait. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class TrackerRulesTest {

	/** An action as the tracker makes one, with the location data it stored readable. */
	private static final class Action extends NMAppAction {
		/**
		 * Passes the arguments as they stand; the null second argument and the fixed strings play
		 * no part in the location check.
		 */
		Action(Context context) {
			super(context, null, "app", "1", "view", 1);
		}

		double latitude() {
			// Reads the latitude back out of the map the action stored its location under; throws
			// if no location was stored.
			return (Double) ((Map<?, ?>) getSingleValue(NativeBridge.getString(15105))).get(NativeBridge.getString(15103));
		}
	}

	/**
	 * age is in ms before now; the longitude is fixed, so only latitude, time and accuracy tell
	 * two fixes apart.
	 */
	private static Location fix(String provider, long age, float accuracy, double latitude) {
		Location l = new Location(provider);
		l.setTime(System.currentTimeMillis() - age);
		l.setAccuracy(accuracy);
		l.setLatitude(latitude);
		l.setLongitude(13.4);
		return l;
	}

	@Test
	public void aNewerMoreAccurateNearbyFixWinsOverAnOlderOne() {
		Context context = RuntimeEnvironment.getApplication();
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Needs at least two providers, or get(1) throws.
		String first = manager.getAllProviders().get(0), second = manager.getAllProviders().get(1);
		// the first provider asked holds a fix 11 minutes old; the next one, 10 minutes newer, is
		// more accurate and about 100 m away
		shadowOf(manager).setLastKnownLocation(first, fix(first, 11 * 60 * 1000, 100, 52.5000));
		shadowOf(manager).setLastKnownLocation(second, fix(second, 60 * 1000, 5, 52.5009));
		// The manager is set for every action, not just one; the finally block puts it back to
		// null so other tests don't see this one.
		NMAppAction.setLocationManager(manager);
		try {
			Action action = new Action(context);
			action.setAutoLocation();
			// 52.5009 is the second fix; 0.0009 degrees of latitude is about 100 m.
			assertEquals(52.5009, action.latitude(), 1e-9);
		} finally {
			NMAppAction.setLocationManager(null);
		}
	}

	@Test
	public void removingAnAbsentValueKeepsAPendingSave() {
		NMAppUvAttributes attributes = new NMAppUvAttributes() { };
		attributes.setValue("segment", "premium");
		// A null value for a key never set is a removal of an absent value, and must not clear the
		// save flag the line above raised.
		attributes.setValue("absent", null);
		assertTrue(attributes.isDirty());
	}

	@Test
	public void theBridgeWaitsNoLongerThanItsLimitWhenAnotherPageAnswers() throws Exception {
		final NMJavascriptSessionBridge bridge = new NMJavascriptSessionBridge();
		// Answers after 1000 ms, inside the 1500 ms limit, but for a different URL.
		Thread otherPage = new Thread() {
			@Override
			public void run() {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					return;
				}
				bridge.setSessionState("http://other.example/", "sid", "perm", 0, 0, 1);
			}
		};
		otherPage.start();
		long start = System.currentTimeMillis();
		// Null, because the only answer given belongs to the other page.
		assertNull(bridge.getSessionState("http://tracker.example/", 1500));
		long waited = System.currentTimeMillis() - start;
		// Joined so the thread doesn't outlive the test.
		otherPage.join();
		// a wait that started over on the other page's answer would last about 2500 ms
		assertTrue("waited " + waited, waited < 2100);
	}
}
