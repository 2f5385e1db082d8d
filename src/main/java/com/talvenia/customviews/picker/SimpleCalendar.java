/*
 * Turns a layout into a date field whose behaviour is delegated to a DatePickerWidget presenter
 * built over a data-bound layout. Construction inflates the layout, creates the presenter and
 * wires this view as its root click listener; the attribute constructor then copies XML attributes
 * into the presenter and calls initCalendars. Every public setter and getter is a one-line
 * pass-through to the presenter, so the presenter holds all date, text and enabled state. In edit
 * mode only the plain layout is inflated and no presenter exists.
 */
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

public class SimpleCalendar extends RelativeLayout implements View.OnClickListener {
  /**
   * Created in initView only outside edit mode; every public method dereferences it.
   */
  private DatePickerWidget presenter;
  
  /**
   * Unlike the attribute constructor, this one reads no attributes and does not call
   * initCalendars.
   */
  public SimpleCalendar(Context context) {
    super(context);
    boolean[] probes = getCoverageFlags();
    probes[0] = true;
    initView(context);
    probes[1] = true;
  }

  public SimpleCalendar(Context context, AttributeSet attrs) {
    super(context, attrs);
    boolean[] probes = getCoverageFlags();
    probes[3] = true;
    initView(context);
    probes[4] = true;
    // Attributes are applied only at runtime and only when an AttributeSet was supplied, because
    // readAttributes writes straight into the presenter.
    if (isInEditMode()) {
      probes[5] = true;
    } else if (attrs == null) {
      probes[6] = true;
    } else {
      probes[7] = true;
      readAttributes(context, attrs);
      probes[8] = true;
    }
    // In edit mode initView leaves presenter null, so the calendars are initialised only at runtime.
    if (!isInEditMode()) {
      presenter.initCalendars();
    }
    probes[9] = true;
  }

  private void initView(Context context) {
    boolean[] probes = getCoverageFlags();
    if (isInEditMode()) {
      probes[34] = true;
      // The preview path uses a plain inflate, so no binding or presenter is created here.
      inflate(context, AppResources.LayoutResources.simple_calendar, this);
      probes[35] = true;
    } else {
      probes[36] = true;
      LayoutInflater inflater = LayoutInflater.from(context);
      int simple_calendar = AppResources.LayoutResources.simple_calendar;
      probes[37] = true;
      // The true flag attaches the inflated hierarchy to this layout, and the returned binding is
      // handed to the presenter.
      SummaryBinding binding = (SummaryBinding) DataBindingUtil.inflate(inflater, simple_calendar, this, true);
      probes[38] = true;
      presenter = new DatePickerWidget(context, binding);
      probes[39] = true;
      // Clicks on the bound root arrive in onClick, which opens the dialog.
      presenter.setRootClickListener(this);
      probes[40] = true;
    }
    probes[41] = true;
  }

  private void readAttributes(Context context, AttributeSet attrs) {
    boolean[] probes = getCoverageFlags();
    int[] attrIds = AppResources.StyleableResources.Options;
    probes[10] = true;
    // Default style attribute and default style resource are both 0, so only values written on the
    // element or in its style are read.
    TypedArray a = context.obtainStyledAttributes(attrs, attrIds, 0, 0);
    try {
      probes[11] = true;
      String date;
      // Read as an int with default 0 and widened to long before being passed to setMinDateMillis,
      // the same call setMaxDate uses.
      int maxDate = a.getInteger(AppResources.StyleableResources.Options_maxDate,0);
      probes[12] = true;
      presenter.setMinDateMillis((long) maxDate);
      probes[13] = true;
      boolean startToday = a.getBoolean(AppResources.StyleableResources.Options_startToday, false);
      probes[14] = true;
      presenter.setUseCurrentDate(startToday);
      probes[15] = true;
      boolean allowWeekends = a.getBoolean(AppResources.StyleableResources.Options_allowWeekends, false);
      probes[16] = true;
      presenter.setRangeFlag(allowWeekends);
      probes[17] = true;
      String infoText = a.getString(AppResources.StyleableResources.Options_infoboxText);
      probes[18] = true;
      presenter.setText(infoText);
      probes[19] = true;
      String positiveText = a.getString(AppResources.StyleableResources.Options_positiveButtonText);
      probes[20] = true;
      presenter.setPositiveText(positiveText);
      probes[21] = true;
      String negativeText = a.getString(AppResources.StyleableResources.Options_negativeButtonText);
      probes[22] = true;
      presenter.setNegativeText(negativeText);
      probes[23] = true;
      String dateLabel =a.getString(AppResources.StyleableResources.Options_dateLabelCalendar);
      probes[24] = true;
      // The label is applied before the date; the date branch below may ask the presenter for
      // nextValidDate, so the earlier setters are already in effect.
      setDateLabelCalendar(dateLabel);
      probes[25] = true;
      date = a.getString(AppResources.StyleableResources.Options_dateCalendar);
      probes[26] = true;
      // A missing attribute (null) and an empty string both fall back to
      // presenter.nextValidDate(); only a non-empty value such as "12/05" is passed through as
      // text.
      if (date == null) {
        probes[27] = true;
        setDateCalendar(presenter.nextValidDate());
        probes[31] = true;
      } else if (date.length() > 0) {
        probes[29] = true;
        setDateCalendar(date);
        probes[30] = true;
      } else {
        probes[28] = true;
        setDateCalendar(presenter.nextValidDate());
        probes[31] = true;
      }
    } catch (Throwable e) {
      a.recycle();
      probes[32] = true;
      throw e;
    }
    a.recycle();
    probes[33] = true;
  }

