/*
 * Supplies the silver card style's drawable and its title, subtitle, detail and footer strings for
 * the shared CardTheme binding and row code.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.StringRes;

public class CardThemeSilver extends CardTheme{


	public CardThemeSilver(Context context){
		super(context);
	}
	
	/**
	 * The parcel is left unread because CardTheme writes nothing; the base constructor uses the
	 * application context.
	 */
	public CardThemeSilver(Parcel in) {
		super();
	}

	/**
	 * Lets the framework recreate this style from a parcel and allocate arrays of it.
	 */
	public static final Parcelable.Creator<CardThemeSilver> CREATOR = new Parcelable.Creator<CardThemeSilver>()
	{	
		@Override
		public CardThemeSilver createFromParcel(Parcel source) {
			return new CardThemeSilver(source);
		}

		@Override
		public CardThemeSilver[] newArray(int size) {
			return new CardThemeSilver[size];
		}
	};

	@Override
	public int getIconRes() {
		return R.drawable.available_cards_card_style_silver;
	}

	
	@StringRes
	public int getTitleRes() {
		return R.string.onboarding_account_selection_silver_member_name;
	}

	@StringRes
	public int getSubtitleRes() {
		return R.string.card_theme_silver_subtitle;
	}

	@StringRes
	public int getDetailRes() {
		return R.string.onboarding_account_selection_silver_card_name;
	}

	@StringRes
	public int getFooterRes() {
		return R.string.card_theme_silver_footer;
	}
}
