/*
 * Maps string keys to card style instances, built once per process on the first getInstance call
 * and read through getTheme.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import strings.StringTable;

public class CardThemeRegistry {
	private static CardThemeRegistry instance;
	private Map<String, CardTheme> themes = new HashMap<>();

	private CardThemeRegistry(Context context) {
		themes.put(StringTable.get(12637), new CardThemeBasic(context));
		themes.put(StringTable.get(12638), new CardThemeClassic(context));
		// This key gets its own Classic instance too, so two keys resolve to the classic style.
		themes.put(StringTable.get(12639), new CardThemeClassic(context));
		themes.put(StringTable.get(12640), new CardThemeSilver(context));
		themes.put(StringTable.get(12641), new CardThemeGold(context));
		themes.put(StringTable.get(12642), new CardThemePlatinum(context));
		themes.put(StringTable.get(12643), new CardThemeBlue(context));
		themes.put(StringTable.get(12644), new CardThemeBlack(context));
	}

	/**
	 * The context matters only on the first call; later calls return the existing registry and
	 * ignore it.
	 */
	public static CardThemeRegistry getInstance(Context context) {
		if (instance == null)
			instance = new CardThemeRegistry(context);
		return instance;
	}

	/**
	 * Yields null for any key that was not registered.
	 */
	public CardTheme getTheme(String type) {
		return themes.get(type);
	}
}
