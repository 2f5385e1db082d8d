/*
 * Drives the rhythm spinner and the date range of an interval picker binding. Spinner positions
 * map to month intervals through RHYTHM_MONTHS, so the order of the rhythm string array must match
 * 1, 2, 3, 6, 12. bind fills dates and rhythm from an existing order and locks the controls.
 * setEditable toggles editing and the selection callback that notifies the ScheduleChangeListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.talvenia.selravio.data.entities.standingorders.SepaStandingOrderParcelable;

import java.util.Arrays;
import java.util.List;

public class ScheduleSpinnerController implements AdapterView.OnItemSelectedListener {
    /**
     * Spinner position i stands for RHYTHM_MONTHS.get(i) months, e.g. position 3 means 6 months.
     */
    private static final List<Integer> RHYTHM_MONTHS = Arrays.asList(1, 2, 3, 6, 12);

    private IntervalPickerBinding binding;

    private ScheduleChangeListener listener;

    /**
     * Only the adapter is set here; no selection listener is attached until setEditable(true).
     */
    public ScheduleSpinnerController(IntervalPickerBinding binding) {
        this.binding = binding;
        setupSpinner();
    }

    private void bindDates(SepaStandingOrderParcelable standingOrder) {
        binding.intervalCalendar.setDateStartCalendar(DateFormatter.formatDate(standingOrder.getFirstRun()));
        binding.intervalCalendar.setDateEndCalendar(DateFormatter.formatDate(standingOrder.getUltimateRun()));
    }

    private void bindRhythm(SepaStandingOrderParcelable standingOrder) {
        // An order whose rhythm is not in the list, say 4 months, gives indexOf a result of -1
        // here.
        binding.spinner.setSelection(RHYTHM_MONTHS.indexOf(standingOrder.getRhythmMonthly()));
        binding.spinner.setBackground(null);
    }

    private void disableDates() {
        binding.intervalCalendar.setEnabled(false);
        // Through setEditable this also detaches the selection listener and shows the clear arrow.
        setEditable(false);
    }

    private void setupSpinner() {
        Context context = binding.getRoot().getContext();
        RhythmAdapter adapter = new RhythmAdapter(context,
                R.layout.item_rhythm, android.R.id.text1,
                context.getResources().getStringArray(R.array.standing_order_rhythm));
        binding.spinner.setAdapter(adapter);
    }

    public Integer getSelectedRhythm() {
        // Maps the position back to months, e.g. position 0 returns 1.
        return RHYTHM_MONTHS.get(binding.spinner.getSelectedItemPosition());
    }

    public String getStartDate() {
        return binding.intervalCalendar.getStartFormatDate();
    }

    public void setClearClickListener(View.OnClickListener listener) {
        binding.leftArrow.setOnClickListener(listener);
    }

    public void hideClear() {
        binding.leftArrow.setVisibility(View.GONE);
    }

    public int getStartDays() {
        return DateFormatter.daysSince(binding.intervalCalendar.getStartDate());
    }

    @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            // Each user selection is forwarded as a request to re-check the form.
            listener.isFormValid();
        }
    }

    @Override public void onNothingSelected(AdapterView<?> parent) {
        // Ignore
    }

    public void setListener(ScheduleChangeListener listener) {
        this.listener = listener;
    }

    public void setEditable(boolean editable) {
        binding.spinner.setEnabled(editable);
        // With null passed in read-only mode, selection changes never reach the listener.
        binding.spinner.setOnItemSelectedListener(editable ? this : null);
        // The clear arrow is visible only in read-only mode, the inverse of the spinner's enabled
        // state.
        binding.leftArrow.setVisibility(editable ? View.GONE : View.VISIBLE);
    }

    public void bind(SepaStandingOrderParcelable model) {
        bindDates(model);
        bindRhythm(model);
        // Locking comes last, after dates and rhythm have been written.
        disableDates();
    }

    public void showDateError(int dateEmpty) {
        binding.intervalCalendar.setErrorText(dateEmpty);
        binding.intervalCalendar.setErrorVisible(true);
    }

    public void clearDateError() {
        binding.intervalCalendar.clearError();
    }

    public String getEndDate() {
        return binding.intervalCalendar.getEndFormatDate();
    }
}
