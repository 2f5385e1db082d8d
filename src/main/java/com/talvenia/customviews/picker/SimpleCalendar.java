package com.talvenia.customviews.picker;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Calendar;
import java.util.Date;

import unnamed.AppResources;
import unnamed.CoverageProbes;
import unnamed.DateInputField;
import unnamed.DatePickerWidget;
import unnamed.SummaryBinding;

/**
 * Compound date field that hosts a DatePickerWidget and forwards its public setters and getters to
 * it. The widget exists only outside edit mode, so every delegating method needs a real runtime
 * context.
 */
public class SimpleCalendar extends RelativeLayout implements View.OnClickListener {
  private DatePickerWidget presenter;
  
  public SimpleCalendar(Context context) {
    super(context);
    boolean[] zs = getCoverageFlags();
    zs[0] = true;
    initView(context);
    zs[1] = true;
  }

  /**
   * Layout attributes are read only at runtime and only when attrs is non-null. initCalendars
   * always runs after them, so it sees any configured limits and texts.
   */
  public SimpleCalendar(Context context, AttributeSet attrs) {
    super(context, attrs);
    boolean[] zs = getCoverageFlags();
    zs[3] = true;
    initView(context);
    zs[4] = true;
    if (isInEditMode()) {
      zs[5] = true;
    } else if (attrs == null) {
      zs[6] = true;
    } else {
      zs[7] = true;
      readAttributes(context, attrs);
      zs[8] = true;
    }
    // In edit mode initView leaves presenter null, so the calendars are initialised only at runtime.
    if (!isInEditMode()) {
      presenter.initCalendars();
    }
    zs[9] = true;
  }

  private void initView(Context context) {
    boolean[] zs = getCoverageFlags();
    // The layout editor gets a plain inflate without a binding or presenter. At runtime the
    // data-binding inflate attaches the layout to this view and wires the widget.
    if (isInEditMode()) {
      zs[34] = true;
      inflate(context, AppResources.LayoutResources.simple_calendar, this);
      zs[35] = true;
    } else {
      zs[36] = true;
      LayoutInflater inflater = LayoutInflater.from(context);
      int simple_calendar = AppResources.LayoutResources.simple_calendar;
      zs[37] = true;
      SummaryBinding binding = (SummaryBinding) DataBindingUtil.inflate(inflater, simple_calendar, this, true);
      zs[38] = true;
      presenter = new DatePickerWidget(context, binding);
      zs[39] = true;
      // A click anywhere on the bound root reaches onClick, which opens the picker dialog.
      presenter.setRootClickListener(this);
      zs[40] = true;
    }
    zs[41] = true;
  }

  /**
   * Pushes each styled attribute into the presenter. The TypedArray is recycled on both the normal
   * and the exceptional path.
   */
  private void readAttributes(Context context, AttributeSet attrs) {
    boolean[] zs = getCoverageFlags();
    int[] is = AppResources.StyleableResources.Options;
    zs[10] = true;
    TypedArray a = context.obtainStyledAttributes(attrs, is, 0, 0);
    try {
      zs[11] = true;
      String date;
      // The maxDate attribute is stored as the minimum-date millis. An absent attribute gives 0.
      int maxDate = a.getInteger(AppResources.StyleableResources.Options_maxDate,0);
      zs[12] = true;
      presenter.setMinDateMillis((long) maxDate);
      zs[13] = true;
      boolean startToday = a.getBoolean(AppResources.StyleableResources.Options_startToday, false);
      zs[14] = true;
      presenter.setUseCurrentDate(startToday);
      zs[15] = true;
      boolean allowWeekends = a.getBoolean(AppResources.StyleableResources.Options_allowWeekends, false);
      zs[16] = true;
      // The allowWeekends attribute feeds the same range flag as setAllowWeekends.
      presenter.setRangeFlag(allowWeekends);
      zs[17] = true;
      String infoText = a.getString(AppResources.StyleableResources.Options_infoboxText);
      zs[18] = true;
      presenter.setText(infoText);
      zs[19] = true;
      String positiveText = a.getString(AppResources.StyleableResources.Options_positiveButtonText);
      zs[20] = true;
      presenter.setPositiveText(positiveText);
      zs[21] = true;
      String negativeText = a.getString(AppResources.StyleableResources.Options_negativeButtonText);
      zs[22] = true;
      presenter.setNegativeText(negativeText);
      zs[23] = true;
      String dateLabel =a.getString(AppResources.StyleableResources.Options_dateLabelCalendar);
      zs[24] = true;
      setDateLabelCalendar(dateLabel);
      zs[25] = true;
      date = a.getString(AppResources.StyleableResources.Options_dateCalendar);
      zs[26] = true;
      // A null or empty dateCalendar attribute falls back to the presenter's default date. Only a
      // non-empty string is passed as text.
      if (date == null) {
        zs[27] = true;
        setDateCalendar(presenter.nextValidDate());
        zs[31] = true;
      } else if (date.length() > 0) {
        zs[29] = true;
        setDateCalendar(date);
        zs[30] = true;
      } else {
        zs[28] = true;
        setDateCalendar(presenter.nextValidDate());
        zs[31] = true;
      }
    } catch (Throwable e) {
      // Recycle before rethrowing so a failed read does not leak the TypedArray.
      a.recycle();
      zs[32] = true;
      throw e;
    }
    a.recycle();
    zs[33] = true;
  }

