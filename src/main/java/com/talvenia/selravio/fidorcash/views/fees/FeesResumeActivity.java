/*
 * Shows a fee summary screen driven by a view model that arrives as a serializable intent extra
 * and is handed to the base activity through noActivityStarted. onCreate inflates the button-panel
 * layout, sets the toolbar and asks the view model to display the fees. The two rows are filled
 * whenever onPairReceived is invoked with a key and a value. The panel button accepts the fees,
 * back and home go back, and the close menu item cancels.
 */
package com.talvenia.selravio.fidorcash.views.fees;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.talvenia.selravio.fidorcash.R;
import com.talvenia.selravio.fidorcash.viewmodels.fees.FeesResumeViewModelInput;
import com.talvenia.selravio.fidorcash.views.SelravioCashActivity;
import com.talvenia.selravio.views.ViewModelInput;

import unnamed.ButtonPanelBinding;
import unnamed.KeyValueCallback;

public class FeesResumeActivity extends SelravioCashActivity implements KeyValueCallback, View.OnClickListener
{
	/**
	 * Null until onCreate assigns it, so onPairReceived only works once the layout has been set.
	 */
	private ButtonPanelBinding binding;

	private void initViews( ButtonPanelBinding binding )
	{
		setupToolbarWithHomeTitle( binding.info.toolbar, 2131296905 );
		((FeesResumeViewModelInput) viewModel).displayFees();
	}

	private void bindListeners( ButtonPanelBinding binding )
	{
		binding.button.setOnClickListener( this );
	}

	/**
	 * Expects the launching intent to carry extras with the view model stored under "viewModel";
	 * the cast requires the fees view model type.
	 */
	protected FeesResumeViewModelInput getViewModel()
	{
		return (FeesResumeViewModelInput) getIntent().getExtras().getSerializable( "viewModel" );
	}

	@Override
	public void onPairReceived( String key, String value )
	{
		// The callback's key and value fill the two rows' subtitles. The row titles are fixed string
		// resources.
		binding.firstItem.subtitleText.setText( key );
		binding.firstItem.titleText.setText( 2131296789 );
		binding.secondItem.subtitleText.setText( value );
		binding.secondItem.titleText.setText( 2131296790 );
	}

	@Override
	protected ViewModelInput noActivityStarted()
	{
		return getViewModel();
	}

	@Override
	public boolean shouldFinishOnComplete()
	{
		return true;
	}

	@Override
	public boolean shouldRegisterReceiver()
	{
		return false;
	}

	@Override
	public void onBackPressed()
	{
		((FeesResumeViewModelInput) viewModel).goBack();
	}

	@Override
	public void onClick( View v )
	{
		// Only the panel button is handled; clicks from any other view fall through and do
		// nothing.
		switch ( v.getId() )
		{
			case R.id.button_panel_button:
			{
				((FeesResumeViewModelInput) viewModel).acceptFees();
			}
			break;
		}
	}

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// The binding is stored before initViews and bindListeners, which both dereference it.
		binding = DataBindingUtil.setContentView( this, 2130968630 );
		initViews( binding );
		bindListeners( binding );
	}

	@Override
	public boolean onCreateOptionsMenu( Menu menu )
	{
		getMenuInflater().inflate( R.menu.cash_close, menu );
		return true;
	}

	@Override
	public boolean onOptionsItemSelected( MenuItem item )
	{
		// Home behaves like the back key, while the close item cancels instead; any other item
		// goes to the base class.
		switch ( item.getItemId() )
		{
			case android.R.id.home:
				((FeesResumeViewModelInput) viewModel).goBack();
				return true;
			case R.id.menu_close:
				((FeesResumeViewModelInput) viewModel).cancel();
				return true;
		}
		return super.onOptionsItemSelected( item );
	}
}
