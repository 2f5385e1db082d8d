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

/**
 * Date-interval picker view that forwards its state and clicks to a DatePickerController.
 */
public class IntervalCalendar extends RelativeLayout implements View.OnClickListener {

    /**
     * Null in edit mode, so the public methods below are only usable at runtime.
     */
    private DatePickerController presenter;

    public IntervalCalendar(Context context) {
        super(context);
        initViews(context);
    }

    public IntervalCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        // Attributes are only applied at runtime, since the presenter exists only then.
        if (isInEditMode()) {
            //Add custom handling for interface edit.
        } else {
            if (attrs != null) {
                readAttributes(context, attrs);
            }
        }
    }

    /**
     * Edit mode inflates the plain layout because data binding and the controller are not used in
     * the preview.
     */
    private void initViews(Context context){
        if (isInEditMode()) {
            inflate(context, AppResources.Layout.interval_calendar, this);
        } else {
            LayoutInflater inflater = LayoutInflater.from(context);
            IntervalCalendarBinding mBinding = DataBindingUtil.inflate(inflater, AppResources.Layout.interval_calendar, this, true);
            presenter = new DatePickerController(context, mBinding);
            presenter.setClickListener(this);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.Styleable.Options, 0, 0);
        try{
            String infoboxText = typedArray.getString(AppResources.Styleable.Options_infoboxText);
            presenter.setInfoboxText(infoboxText);

            String positiveButtonText = typedArray.getString(AppResources.Styleable.Options_positiveButtonText);
            presenter.setPositiveButtonText(positiveButtonText);

            String negativeButtonText = typedArray.getString(AppResources.Styleable.Options_negativeButtonText);
            presenter.setNegativeButtonText(negativeButtonText);

            String neutralButtonText = typedArray.getString(AppResources.Styleable.Options_neutralButtonEndCalendar);
            presenter.setNeutralButtonText(neutralButtonText);

            String dateLabelCalendar = typedArray.getString(AppResources.Styleable.Options_dateLabelCalendar);
            presenter.setDateLabel(dateLabelCalendar);

            String dateLabelEndCalendar = typedArray.getString(AppResources.Styleable.Options_dateLabelEndCalendar);
            presenter.setEndDateLabel(dateLabelEndCalendar);

            String dateCalendar = typedArray.getString(AppResources.Styleable.Options_dateCalendar);
            // Both null and empty start dates fall back to the controller's default date.
            if (dateCalendar == null) {
                setDateStartCalendar(presenter.getDefaultDate());
            } else if (dateCalendar.length() > 0) {
                setDateStartCalendar(dateCalendar);
            } else {
                setDateStartCalendar(presenter.getDefaultDate());
            }

            String dateEndCalendar = typedArray.getString(AppResources.Styleable.Options_dateEndCalendar);
            // The end date is passed unchanged, including null when the attribute is absent.
            setDateEndCalendar(dateEndCalendar);

        } finally {
            // Recycled in finally so it is released even if a presenter setter throws.
            typedArray.recycle();
        }
    }

    @Override
    public void onClick(View v) {
        presenter.handleClick(getContext());
    }

    /**
     * Keeps the controller's enabled state in step with the view's.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        presenter.setEnabled(enabled);
    }

    public void setLoading(boolean enabled) {
        presenter.setLoading(enabled);
    }

    public String getStartFormatDate(){
        return presenter.getStartFormatDate();
    }

    public String getEndFormatDate(){
        return presenter.getEndFormatDate();
    }

    public void setDateStartCalendar(String date){
        presenter.setStartDate(date);
    }

    public void setDateEndCalendar(String date){
        presenter.setEndDate(date);
    }

    public void setErrorText(String mensaje){
        presenter.setErrorText(mensaje);
    }

    public void setErrorText(int messageId){ presenter.setErrorText(messageId); }

    public void reset(){presenter.reset();}

    public String getStartDate(){
        return presenter.getStartDate();
    }
}
