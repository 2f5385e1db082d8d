/*
 * Shows a standing order's schedule in an IntervalPickerBinding layout and exposes its values
 * through a ScheduleSpinnerController created in onCreateView. newInstance passes the order under
 * "standing_order"; onCreate reads it and keeps the host activity as edit listener if it
 * implements OnEditModeSelected. Clicks on the controller's clear control go to that listener, and
 * the host gets onDone as soon as the view is built.
 */
package com.talvenia.selravio.views.sendmoney.standingorder;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.entities.standingorders.SepaStandingOrderParcelable;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.BaseFragment;
import unnamed.IntervalPickerBinding;
import unnamed.ScheduleChangeListener;
import unnamed.ScheduleSpinnerController;

public class StandingOrderDetailsFragment
        extends BaseFragment implements View.OnClickListener {

    private SepaStandingOrderParcelable standingOrder;
    /**
     * Created in onCreateView; each delegating method below throws NullPointerException if called
     * before that.
     */
    private ScheduleSpinnerController presenter;
    /**
     * Set in onCreate only when arguments exist, so an instance from the no-argument newInstance
     * leaves clicks unhandled.
     */
    private OnEditModeSelected editModeListener;

    public static StandingOrderDetailsFragment newInstance() {
        return new StandingOrderDetailsFragment();
    }

    public static StandingOrderDetailsFragment newInstance(SepaStandingOrderParcelable standingOrder) {
        StandingOrderDetailsFragment fragment = new StandingOrderDetailsFragment();
        Bundle args = new Bundle();
        // The key must match the one onCreate reads.
        args.putParcelable("standing_order", standingOrder);
        fragment.setArguments(args);
        return fragment;
    }

    public void setFrequencyIndex(int frequencyIndex) {
        presenter.showDateError(frequencyIndex);
    }

    public void setFormData(ScheduleChangeListener listener) {
        presenter.setListener(listener);
    }

    public void setSaveContact(boolean saveContact) {
        presenter.setEditable(saveContact);
    }

    public String getFirstPaymentDate() {
        return presenter.getStartDate();
    }

    public String getLastPaymentDate() {
        return presenter.getEndDate();
    }

    public int getRepeatCount() {
        return presenter.getStartDays();
    }

    public Integer getMaxExecutions() {
        return presenter.getSelectedRhythm();
    }


    public void showFrequencyPicker() {
        presenter.hideClear();
    }

    public void showEndDatePicker() {
        presenter.clearDateError();
    }

    @Override
    public void onClick(View v) {
        // Does nothing when the host does not implement OnEditModeSelected or no arguments were
        // given.
        if (editModeListener != null) {
            editModeListener.onEditModeSelected((SelravioActivity) getActivity());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            this.standingOrder = data.getParcelable("standing_order");
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof OnEditModeSelected) {
                editModeListener = (OnEditModeSelected) activity;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstances) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        IntervalPickerBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_standing_order_details,
                container,
                false);

        presenter = new ScheduleSpinnerController(binding);
        if (this.standingOrder != null)
            presenter.bind(this.standingOrder);

        presenter.setClearClickListener(this);
        FragmentActivity activity = getActivity();
        // Notifies the host on each view creation, including when the view is created again.
        if (activity != null && activity instanceof ChildCallback) {
            ((ChildCallback) getActivity()).onDone();
        }
        return binding.getRoot();
    }
}
