/*
 * Shows a payments menu dialog whose rows open transfer, contact, standing-order and
 * scheduled-transfer screens through TransferNavigator, and whose bottom row drives NFC mobile
 * payments through MobilePaymentsPresenter. onCreate builds the binding, navigator and presenter,
 * styles the rows and sends every row's click to the single onClick dispatcher. The presenter
 * answers through the MobilePaymentView callbacks: it toggles the bottom row, asks for the
 * phone-state permission or shows the security-settings dialog. A connectivity receiver, rebuilt
 * on each start, keeps the mid and detail rows in step with network availability.
 */
package com.talvenia.selravio.views.overview.paymentsmenu;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.SelravioDialog;

import unnamed.Analytics;
import unnamed.BasePresenter;
import unnamed.CardLayoutBinding;
import unnamed.CustomAlertDialog;
import unnamed.MobilePaymentView;
import unnamed.MobilePaymentsPresenter;
import unnamed.ApiRestClient;
import unnamed.NfcUtils;
import unnamed.SepaTransferNavigator;
import unnamed.TransferNavigator;

public class PaymentsMenuActivity extends SelravioDialog<BasePresenter> implements View.OnClickListener, MobilePaymentView {

	private CardLayoutBinding binding;
	private TransferNavigator navigator;
	private MobilePaymentsPresenter presenter;
	/**
	 * Colours for enabled and disabled rows, resolved in setupViews. Until then they hold Java's
	 * default 0, so setControlsEnabled must not run before they are set.
	 */
	private int activeColor, inactiveColor;
	/**
	 * Static, so its value is shared by every instance of this activity. Row one reads it to
	 * choose between the authorization-checked flow and the plain history screen.
	 */
	private static boolean permissionGranted;

	/**
	 * Enables or disables only the mid and detail rows, then dims their icons and the two labels.
	 * True gives alpha 1.0 with activeColor, and false gives alpha 0.2 with inactiveColor. A
	 * disabled view delivers no clicks, so while offline, taps on those two rows never reach
	 * onClick.
	 */
	private void setControlsEnabled(boolean enabled) {

		binding.midRow.setEnabled(enabled);
		binding.detailRow.setEnabled(enabled);

		if (enabled) {
			applyDimmedStyle(1.0f, activeColor);
		} else {
			applyDimmedStyle(0.2f, inactiveColor);
		}
	}

	/**
	 * The colour argument is applied to both lowerLabel and titleLabel, not only to the lower
	 * label.
	 */
	private void applyDimmedStyle(float alpha, int lowerLabelColor) {
		binding.detailIconLeft.setAlpha(alpha);
		binding.midIcon.setAlpha(alpha);
		binding.lowerLabel.setTextColor(lowerLabelColor);
		binding.titleLabel.setTextColor(lowerLabelColor);
	}

	private void setupViews() {
		// Both colours are resolved before the setControlsEnabled call below, which reads them
		// through applyDimmedStyle.
		activeColor = ContextCompat.getColor(this, 2131624011);
		inactiveColor = ContextCompat.getColor(this, 2131624008);
		// online is passed as "enabled" as it stands; the receiver sets it from
		// ApiRestClient.isNetworkAvailable(), so true means the network is reachable.
		setControlsEnabled(online);
		binding.lowerRow.setVisibility(View.GONE);
		// Runs before presenter.initCreditCards() in onCreate, so the presenter must already exist at
		// this point.
		presenter.hideNfcSetup();
	}

	private void bindClickListeners() {
		setupDismissView(binding.dialogContainer, binding.rowOne);
		binding.rowOne.setOnClickListener(this);
		binding.detailRow.setOnClickListener(this);
		binding.lowerRow.setOnClickListener(this);
		binding.midRow.setOnClickListener(this);
		binding.leadingRow.setOnClickListener(this);
		binding.trailingRow.setOnClickListener(this);
		binding.bottomRow.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The trailing row carries the close_button id in the layout, so it closes the menu.
		switch (v.getId()) {
			// With permissionGranted set, row one goes through the payment-authorization check.
			// Otherwise it tracks the event and opens the transfer history directly.
			case R.id.row_one:
				if (permissionGranted) {
					startAuthorizedFlow();
	    		} else {
	    			openFirstOption();
	    		}
				break;
			case R.id.detail_row:
				openSecondOption();
				break;
			case R.id.lower_row:
				openThirdOption();
				break;
			case R.id.mid_row:
				openTransferOption();
				break;
			case R.id.leading_row:
				startAuthorizedTransfer();
				break;
			case R.id.bottom_row:
				toggleMode();
				break;
			case R.id.close_button:
				closeMenu();
				break;
		}
	}

