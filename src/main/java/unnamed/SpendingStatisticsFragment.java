/*
 * Drives a spending-by-category screen: a period-type spinner picks month, week or a custom
 * interval, a second spinner picks how many months or weeks to go back, and two date buttons set a
 * custom range. Every change writes selectedRange and calls onDateChanged, which refreshes
 * straight from the repository when it already covers the start date, or otherwise fetches
 * transactions first. refreshList loads the category breakdown, shows its total and posts a
 * fragment swap. A progress dialog detaches the repository observer while it is shown, and
 * hideProgress reattaches it, so data changes trigger refreshes only outside loads.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TextView;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.controllers.helpers.PFMHelper;
import com.talvenia.selravio.data.entities.transaction.TransactionCategory;
import com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel;
import com.talvenia.selravio.views.SelravioActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.strings.NativeBridge;

public class SpendingStatisticsFragment extends BasePresenter implements AdapterView.OnItemSelectedListener, CallbackListener {
    /**
     * Labels for the period-type spinner, read once from resources when the class loads; in
     * onItemSelected, position 0 maps to month, 1 to week and any other position to interval.
     */
    public static final String[] periodLabels = MyApplication.getAppContext().getResources().getStringArray(R.array.categories_period);

    private List<TransactionCategory> categories;
    /**
     * Set by onConfirm and cleared by onFinished; while it is true, posted fragment swaps are
     * skipped.
     */
    private boolean loading;
    private final ActivityPfmBinding binding;
    private TransactionRepository repository;
    private Date[] selectedRange; //Range of dates used to load and show the transactions
    private Date[] baseRange; //Range of dates the month drop down shifts from, kept apart from `selectedRange`
    private ProgressDialog progressDialog;
    /**
     * Repository query whose observers are removed by showProgress and given the observer again by
     * hideProgress.
     */
    private Observable<TransactionDisplayModel> listSubscription;
    private ChangeObserver<Observable<TransactionDisplayModel>> observer;

    public SpendingStatisticsFragment(SelravioActivity activity, ActivityPfmBinding binding) {
        super(activity);
        this.binding = binding;
        setFragment(this);
        setUp();
    }

    private String formatDate(int year, int monthOfYear, int dayOfMonth) {
        return String.format(NativeBridge.lookupString(71), dayOfMonth) + NativeBridge.lookupString(72) + String.format(NativeBridge.lookupString(73), monthOfYear + 1) + NativeBridge.lookupString(74) + year; //Calendar months are zero-based, so the month is shifted by one
    }

    private void setUp() {
        ((SelravioActivity) activity).setupToolbarWithTitleRes(binding.toolbarLayout.toolbar, R.string.categories_title);

        repository = new TransactionRepository();
        // This runs before bindListeners, so listSubscription is still null here and no observer
        // is removed.
        showProgress();
        selectedRange = PFMHelper.currentMonthRange(); //By default, selectedRange is current month
        // shiftMonths writes into the elements of selectedRange, so sharing one array would move
        // the anchor too and repeated choices would compound: with a March base, choosing 2 and
        // then 1 gives January and then February, not January and then December.
        baseRange = new Date[]{selectedRange[0], selectedRange[1]}; //Copy value, not assign like `selectedRange = baseRange`

        setupCategorySpinner();
        updateDateButtons();

        bindListeners();
    }

    //Shift range of date by `selectedMonthNumber` months, use when choose month period type
    private void shiftMonths(int selectedMonthNumber) {
        // Both ends are moved back from baseRange rather than from the current range, so N is
        // always counted from the base month: with a March base and N=2, both calendars land in
        // January before being snapped to that month's first and last day. N=0 restores the base
        // month.
        Calendar calendarFirstDay = Calendar.getInstance();
        calendarFirstDay.setTime(baseRange[0]);
        calendarFirstDay.add(Calendar.MONTH, -selectedMonthNumber);
        calendarFirstDay.setTime(PFMHelper.startOfCurrentMonth(calendarFirstDay));  // Set to start date of month
        selectedRange[0] = calendarFirstDay.getTime();

        Calendar calendarLastDay = Calendar.getInstance();
        calendarLastDay.setTime(baseRange[1]);
        calendarLastDay.add(Calendar.MONTH, -selectedMonthNumber);
        calendarLastDay.setTime(PFMHelper.endOfCurrentMonth(calendarLastDay));  // Set to end date of month
        selectedRange[1] = calendarLastDay.getTime();
        onDateChanged(selectedRange[0]);
    }

    //Shift range of date by `selectedWeekNumber` week, use when choose week period type
    private void shiftWeeks(int selectedWeekNumber) {
        // Unlike shiftMonths, the anchor here is today rather than baseRange: N=1 moves both
        // calendars back seven days from now, then snaps them to that week's start and end.
        Calendar calendarFirstDay = Calendar.getInstance();
        moveByWeeks(selectedWeekNumber, calendarFirstDay);
        calendarFirstDay.setTime(PFMHelper.startOfWeek(calendarFirstDay));  // Set to start date of week
        selectedRange[0] = calendarFirstDay.getTime();
        Calendar calendarLastDay = Calendar.getInstance();
        moveByWeeks(selectedWeekNumber, calendarLastDay);
        calendarLastDay.setTime(PFMHelper.endOfWeek(calendarLastDay));  // Set to end date of week
        selectedRange[1] = calendarLastDay.getTime();
        onDateChanged(selectedRange[0]);
    }

    /**
     * Used for both ends of the range despite the parameter name; N=2 subtracts 14 days.
     */
    private void moveByWeeks(int selectedWeekNumber, Calendar calendarFirstDay) {
        calendarFirstDay.setFirstDayOfWeek(Calendar.MONDAY);    //Weeks start on Monday regardless of locale
        calendarFirstDay.add(Calendar.DATE, -(selectedWeekNumber * 7));
    }

    private void showFragment(final Fragment fragmentToShow) {
        new Handler().post(new Runnable() {
            //Posted to the end of the message queue
            @Override
            public void run() {
                // loading is read when the runnable runs, not when it is posted, so a confirm that
                // arrives in between still blocks the swap.
                if (!loading) {
                    // Each shown fragment replaces the previous one in the container.
                    FragmentTransaction fragmentTransaction = ((SelravioActivity) activity).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.statistics_container, fragmentToShow);
                    fragmentTransaction.commit();
                } else {
                    DebugLog.error(SpendingStatisticsFragment.class.getSimpleName(), NativeBridge.lookupString(9579));
                }
            }
        });
    }

    private void setupPeriodSpinner(ArrayAdapter<String> periodAdapter) {
        periodAdapter.setDropDownViewResource(R.layout.item_periods_time_drop_down);
        binding.content.periodSpinner.setAdapter(periodAdapter);
        // Selections on this spinner reach the non-type branch of onItemSelected, where the
        // position is the number of months or weeks to go back.
        binding.content.periodSpinner.setOnItemSelectedListener(SpendingStatisticsFragment.this);
        binding.content.periodSpinner.setSelection(0);
    }

    private void showDatePicker(final TextView buttonDate, final boolean isSelectingStartDate) {
        // The picker opens on the range start for both buttons.
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setTime(selectedRange[0]);
        int year = cal.get(Calendar.YEAR);
        int monthOfYear = cal.get(Calendar.MONTH);
        int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePicker;
        datePicker = new DatePickerDialog(activity, 2131427460, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                Calendar cal = Calendar.getInstance();
                cal.set(year, monthOfYear, dayOfMonth);
                // A picked start is moved to the start of its day and a picked end to the end of
                // its day, so a one-day range covers the whole day. Example: with a range of the
                // 10th to the 20th, picking the 25th as start sets the end to the 26th and updates
                // the end text.
                if (isSelectingStartDate) {
                    PFMHelper.resetToDayStart(cal);
                    selectedRange[0] = cal.getTime();
                    if (selectedRange[0].after(selectedRange[1])) {
                        //If pick start date located later than end date, end date will be set to the day after start date
                        Calendar nextDayCal = (Calendar) cal.clone();
                        nextDayCal.add(Calendar.DATE, 1);
                        PFMHelper.setToDayEnd(nextDayCal);
                        selectedRange[1] = nextDayCal.getTime();
                        String dateNextDay = formatDate(nextDayCal.get(Calendar.YEAR), nextDayCal.get(Calendar.MONTH), nextDayCal.get(Calendar.DAY_OF_MONTH));
                        binding.content.endDateText.setText(dateNextDay);
                    }
                } else {
                    PFMHelper.setToDayEnd(cal);
                    selectedRange[1] = cal.getTime();
                    if (selectedRange[1].before(selectedRange[0])) {
                        //If pick end date earlier than start date, start date will be set to the day before end date
                        Calendar previousDayCal = (Calendar) cal.clone();
                        previousDayCal.add(Calendar.DATE, -1);
                        PFMHelper.resetToDayStart(previousDayCal);
                        selectedRange[0] = previousDayCal.getTime();
                        String datePreviousDay = formatDate(previousDayCal.get(Calendar.YEAR), previousDayCal.get(Calendar.MONTH), previousDayCal.get(Calendar.DAY_OF_MONTH));
                        binding.content.startDateText.setText(datePreviousDay);
                    }
                }
                // The button gets the picked date even when the other end was adjusted;
                // onDateChanged then reloads or refreshes for the new start.
                String dateSelected = formatDate(year, monthOfYear, dayOfMonth);
                buttonDate.setText(dateSelected);
                onDateChanged(selectedRange[0]);
            }
        }, year, monthOfYear, dayOfMonth);
        datePicker.show();
    }

    private void onDateChanged(Date startDate) {
        // Data already held for the start date is reused without a fetch; otherwise
        // loadTransactions fetches from selectedRange[0], which every caller also passes as
        // startDate.
        if (repository.isWithinRange(startDate)) {
            hideProgress();
            refreshList();
        } else {
            loadTransactions(selectedRange[0]);
        }
    }

    /**
     * Expects at least two slots: index 0 holds the all label, index 1 the week label, and each
     * index i from 2 on holds the month i months before the base start, formatted with a looked-up
     * pattern. Four slots with a March base give: all, week, January, December.
     */
    private void fillMonthLabels(String[] labels) {
        fillWeekLabels(labels);
        DateFormat formatter = new SimpleDateFormat(NativeBridge.lookupString(75));
        for (int i = 2; i < labels.length; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(baseRange[0]);
            calendar.add(Calendar.MONTH, -i);
            labels[i] = formatter.format(calendar.getTime());
        }
    }

    private String[] buildMonthLabels(CustomerController.CustomerAntiquity customerAntiquity) {
        String[] labels;
        // The label count sets how far back the period spinner reaches: the customer's age in
        // months plus one, that count capped at 12 in the six-month case, two labels in the
        // week-but-more-than-month case, and only the all label otherwise. A 20-month customer in
        // the six-month case gets 12.
        switch (customerAntiquity) {
            case MORE_THAN_WEEK_MORE_THAN_MONTH:
                labels = new String[PFMHelper.customerAgeInMonths() + 1];
                fillMonthLabels(labels);
                break;
            case MORE_THAN_SIX_MONTHS:
                labels = new String[Math.min(12, PFMHelper.customerAgeInMonths() + 1)];
                fillMonthLabels(labels);
                break;
            case LESS_THAN_WEEK_MORE_THAN_MONTH:
                labels = new String[2];
                fillWeekLabels(labels);
                break;
            default:
                labels = new String[1];
                fillAllLabel(labels);
                break;
        }
        return labels;
    }

    private void fillWeekLabels(String[] labels) {
        fillAllLabel(labels);
        labels[1] = activity.getString(R.string.statistics_period_week);
    }

    private String[] buildWeekLabels(CustomerController.CustomerAntiquity customerAntiquity) {
        String[] labels;
        // Three antiquity cases get the less and more labels, so positions 0 and 1 shift by zero
        // or one week; any other case gets only the less label.
        switch (customerAntiquity) {
            case MORE_THAN_WEEK_MORE_THAN_MONTH:
            case MORE_THAN_SIX_MONTHS:
            case MORE_THAN_WEEK_LESS_THAN_MONTH:
                labels = new String[2];
                fillLabelsWithMore(labels);
                break;
            default:
                labels = new String[1];
                fillLabelsWithLess(labels);
                break;
        }
        return labels;
    }

    private void fillAllLabel(String[] labels) {
        labels[0] = activity.getString(R.string.statistics_period_all);
    }

    private void setupCategorySpinner() {
        // The period-type spinner routes its selections to the first branch of onItemSelected.
        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(activity, R.layout.item_periods_time, android.R.id.text1, periodLabels);
        categoryAdapter.setDropDownViewResource(R.layout.item_periods_time_drop_down);

        binding.content.periodTypeSpinner.setAdapter(categoryAdapter);
        binding.content.periodTypeSpinner.setOnItemSelectedListener(SpendingStatisticsFragment.this);
    }

    private void fillLabelsWithMore(String[] labels) {
        fillLabelsWithLess(labels);
        labels[1] = activity.getString(R.string.statistics_period_more);
    }

    private void updateDateButtons() {
        binding.content.startDateText.setText(LocaleFormatter.formatTime(selectedRange[0]));
        binding.content.endDateText.setText(LocaleFormatter.formatTime(selectedRange[1]));
    }

    private void fillLabelsWithLess(String[] labels) {
        labels[0] = activity.getString(R.string.statistics_period_less);
    }

    private void refreshList() {
        // Categories must be loaded first because updateTotal and the emptiness check both read
        // them; an empty breakdown shows SharedFragment instead of the bubbles.
        loadCategories();
        updateTotal();

        if (categories.size() > 0) {
            showCategoryList();
        } else {
            showFragment(SharedFragment.getInstance());
        }
    }

    private void showCategoryList() {
        showFragment(CategoryBubblesFragment.newInstance(categories));
    }

    private void loadCategories() {
        categories = repository.getCategoryBreakdown(selectedRange[0], selectedRange[1]);
    }

    private void updateTotal() {
        // Sums the normalized amounts; with no categories, the shown total is the formatted zero.
        double total = 0;
        for (TransactionCategory cat : categories) {
            total += cat.getAmountNormalize();
        }
        String totalText = LocaleFormatter.formatEuro(total);
        binding.content.totalAmountText.setText(totalText);
    }

    private void showProgress() {
        // Dismisses any dialog still showing so that only one exists; the observer this reattaches
        // is removed again below, leaving the list without observers during the load.
        hideProgress();
        progressDialog = new ProgressDialog(activity);
        progressDialog.show();
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.setCancelable(false);
        // A zero-color drawable makes the window background transparent, so only the custom
        // progress layout shows.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        if (listSubscription != null) {
            listSubscription.removeAllObservers();
        }
    }

    private void hideProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
        // Repository changes reach refreshList again once no load is running.
        if (listSubscription != null && observer != null) {
            listSubscription.addObserver(observer);
        }
    }

    private void showList() {
        // Month and week modes hide the date range and show the period spinner; interval mode does
        // the reverse, using INVISIBLE so the spinner keeps its space.
        this.binding.content.dateRangeLayout.setVisibility(View.GONE);
        this.binding.content.periodSpinner.setVisibility(View.VISIBLE);
    }

    private void bindListeners() {
        binding.content.startDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(binding.content.startDateText, true);
            }
        });

        binding.content.endDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(binding.content.endDateText, false);
            }
        });

        // The observer and subscription exist only from here on; the observer is attached at the
        // next hideProgress.
        observer = new ChangeObserver<Observable<TransactionDisplayModel>>() {
            @Override
            public void onChange(Observable<TransactionDisplayModel> transactionDisplayModelObservable) {
                refreshList();
            }
        };
        listSubscription = repository.queryRecentTransactions();
    }


    @Override
    public void onFinished() {
        loading = false;
    }

    @Override
    public void onConfirm() {
        loading = true;
    }

    @Override
    public void onItemSelected(AdapterView<?> spinner, View view, int position, long id) {
        // The two spinners share this listener and are told apart by identity.
        if (spinner.equals(binding.content.periodTypeSpinner)) {
            switch (position) {
                case 0: //By month
                    showList();
                    ArrayAdapter<String> all = new ArrayAdapter<>(activity, R.layout.item_periods_time, android.R.id.text1, buildMonthLabels(PFMHelper.getCustomerAntiquity()));
                    setupPeriodSpinner(all);
                    shiftMonths(0);
                    break;
                case 1: //By week
                    showList();
                    ArrayAdapter<String> week = new ArrayAdapter<>(activity, R.layout.item_periods_time, android.R.id.text1, buildWeekLabels(PFMHelper.getCustomerAntiquity()));
                    setupPeriodSpinner(week);
                    shiftWeeks(0);
                    break;
                default: //Time interval
                    binding.content.periodSpinner.setVisibility(View.INVISIBLE);
                    binding.content.dateRangeLayout.setVisibility(View.VISIBLE);
                    // Interval mode only shows the current range on the buttons; nothing reloads
                    // until a date is picked.
                    updateDateButtons();
                    break;
            }
        } else {
            // The period spinner's position is the shift count for whichever period type is
            // selected; any type position other than 0 is handled as weeks.
            if (binding.content.periodTypeSpinner.getSelectedItemPosition() == 0) {
                shiftMonths(position);
            } else {
                shiftWeeks(position);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    private void loadTransactions(Date selectedMonth) {
        showProgress();
        // The fetch starts at the range start; the range end is applied later by loadCategories.
        repository.fetchTransactionsSince(selectedMonth, new ApiCallbacks.SuccessListener() {
            @Override
            public void onError(SelravioException error) {
                hideProgress();
                String errorMessage = error.getMessage();
                // A looked-up fallback text is shown when the error carries no message.
                SelravioActivity.showSnackbar(errorMessage == null ? NativeBridge.lookupString(9719) : errorMessage);
                ((SelravioActivity) activity).onError(error);
                // On failure, the period type goes back to month.
                binding.content.periodTypeSpinner.setSelection(0);
            }

            @Override
            public void onSuccess() {
                hideProgress();
                refreshList();
            }
        });
    }
}
