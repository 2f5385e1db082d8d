/*
 * Supplies the classic card style's drawable and its title, subtitle, detail and footer strings
 * for CardTheme to render. The registry maps two separate keys to instances of this class.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.StringRes;

public class CardThemeClassic extends CardTheme{


	public CardThemeClassic(Context context){
		super(context);
	}
	
	/**
	 * The parcel stays unread, as CardTheme writes no fields; the restored theme uses the
	 * application context.
	 */
	public CardThemeClassic(Parcel in) {
		super();
	}

	/**
	 * Lets the framework recreate this style from a parcel and allocate arrays of it.
	 */
	public static final Parcelable.Creator<CardThemeClassic> CREATOR = new Parcelable.Creator<CardThemeClassic>()
	{	
		@Override
		public CardThemeClassic createFromParcel(Parcel source) {
			return new CardThemeClassic(source);
		}

		@Override
		public CardThemeClassic[] newArray(int size) {
			return new CardThemeClassic[size];
		}
	};

	@Override
	public int getIconRes() {
		return R.drawable.available_cards_card_style_classic;
	}

	
	@StringRes
	public int getTitleRes() {
		return R.string.onboarding_account_selection_classic_member_name;
	}

	@StringRes
	public int getSubtitleRes() {
		return R.string.card_theme_classic_subtitle;
	}

	@StringRes
	public int getDetailRes() {
		return R.string.onboarding_account_selection_classic_card_name;
	}

	@StringRes
	public int getFooterRes() {
		return R.string.card_theme_classic_footer;
	}
}
