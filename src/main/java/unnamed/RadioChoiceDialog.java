/*
 * A CustomAlertDialog subclass that shows a three-option radio group layout with a title, a
 * message and up to two buttons, and tracks the chosen option in selectedIndex. setSelectedIndex
 * before creation decides which option starts checked. Clicks update the index, and
 * getSelectedIndex reads it back.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

public class RadioChoiceDialog extends CustomAlertDialog {
    /**
     * The options map to 1, 2 and 3; 0 is the starting value and is shown the same as 1.
     */
    private int selectedIndex = 0;
    private RadioGroupBinding binding;

    public RadioChoiceDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Unlike the parent, title and message come only from resource ids, and no icon is bound.
     */
    private void bindViews(RadioGroupBinding binding) {
        bindTextResource(binding.titleText, titleResId);
        bindTextResource(binding.messageText, messageResId);
        bindButton(binding.firstButton, firstButtonResId, firstButtonListener);
        bindButton(binding.secondButton, secondButtonResId, secondButtonListener);

        binding.firstOption.setOnClickListener(createChoiceListener());
        binding.secondOption.setOnClickListener(createChoiceListener());
        binding.thirdOption.setOnClickListener(createChoiceListener());

        // A value outside 0 to 3 leaves every option unchecked.
        switch (selectedIndex) {
            case 0:
            case 1: {
                binding.firstOption.setChecked(true);
            } break;
            case 2: {
                binding.secondOption.setChecked(true);
            } break;
            case 3: {
                binding.thirdOption.setChecked(true);
            } break;
        }
    }

    private View.OnClickListener createChoiceListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A radio button toggles before its click listener runs, so this reads the state
                // after the click.
                boolean isSelected = ((RadioButton) v).isChecked();
                
                switch (v.getId()) {
                    // The index changes only when the first option ends up checked.
                    case R.id.first_option: {
                        if (isSelected) {
                            selectedIndex = 1;
                        }
                    } break;
                    case R.id.second_option: {
                        selectedIndex = 2;
                        // an unchecked second option falls through to the third
                        if (!isSelected) {
                            selectedIndex = 3;
                        }
                    } break;
                    case R.id.third_option: {
                        selectedIndex = 3;
                    } break;
                }
            }
        };
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.radio_group, null, false);

        bindViews(binding);
        setContentView(binding.getRoot());
    }

}
