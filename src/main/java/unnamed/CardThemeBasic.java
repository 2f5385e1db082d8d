/*
 * Supplies the basic card style's drawable and its title, subtitle, detail and footer strings for
 * CardTheme to bind and inflate. Its title reads an onboarding_card_type_selection resource, while
 * the other styles read onboarding_account_selection titles.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.StringRes;

public class CardThemeBasic extends CardTheme{


	public CardThemeBasic(Context context){
		super(context);
	}
	
	/**
	 * The parcel is not read, because CardTheme writes nothing into it; the theme is rebuilt with
	 * the application context.
	 */
	public CardThemeBasic(Parcel in) {
		super();
	}

	/**
	 * Lets the framework rebuild this style from a parcel and allocate typed arrays of it.
	 */
	public static final Parcelable.Creator<CardThemeBasic> CREATOR = new Parcelable.Creator<CardThemeBasic>()
	{	
		@Override
		public CardThemeBasic createFromParcel(Parcel source) {
			return new CardThemeBasic(source);
		}

		@Override
		public CardThemeBasic[] newArray(int size) {
			return new CardThemeBasic[size];
		}
	};

	@Override
	public int getIconRes() {
		return R.drawable.available_cards_card_style_basic;
	}

	
	@StringRes
	public int getTitleRes() {
		return R.string.onboarding_card_type_selection_basic_member_name;
	}

	@StringRes
	public int getSubtitleRes() {
		return R.string.card_theme_basic_subtitle;
	}

	@StringRes
	public int getDetailRes() {
		return R.string.onboarding_account_selection_basic_card_name;
	}

	@StringRes
	public int getFooterRes() {
		return R.string.card_theme_basic_footer;
	}
}
