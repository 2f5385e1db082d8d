/*
 * Shows a four-digit code in four labels of a TransferDetailsBinding and forwards clicks on the
 * action button to a given listener. formatPin first brings the code to a fixed form, and
 * showDigits then puts one character in each label.
 */
package unnamed;

import android.view.View;

import app.strings.NativeBridge;

public class PinDigitsPresenter {
    private TransferDetailsBinding binding;

    public PinDigitsPresenter(TransferDetailsBinding binding) {
        this.binding = binding;
    }

    public void setButtonListener(View.OnClickListener listener) {
        binding.actionButton.setOnClickListener(listener);
    }

    /**
     * Reads characters 0 to 3 of the formatted code, so it relies on formatPin returning at least
     * four characters.
     */
    public void showDigits(String strCode) {
        String formattedCode = formatPin(strCode);
        binding.detailLabel1.setText(String.valueOf(formattedCode.charAt(0)));
        binding.detailLabel2.setText(String.valueOf(formattedCode.charAt(1)));
        binding.detailLabel3.setText(String.valueOf(formattedCode.charAt(2)));
        binding.detailLabel4.setText(String.valueOf(formattedCode.charAt(3)));
    }

    /**
     * Lengths 1 to 3 get a NativeBridge prefix chosen by length, and length 4 is kept as is. Null
     * and any other length, including 0 and 5 or more, are replaced by one fixed NativeBridge
     * string.
     */
    public String formatPin(String strCode) {
        String pin;
        if (strCode == null) {
            pin = NativeBridge.getString(13518);
        } else {
            switch (strCode.length()) {
                case 1:
                    pin = NativeBridge.getString(13519) + strCode;
                    break;
                case 2:
                    pin = NativeBridge.getString(13520) + strCode;
                    break;
                case 3:
                    pin = NativeBridge.getString(13521) + strCode;
                    break;
                case 4:
                    pin = strCode;
                    break;
                default:
                    pin = NativeBridge.getString(13518);
                    break;
            }
        }
        return pin;
    }

}
