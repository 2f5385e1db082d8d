package de.briritra.tracker.param;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 *
 * This class provides utility methods to determine view names and to keep a stack of
 * viewed taxonomy entries per key.
 */
public class NMParamUtils {

	/**
	 * Shared by every caller for the whole process; keyed by appId, each list acts as a stack of
	 * view names.
	 */
	private static Map<String, LinkedList<String>> sAppTaxonomies =
			new TreeMap<String, LinkedList<String>>();

	/**
	 * Uses the activity title, or the canonical class name when there is no title.
	 */
	public static String getViewName(Activity context) {
		String viewName = null;
		CharSequence title = context.getTitle();
		viewName = (title == null ? context.getClass().getCanonicalName() : title).toString();
		return viewName;
	}

	/**
	 * Synchronized like pushTaxonomyView, since both change the shared stacks. Returns
	 * the live stack after removing its top; an unknown appId gets a new empty list that is not
	 * stored.
	 */
	public static synchronized List<String> popTaxonomyView(String appId) {

		LinkedList<String> aFeature = sAppTaxonomies.get(appId);
		if (aFeature == null) {

			aFeature = new LinkedList<String>();
		} else {

			if (aFeature.size() > 0) {
				aFeature.removeLast();
			}
		}

		return aFeature;
	}

	/**
	 * Returns the live stored list, so callers see later pushes and pops on it.
	 */
	public static synchronized List<String> pushTaxonomyView(String appId, Activity activity) {

		LinkedList<String> aFeature = sAppTaxonomies.get(appId);
		if (aFeature == null) {

			aFeature = new LinkedList<String>();
			sAppTaxonomies.put(appId, aFeature);
		}
		aFeature.add(getViewName(activity));

		return aFeature;
	}

}
