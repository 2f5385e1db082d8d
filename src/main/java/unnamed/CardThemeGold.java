/*
 * Supplies the gold card style's drawable and strings to CardTheme. Its subtitle reads the
 * onboarding_account_selection_upgrade_fee resource rather than a card_theme_ subtitle string.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.StringRes;

public class CardThemeGold extends CardTheme{

	public CardThemeGold(Context context){
		super(context);
	}
	
	/**
	 * Nothing is read from the parcel, since CardTheme writes nothing; the base constructor
	 * supplies the application context.
	 */
	public CardThemeGold(Parcel in) {
		super();
	}

	/**
	 * Lets the framework rebuild this style from a parcel and allocate arrays of it.
	 */
	public static final Parcelable.Creator<CardThemeGold> CREATOR = new Parcelable.Creator<CardThemeGold>()
	{	
		@Override
		public CardThemeGold createFromParcel(Parcel source) {
			return new CardThemeGold(source);
		}

		@Override
		public CardThemeGold[] newArray(int size) {
			return new CardThemeGold[size];
		}
	};

	@Override
	public int getIconRes() {
		return R.drawable.available_cards_card_style_gold;
	}

	
	@StringRes
	public int getTitleRes() {
		return R.string.onboarding_account_selection_gold_member_name;
	}

	@StringRes
	public int getSubtitleRes() {
		return R.string.onboarding_account_selection_upgrade_fee;
	}

	@StringRes
	public int getDetailRes() {
		return R.string.onboarding_account_selection_gold_card_name;
	}

	@StringRes
	public int getFooterRes() {
		return R.string.card_theme_gold_footer;
	}
}
