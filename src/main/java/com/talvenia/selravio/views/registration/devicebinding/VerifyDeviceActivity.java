package com.talvenia.selravio.views.registration.devicebinding;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * Verifies this device with the code the bank sends by SMS; started while a registration waits for
 * that code and by the device verification flow.
 */
public class VerifyDeviceActivity extends SelravioActivity {
}
