/*
 * Supplies the blue card style's drawable and its title, subtitle, detail and footer strings,
 * which CardTheme binds into views and inflated rows.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.StringRes;

public class CardThemeBlue extends CardTheme{


	public CardThemeBlue(Context context){
		super(context);
	}
	
	/**
	 * Nothing is read from the parcel because nothing was written to it; the base class falls back
	 * to the application context.
	 */
	public CardThemeBlue(Parcel in) {
		super();
	}

	/**
	 * Lets the framework restore this style from a parcel and create arrays of it.
	 */
	public static final Parcelable.Creator<CardThemeBlue> CREATOR = new Parcelable.Creator<CardThemeBlue>()
	{	
		@Override
		public CardThemeBlue createFromParcel(Parcel source) {
			return new CardThemeBlue(source);
		}

		@Override
		public CardThemeBlue[] newArray(int size) {
			return new CardThemeBlue[size];
		}
	};

	@Override
	public int getIconRes() {
		return R.drawable.available_cards_card_style_blue;
	}

	
	@StringRes
	public int getTitleRes() {
		return R.string.onboarding_account_selection_blue_member_name;
	}

	@StringRes
	public int getSubtitleRes() {
		return R.string.card_theme_blue_subtitle;
	}

	@StringRes
	public int getDetailRes() {
		return R.string.onboarding_account_selection_blue_card_name;
	}

	@StringRes
	public int getFooterRes() {
		return R.string.card_theme_blue_footer;
	}
}