  public void reset() {
    boolean[] zs = getCoverageFlags();
    presenter.applyTextColors();
    zs[57] = true;
  }

  public void setSelectable(boolean enabled) {
    boolean[] zs = getCoverageFlags();
    presenter.setFieldsEnabled(enabled);
    zs[43] = true;
  }

  public void setShowInfo(boolean visibility) {
    boolean[] zs = getCoverageFlags();
    presenter.setPickerEnabled(visibility);
    zs[58] = true;
  }

  public String getDate() {
    boolean[] zs = getCoverageFlags();
    String dateText = presenter.getDateText();
    zs[52] = true;
    return dateText;
  }

  public Date getDateSelected() {
    boolean[] zs = getCoverageFlags();
    Date date = presenter.parseDate();
    zs[46] = true;
    return date;
  }

  public String getFormatDate() {
    boolean[] zs = getCoverageFlags();
    String dateValue = presenter.getDateValue();
    zs[47] = true;
    return dateValue;
  }

  /**
   * Returns the same value that setMaxDate and the maxDate attribute store.
   */
  public long getMaxDate() {
    boolean[] zs = getCoverageFlags();
    long minDateMillis = presenter.getMinDateMillis();
    zs[62] = true;
    return minDateMillis;
  }

  public Calendar getStartCalendar() {
    boolean[] zs = getCoverageFlags();
    Calendar flags = presenter.getSelectedCalendar();
    zs[2] = true;
    return flags;
  }

  /**
   * Opens the date dialog, using this view's context.
   */
  @Override
  public void onClick(View v) {
    boolean[] zs = getCoverageFlags();
    presenter.showDialog(getContext());
    zs[42] = true;
  }

  public void setAllowWeekends(boolean enable) {
    boolean[] zs = getCoverageFlags();
    presenter.setRangeFlag(enable);
    zs[60] = true;
  }

  public void setDateCalendar(String date) {
    boolean[] zs = getCoverageFlags();
    presenter.setDateText(date);
    zs[51] = true;
  }

  public void setDateCalendar(Date date) {
    boolean[] zs = getCoverageFlags();
    presenter.setDateValue(date);
    zs[54] = true;
  }

  public void setDateLabelCalendar(String date) {
    boolean[] zs = getCoverageFlags();
    presenter.setHeaderText(date);
    zs[50] = true;
  }

  public void setDefaultTextError(String text) {
    boolean[] zs = getCoverageFlags();
    presenter.setText(text);
    zs[61] = true;
  }



  @Override
  public void setEnabled(boolean enabled) {
    boolean[] zs = getCoverageFlags();
    super.setEnabled(enabled);
    zs[44] = true;
    presenter.setRootEnabled(enabled);
    zs[45] = true;
  }


  /**
   * Takes a resource id. The String overload sets the same title text.
   */
  public void setErrorText(int error) {
    boolean[] zs = getCoverageFlags();
    presenter.setTitleText(error);
    zs[56] = true;
  }

  public void setErrorText(String error) {
    boolean[] zs = getCoverageFlags();
    presenter.setTitleText(error);
    zs[55] = true;
  }

  public void setMaxDate(long millis) {
    boolean[] zs = getCoverageFlags();
    presenter.setMinDateMillis(millis);
    zs[59] = true;
  }

  public void setOnStartDateSelectedListener(DateInputField.OnDateSelectedListener listener) {
    boolean[] zs = getCoverageFlags();
    presenter.setChangeListener(listener);
    zs[53] = true;
  }

  public void setTextNegativeButtonCalendar(String negativeButtonText) {
    boolean[] zs = getCoverageFlags();
    presenter.setNegativeText(negativeButtonText);
    zs[49] = true;
  }

  public void setTextPostiveButtonCalendar(String positiveButtonText) {
    boolean[] zs = getCoverageFlags();
    presenter.setPositiveText(positiveButtonText);
    zs[48] = true;
  }
  private static transient boolean[] __JACOCO_dAtA;
  // Lazily fetches the coverage probe array for this class.
  private static boolean[] getCoverageFlags(){
    boolean[] flags=__JACOCO_dAtA;
    if(flags==null)__JACOCO_dAtA=flags=CoverageProbes.get(1654571636800652777L,"com/talvenia/customviews/picker/SimpleCalendar",63);
    return flags;
  }
}
