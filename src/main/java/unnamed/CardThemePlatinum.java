/*
 * Supplies the platinum card style's drawable and strings to CardTheme. Its subtitle reads the
 * onboarding_account_selection_student_fee resource, unlike the card_theme_ subtitles that the
 * basic, black, blue, classic and silver styles use.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.StringRes;

public class CardThemePlatinum extends CardTheme{


	public CardThemePlatinum(Context context){
		super(context);
	}
	
	/**
	 * The parcel is ignored because no fields were written; the theme comes back with the
	 * application context.
	 */
	public CardThemePlatinum(Parcel in) {
		super();
	}

	/**
	 * Lets the framework restore this style from a parcel and create arrays of it.
	 */
	public static final Parcelable.Creator<CardThemePlatinum> CREATOR = new Parcelable.Creator<CardThemePlatinum>()
	{	
		@Override
		public CardThemePlatinum createFromParcel(Parcel source) {
			return new CardThemePlatinum(source);
		}

		@Override
		public CardThemePlatinum[] newArray(int size) {
			return new CardThemePlatinum[size];
		}
	};

	@Override
	public int getIconRes() {
		return R.drawable.available_cards_card_style_platinum;
	}

	
	@StringRes
	public int getTitleRes() {
		return R.string.onboarding_account_selection_platinum_member_name;
	}

	@StringRes
	public int getSubtitleRes() {
		return R.string.onboarding_account_selection_student_fee;
	}

	@StringRes
	public int getDetailRes() {
		return R.string.onboarding_account_selection_platinum_card_name;
	}

	@StringRes
	public int getFooterRes() {
		return R.string.card_theme_platinum_footer;
	}
}
