/*
 * Shows the overview tutorial banners as a dialog. It reads the loan, loans-only and padding
 * options from the intent and hands them to TutorialOverviewViewModel, which handles banner clicks
 * and sets the result. It also sends install-tracking calls on create and plays the banner reveal
 * on each start. Back presses are ignored, so leaving depends on the banner clicks.
 */
package com.talvenia.selravio.views.overview.tutorial;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.SelravioDialog;

import de.briritra.tracker.param.NMAppProcess;

import unnamed.BasePresenter;
import unnamed.CardListItemBinding;
import unnamed.TrackingHelper;

public class TutorialOverviewActivity extends SelravioDialog<BasePresenter> {

	private CardListItemBinding binding;
	private TutorialOverviewViewModel viewModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getExtras() must not be null here. Each key falls back to false or 0 when it is absent.
		boolean hasLoan = getIntent().getExtras().getBoolean("thereIsALoan", false);
		boolean showOnlyLoans = getIntent().getExtras().getBoolean("showOnlyLoans", false);
		int extraPadding = getIntent().getExtras().getInt("ExtraPadding", 0);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_tutorial_overview);
		viewModel = new TutorialOverviewViewModel(this, binding, hasLoan, showOnlyLoans, extraPadding);
		new TrackingHelper();
		TrackingHelper.trackCustomerFromProfile();
		new TrackingHelper();
		TrackingHelper.trackAction(this, "Install", NMAppProcess.Process1, "Register", "01.Appinstall", 1, false);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Each start reruns showBanner, which sets bannerType back to its starting value and
		// replays the reveal animation.
		viewModel.showBanner();
	}

	@Override
	public void onBackPressed() {
		// disable back button
	}

}
