/*
 * Screen updates from the view model: titles, steps, progress, amounts and PIN arrive as int ids,
 * while token text, barcode image bytes and errors arrive as values.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

/**
 * The cash barcode screen as its view model drives it.
 */
public interface CardActionCallback extends ViewModelOutput {
    void setActionBarTitle(int titleRes);

    void onTokenReceived(String amountText);

    void onImageReceived(String ean13, byte[] image);

    void onStepChanged(int stepRes);

    void onProgress(int messageRes);

    void onAmountChanged(int labelRes, int valueRes);

    void onPinEntered(int pinRes, String expiry);

    void onRefresh();

    void onComplete();

    void onError(SelravioException error);
}