	/**
	 * When the presenter reports activation available, this pays with NFC. Otherwise it starts
	 * activation instead.
	 */
	private void toggleMode() {
		if (presenter.isActivationAvailable()) {
			presenter.payWithNfc();
		} else {
			presenter.activateMobilePayments();
		}
	}

	/**
	 * Any Authorization other than AUTHORIZED shows an error dialog using that value's own
	 * stringResource, so each refusal reason shows its own message.
	 */
	private void startAuthorizedFlow() {
		AccountController.Authorization authorization = presenter.getPaymentAuthorization();
		if (authorization == AccountController.Authorization.AUTHORIZED) {
			showSepaTransferHistory();
		} else {
			navigator.showErrorDialog(this, authorization.stringResource);
		}
	}

	private void closeMenu() {
		finish();
	}

	private void openFirstOption() {
		Analytics.trackEvent(this, "92cfv5");
		navigator.openSepaTransferHistory(this);
	}

	private void showSepaTransferHistory() {
		SepaTransferNavigator.getInstance().openTransferReceiver(this);
	}

	/**
	 * Sends the same tracking event id as openThirdOption.
	 */
	private void openSecondOption() {
		Analytics.trackEvent(this, "cyrr3i");
		navigator.openP2pContactsForPayment(this);
	}

	private void openThirdOption() {
		Analytics.trackEvent(this, "cyrr3i");
		navigator.openP2pContacts(this);
	}

	private void openTransferOption() {
		navigator.openStandingOrders(this);
	}

	/**
	 * Same gate as startAuthorizedFlow, but checked against the scheduled-transfers authorization.
	 */
	private void startAuthorizedTransfer() {
		AccountController.Authorization authorization = presenter.getScheduledTransfersAuthorization();
		if (authorization == AccountController.Authorization.AUTHORIZED) {
			navigator.openScheduledTransfers((SelravioActivity) this);
		} else {
			navigator.showErrorDialog(this, authorization.stringResource);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.payments_activity);
		navigator = new TransferNavigator();

		if (presenter == null){
			presenter = new MobilePaymentsPresenter(this, this);
		}

		// The binding must exist before setupViews and bindClickListeners touch its rows.
		// initCreditCards runs last, after the rows are styled and wired.
		setupViews();
		bindClickListeners();
		presenter.initCreditCards();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// A fresh receiver is built on every start; its first onReceive sets online and the
		// row state.
		registerConnectivityReceiver();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Code 6 matches the request made in requestNfcPermission. An empty grantResults array, as
		// happens when the request is interrupted, is treated as a denial.
		switch (requestCode) {
			case 6:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					presenter.activateMobilePayments();
				} else {
					setKeepActivityVisibleAfterDeny(true);
					showPermissionDeniedDialog();
				}
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}

	/**
	 * Presenter callback offering the system security settings. The second button starts that
	 * screen, dismisses the dialog, sets result code 3 and finishes this menu. The first button
	 * only dismisses the dialog and leaves the menu open.
	 */
	@Override
	public void noActivityStarted() {
		final CustomAlertDialog dialog = new CustomAlertDialog(this, false, null);
		dialog.setTitleResId(R.string.payments_dialog_title);
		dialog.setMessageResId(R.string.payments_dialog_message);

		dialog.setSecondButton(R.string.payments_dialog_button, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// open the security settings
				startActivityForResult(new Intent("android.settings.SECURITY_SETTINGS"), 0);
				dialog.dismiss();
				setResult(3);
				finish();
			}
		});
		dialog.setFirstButton(R.string.security_dialog_later, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	public void setActionBarTitle(int stringResource) {
		// The string resource is passed to showErrorMessage rather than set as a title.
		showErrorMessage(stringResource);
	}

	@Override
	public void setPaymentEnabled(boolean enabled) {
		// Shows or removes the bottom row, the one that runs toggleMode. GONE also frees its space
		// in the layout.
		if (enabled) {
			binding.bottomRow.setVisibility(View.VISIBLE);
		} else {
			binding.bottomRow.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean isNfcSupported() {
		return NfcUtils.isAvailable(getInstance());
	}

	@Override
	public void registerConnectivityReceiver() {
		// The anonymous receiver is stored in the inherited receiver field before the inherited
		// registration runs. Each broadcast re-reads network availability and then enables or dims
		// the mid and detail rows.
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				online = ApiRestClient.isNetworkAvailable();
				setControlsEnabled(online);
			}
		};
		super.registerConnectivityReceiver();
	}

	@Override
	public void launchIntent(Intent intent) {
		// Lets the presenter start an activity through this screen.
		startActivity(intent);
	}

	@Override
	public void requestNfcPermission() {
		// Asks for READ_PHONE_STATE under request code 6. The answer comes back in
		// onRequestPermissionsResult.
		ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 6);
	}
}