  public void reset() {
    boolean[] probes = getCoverageFlags();
    presenter.applyTextColors();
    probes[57] = true;
  }

  public void setSelectable(boolean enabled) {
    boolean[] probes = getCoverageFlags();
    presenter.setFieldsEnabled(enabled);
    probes[43] = true;
  }

  public void setShowInfo(boolean visibility) {
    boolean[] probes = getCoverageFlags();
    presenter.setPickerEnabled(visibility);
    probes[58] = true;
  }

  public String getDate() {
    boolean[] probes = getCoverageFlags();
    String dateText = presenter.getDateText();
    probes[52] = true;
    return dateText;
  }

  public Date getDateSelected() {
    boolean[] probes = getCoverageFlags();
    Date date = presenter.parseDate();
    probes[46] = true;
    return date;
  }

  public String getFormatDate() {
    boolean[] probes = getCoverageFlags();
    String dateValue = presenter.getDateValue();
    probes[47] = true;
    return dateValue;
  }

  /**
   * Returns whatever setMaxDate or the maxDate attribute last stored through setMinDateMillis.
   */
  public long getMaxDate() {
    boolean[] probes = getCoverageFlags();
    long minDateMillis = presenter.getMinDateMillis();
    probes[62] = true;
    return minDateMillis;
  }

  public Calendar getStartCalendar() {
    boolean[] probes = getCoverageFlags();
    Calendar startCalendar = presenter.getSelectedCalendar();
    probes[2] = true;
    return startCalendar;
  }

  /**
   * Uses this view's context so the dialog is shown in the hosting window.
   */
  @Override
  public void onClick(View v) {
    boolean[] probes = getCoverageFlags();
    presenter.showDialog(getContext());
    probes[42] = true;
  }

  public void setAllowWeekends(boolean enable) {
    boolean[] probes = getCoverageFlags();
    presenter.setRangeFlag(enable);
    probes[60] = true;
  }

  /**
   * Text overload, used by readAttributes for a non-empty dateCalendar attribute.
   */
  public void setDateCalendar(String date) {
    boolean[] probes = getCoverageFlags();
    presenter.setDateText(date);
    probes[51] = true;
  }

  /**
   * Date overload, forwarded to setDateValue rather than setDateText.
   */
  public void setDateCalendar(Date date) {
    boolean[] probes = getCoverageFlags();
    presenter.setDateValue(date);
    probes[54] = true;
  }

  public void setDateLabelCalendar(String date) {
    boolean[] probes = getCoverageFlags();
    presenter.setHeaderText(date);
    probes[50] = true;
  }

  /**
   * Shares presenter.setText with the infoboxText attribute, so either call replaces the other's
   * text.
   */
  public void setDefaultTextError(String text) {
    boolean[] probes = getCoverageFlags();
    presenter.setText(text);
    probes[61] = true;
  }



  /**
   * The framework flag is updated first, then the presenter's root view gets the same value.
   */
  @Override
  public void setEnabled(boolean enabled) {
    boolean[] probes = getCoverageFlags();
    super.setEnabled(enabled);
    probes[44] = true;
    presenter.setRootEnabled(enabled);
    probes[45] = true;
  }


  /**
   * Int overload for a resource id; the String overload below forwards literal text to the same
   * presenter method.
   */
  public void setErrorText(int error) {
    boolean[] probes = getCoverageFlags();
    presenter.setTitleText(error);
    probes[56] = true;
  }

  public void setErrorText(String error) {
    boolean[] probes = getCoverageFlags();
    presenter.setTitleText(error);
    probes[55] = true;
  }

  public void setMaxDate(long millis) {
    boolean[] probes = getCoverageFlags();
    presenter.setMinDateMillis(millis);
    probes[59] = true;
  }

  /**
   * The listener is stored on the presenter, not on this view.
   */
  public void setOnStartDateSelectedListener(DateInputField.OnDateSelectedListener listener) {
    boolean[] probes = getCoverageFlags();
    presenter.setChangeListener(listener);
    probes[53] = true;
  }

  public void setTextNegativeButtonCalendar(String negativeButtonText) {
    boolean[] probes = getCoverageFlags();
    presenter.setNegativeText(negativeButtonText);
    probes[49] = true;
  }

  public void setTextPostiveButtonCalendar(String positiveButtonText) {
    boolean[] probes = getCoverageFlags();
    presenter.setPositiveText(positiveButtonText);
    probes[48] = true;
  }
  private static transient boolean[] __JACOCO_dAtA;
  // Lazily fetches the coverage probe array for this class.
  private static boolean[] getCoverageFlags(){
    boolean[] flags=__JACOCO_dAtA;
    if(flags==null)__JACOCO_dAtA=flags=CoverageProbes.get(1654571636800652777L,"com/talvenia/customviews/picker/SimpleCalendar",63);
    return flags;
  }
}
