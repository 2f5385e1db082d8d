/*
 * Supplies the black card style's drawable and its title, subtitle, detail and footer strings to
 * the shared CardTheme binding and row-building code.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.StringRes;

public class CardThemeBlack extends CardTheme{

	public CardThemeBlack(Context context){
		super(context);
	}
	
	/**
	 * Reads nothing from the parcel, since CardTheme.writeToParcel writes nothing; the no-argument
	 * super constructor provides the application context.
	 */
	public CardThemeBlack(Parcel in) {
		super();
	}

	/**
	 * Used by the framework to recreate this style from a parcel or to allocate arrays of it.
	 */
	public static final Parcelable.Creator<CardThemeBlack> CREATOR = new Parcelable.Creator<CardThemeBlack>()
	{	
		@Override
		public CardThemeBlack createFromParcel(Parcel source) {
			return new CardThemeBlack(source);
		}

		@Override
		public CardThemeBlack[] newArray(int size) {
			return new CardThemeBlack[size];
		}
	};

	@Override
	public int getIconRes() {
		return R.drawable.available_cards_card_style_black;
	}

	
	@StringRes
	public int getTitleRes() {
		return R.string.onboarding_account_selection_black_member_name;
	}

	@StringRes
	public int getSubtitleRes() {
		return R.string.card_theme_black_subtitle;
	}

	@StringRes
	public int getDetailRes() {
		return R.string.onboarding_account_selection_black_card_name;
	}

	@StringRes
	public int getFooterRes() {
		return R.string.card_theme_black_footer;
	}
}
