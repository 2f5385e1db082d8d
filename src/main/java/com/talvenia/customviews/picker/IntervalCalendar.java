/*
 * Wraps a data-bound date-interval layout and hands nearly all behaviour to a
 * DatePickerController. The view inflates the layout, creates the controller with the binding and
 * registers itself as its click listener; most public methods then forward straight to the
 * controller. Only the two-argument constructor reads XML attributes, so texts and start and end
 * dates come from attributes only for views inflated from XML.
 */
package com.talvenia.customviews.picker;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import unnamed.AppResources;
import unnamed.DatePickerController;
import unnamed.IntervalCalendarBinding;

public class IntervalCalendar extends RelativeLayout implements View.OnClickListener {

    /**
     * Both stay null in edit mode, where the layout is inflated without data binding, and every
     * forwarding method reads them.
     */
    private DatePickerController presenter;
    private IntervalCalendarBinding binding;

    public IntervalCalendar(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * initViews must run before readAttributes, which writes into the controller that initViews
     * creates.
     */
    public IntervalCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        if (isInEditMode()) {
            //Add custom handling for interface edit.
        } else {
            if (attrs != null) {
                readAttributes(context, attrs);
            }
        }
    }

    private void initViews(Context context){
        if (isInEditMode()) {
            inflate(context, AppResources.Layout.interval_calendar, this);
        } else {
            LayoutInflater inflater = LayoutInflater.from(context);
            binding = DataBindingUtil.inflate(inflater, AppResources.Layout.interval_calendar, this, true);
            presenter = new DatePickerController(context, binding);
            presenter.setClickListener(this);
        }
    }

    /**
     * Each string attribute is null when absent and is handed to the controller as is, except for
     * the start date.
     */
    private void readAttributes(Context context, AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.Styleable.Options, 0, 0);
        try{
            String infoboxText = typedArray.getString(AppResources.Styleable.Options_infoboxText);
            presenter.setText(infoboxText);

            String positiveButtonText = typedArray.getString(AppResources.Styleable.Options_positiveButtonText);
            presenter.setPositiveText(positiveButtonText);

            String negativeButtonText = typedArray.getString(AppResources.Styleable.Options_negativeButtonText);
            presenter.setNegativeText(negativeButtonText);

            String neutralButtonText = typedArray.getString(AppResources.Styleable.Options_neutralButtonEndCalendar);
            presenter.setEmptyText(neutralButtonText);

            String dateLabelCalendar = typedArray.getString(AppResources.Styleable.Options_dateLabelCalendar);
            presenter.setDateLabel(dateLabelCalendar);

            String dateLabelEndCalendar = typedArray.getString(AppResources.Styleable.Options_dateLabelEndCalendar);
            presenter.setHeaderText(dateLabelEndCalendar);

            String dateCalendar = typedArray.getString(AppResources.Styleable.Options_dateCalendar);
            // A missing or empty start date falls back to the controller's next valid date, while
            // any other text is used as given; the end date has no fallback.
            if (dateCalendar == null) {
                setDateStartCalendar(presenter.nextValidDate());
            } else if (dateCalendar.length() > 0) {
                setDateStartCalendar(dateCalendar);
            } else {
                setDateStartCalendar(presenter.nextValidDate());
            }

            String dateEndCalendar = typedArray.getString(AppResources.Styleable.Options_dateEndCalendar);
            setDateEndCalendar(dateEndCalendar);

        } finally {
            // Recycling in finally returns the array even when a controller call throws.
            typedArray.recycle();
        }
    }

    /**
     * A click delivered by the controller opens its dialog with this view's context.
     */
    @Override
    public void onClick(View v) {
        presenter.showDialog(getContext());
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        presenter.setButtonsEnabled(enabled);
    }

    public void setLoading(boolean enabled) {
        presenter.setInteractive(enabled);
    }

    public String getStartFormatDate(){
        return presenter.getDateValue();
    }

    public String getEndFormatDate(){
        return presenter.getSelectedDate();
    }

    public void setDateStartCalendar(String date){
        presenter.setDate(date);
    }

    public void setDateEndCalendar(String date){
        presenter.setDateText(date);
    }

    /**
     * Toggles the secondary text on the binding directly; its message is set through setErrorText.
     */
    public void setErrorVisible(boolean visible){
        binding.secondaryText.setVisibility(visible ? VISIBLE : GONE);
    }

    public void clearError(){ setErrorVisible(false); }

    public void setErrorText(String mensaje){
        presenter.setSecondaryText(mensaje);
    }

    public void setErrorText(int messageId){ presenter.setSecondaryText(messageId); }

    public void reset(){presenter.applyTextColors();}

    public String getStartDate(){
        return presenter.getDate();
    }
}
