/*
 * Actions the barcode screen can trigger: cancel, nearby, slip deletion and barcode display.
 */
package com.talvenia.selravio.fidorcash.viewmodels.barcode;

import com.talvenia.selravio.views.ViewModelInput;

import unnamed.CardActionCallback;

public interface SelravioCashBarcodeViewModelInput extends ViewModelInput<CardActionCallback> {
    void cancel();

    void nearby();

    void deleteSlip();

    void showBarcode();
}
