/*
 * Base fragment for a data-bound form with four text inputs, four label views and a spinner,
 * leaving listener objects and view setup to subclasses. onCreateView inflates the binding and
 * then calls setupViews and bindListeners, so binding is null before that. Each input is paired
 * with one label: a show method makes the label visible and the input inactive, and typing in the
 * input hides that label and makes the input active again. The fragment's own callbacks forward
 * touch-downs to the view model and move focus when the keyboard's Next action fires.
 */
package unnamed;

import android.app.Fragment;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.customviews.edittext.EditTextO2;

import java.util.List;

public abstract class FormFragment<T extends FormViewModel> extends Fragment implements View.OnTouchListener, EditTextO2.EditTextListener, EditTextO2.EditorActionListener {

    public SpinnerFormBinding binding;
    protected T viewModel;

    /**
     * Calls each factory once per view, so a subclass may return one shared listener or a new one
     * each time.
     */
    protected void bindListeners() {
        binding.firstInput.setListener(createTextListener());
        binding.thirdInput.setListener(createTextListener());
        binding.secondInput.setListener(createTextListener());
        binding.amountInput.setListener(createTextListener());
        binding.firstInput.setOnEditorActionListener(createEditorListener());
        binding.thirdInput.setOnEditorActionListener(createEditorListener());
        binding.secondInput.setOnEditorActionListener(createEditorListener());
        // Only secondInput gets IME_ACTION_NEXT set here; its Next key then reaches
        // onEditorAction, which moves focus to amountInput.
        binding.secondInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.amountInput.setOnEditorActionListener(createEditorListener());
        binding.currencySpinner.setOnItemSelectedListener(createItemSelectedListener());
        binding.currencySpinner.setOnTouchListener(createTouchListener());
    }

    public void showField(View view, EditTextO2 listener) {
        view.setVisibility(View.VISIBLE);
        listener.setInputActive(false);
    }

    public void setViewModel(T viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onTextChange(EditTextO2 editText, CharSequence s, int start, int before, int count) {

        switch (editText.getId()) {
            case R.id.first_input:
                hideField(binding.labelText, binding.firstInput);
                break;
            // Each input hides the label its show method pairs it with.
            case R.id.second_input:
                hideField(binding.subtitleText, binding.secondInput);
                break;
            case R.id.third_input:
                hideField(binding.hintText, binding.thirdInput);
                break;
            case R.id.amount_input:
                hideField(binding.titleText, binding.amountInput);
                break;
            default:
                break;
        }
    }

    /**
     * Needs binding, so call it only after onCreateView; each call replaces the spinner's adapter
     * with a new CountryAdapter over the given list.
     */
    public void setCountries(List<Countries.Country2> countries) {
        binding.currencySpinner.setAdapter(new CountryAdapter(getActivity(), countries));
    }

    public void showSecondInputField() {
        showField(binding.subtitleText, binding.secondInput);
    }

    public void showAmountField() {
        showField(binding.titleText, binding.amountInput);
    }

    public void showFirstInputField() {
        showField(binding.labelText, binding.firstInput);
    }

    public void showThirdInputField() {
        showField(binding.hintText, binding.thirdInput);
    }

    @Override
    public boolean onEditorAction(EditTextO2 editText, int actionId, KeyEvent event) {
        // The focus order is first, then third, then amount; second_input also moves on to amount.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            // Returning true consumes the action; amount_input, unknown ids and any other action
            // fall through to false so the default editor handling runs.
            switch (editText.getId()) {
                case R.id.first_input:
                    binding.thirdInput.requestFocus();
                    return true;
                case R.id.second_input:
                    binding.amountInput.requestFocus();
                    return true;
                case R.id.third_input:
                    binding.amountInput.requestFocus();
                    return true;
                default:
                    break;
            }
        }

        return false;
    }

    protected abstract EditTextO2.EditTextListener createTextListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned root view to the container
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.spinner_form, container, false);
        // setupViews runs before bindListeners, so subclass setup sees the inflated views before
        // any listener is attached.
        setupViews();
        bindListeners();
        return binding.getRoot();
    }

    public void hideField(View view, EditTextO2 listener) {
        view.setVisibility(View.GONE);
        listener.setInputActive(true);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is forwarded, and viewModel must have been set through setViewModel by
        // then. Returning false leaves the event to the touched view, so it still handles the
        // touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            viewModel.onTouchDown();
        }

        return false;
    }

    protected abstract void setupViews();

    protected abstract EditTextO2.EditorActionListener createEditorListener();

    protected abstract View.OnTouchListener createTouchListener();

    protected abstract AdapterView.OnItemSelectedListener createItemSelectedListener();
}
