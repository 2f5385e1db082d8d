/*
 * Gives every card style one shared rendering path: subclasses return only resource ids, and the
 * base class binds them into views and builds a three-row block inside a container. It is
 * Parcelable but writes no fields, so a parceled theme is rebuilt purely from its concrete class.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvenia.selravio.application.MyApplication;

public  abstract class CardTheme implements Parcelable, CardRenderer {

	
	/**
	 * Used only to obtain a LayoutInflater in addTextRows, and fixed at construction.
	 */
	private final Context context;
	
	public CardTheme(Context context){
		this.context = context;
	}

	/**
	 * The Parcel constructors of the subclasses reach this one, so restored themes inflate with
	 * the application context.
	 */
	public CardTheme(){
		this.context = MyApplication.getAppContext();
	}

	abstract public int getIconRes();
	
	@StringRes
	abstract public int getTitleRes();

	@StringRes
	abstract public int getSubtitleRes();

	@StringRes
	abstract public int getDetailRes();
	
	@StringRes
	abstract public int getFooterRes();
	
	public void bindIconAndTitle(ImageView iconView, TextView titleView) {
		iconView.setImageResource(getIconRes());
		titleView.setText(getTitleRes());
	}

	public void bindText(TextView subtitleView) {
		subtitleView.setText(getSubtitleRes());
	}

	/**
	 * Inflates three separate rows with no parent, then sets the fee text, the detail string and
	 * the footer string, and appends them in that order after any children the container already
	 * has.
	 */
	public void addTextRows(ViewGroup container, String annualFee) {
		
		ImageTitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.image_title_widget, null, false);
		ImageTitleBinding detailBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.image_title_widget, null, false);
		ImageTitleBinding footerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.image_title_widget, null, false);
		binding.titleView.setText(annualFee);
        detailBinding.titleView.setText(getDetailRes());
        footerBinding.titleView.setText(getFooterRes());
        container.addView(binding.getRoot());
        container.addView(detailBinding.getRoot());
        container.addView(footerBinding.getRoot());
    }


	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Writes nothing, which matches subclass Parcel constructors that read nothing.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
			
	}
}
