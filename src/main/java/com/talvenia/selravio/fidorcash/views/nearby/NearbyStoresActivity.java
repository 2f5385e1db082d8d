/*
 * Shows stores on a map around the user's position, a searched place, the camera position or the
 * customer's city, with a details overlay for one selected store. onCreate sets up the location
 * manager, the location client, a two-minute location request and the layout, then setupViews
 * requests the map asynchronously. onMapReady starts location updates if a provider is on, or
 * offers the location settings dialog; a refused or cancelled location falls back to geocoding the
 * customer's city. Every search goes through loadStoresAround to the view model, whose results
 * come back through the NearbyStoresOutput callbacks (showStores, onStoreSelected,
 * onLocationChanged, onBoundsChanged, onDataChanged). Those callbacks and the click handlers share
 * the map, the store list, the selected store, the user position and the static selectedTitle.
 */
package com.talvenia.selravio.fidorcash.views.nearby;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.talvenia.selravio.fidorcash.R;
import com.talvenia.selravio.fidorcash.models.StoreMap;
import com.talvenia.selravio.fidorcash.viewmodels.nearby.NearbyStoresViewModelInput;
import com.talvenia.selravio.fidorcash.views.SelravioCashActivity;
import com.talvenia.selravio.views.ViewModelInput;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.IOException;
import java.util.List;

import unnamed.CameraUpdateFactory;
import unnamed.DebugLog;
import unnamed.GoogleMap;
import unnamed.LocationClients;
import unnamed.MapsApiImpl;
import unnamed.Marker;
import unnamed.MarkerIcon;
import unnamed.MarkerIconFactory;
import unnamed.MarkerOptions;
import unnamed.NearbyStoresOutput;
import unnamed.OnMapReadyListener;
import unnamed.Place;
import unnamed.PlaceSelectionListener;
import unnamed.StoreLocationCallback;
import unnamed.TextFormatUtils;
import unnamed.ActivityNearbyStoresBinding;

public class NearbyStoresActivity extends SelravioCashActivity implements NearbyStoresOutput, View.OnClickListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraMoveStartedListener, OnMapReadyListener
{

	/**
	 * Request code for the permission prompt; onRequestPermissionsResult only acts on this value.
	 */
	private static final int REQUEST_LOCATIONS = 1;

	LocationManager locationManager;
	LocationRequest locationRequest;
	GoogleMap map;
	/**
	 * Built once in setupViews: open and closed icons mark each store, the selected icon marks the
	 * highlighted one.
	 */
	MarkerIcon markerOpenIcon, markerClosedIcon, markerSelectedIcon;
	ActivityNearbyStoresBinding binding;

	/**
	 * userLatLng stays null until the first location fix, and that first fix triggers the initial
	 * search. selectedLatLng is the position of the highlighted store.
	 */
	private LatLng userLatLng, selectedLatLng;

	private MapsApiImpl fusedClient;
	/**
	 * Set when location updates are started and cleared when the user declines the settings
	 * dialog; read by updateMyLocationLayer and the location button.
	 */
	private boolean permissionGranted;
	/**
	 * True only while the last search was centred on the userLatLng object itself; it decides
	 * whether store distances are shown.
	 */
	private boolean atUserLocation = false;

	private List<StoreMap> stores;
	private StoreMap selectedStore;
	/**
	 * Title of the store whose details are on screen. A late logo is only applied when its store
	 * title still matches this value. Being static, it is shared by every instance of the
	 * activity.
	 */
	public static String selectedTitle = "";

	private void setupViews()
	{
		setupToolbarWithTitleRes( binding.toolbarInclude.toolbar, 2131296891 );
		PlaceAutocompleteFragment autocompleteFragment = (PlaceAutocompleteFragment) getFragmentManager().findFragmentById( R.id.autocomplete_fragment );
		// Restricts autocomplete suggestions to the country code "DE".
		autocompleteFragment.setFilter(
			new AutocompleteFilter.Builder().setTypeFilter( 1007 ).setCountry( "DE" ).build() );
		autocompleteFragment.setOnPlaceSelectedListener( new PlaceSelectionListener()
		{
			@Override
			public void onPlaceSelected( Place place )
			{
				// A picked place replaces the current markers and overlay with a search around
				// that place, and the location icon switches back to its "on" state.
				map.clear();
				hideMapOverlay();
				loadStoresAround( place.getLatLng() );
				((ImageView) findViewById( R.id.location_image )).setImageResource( R.drawable.ic_location_on );
			}

			@Override
			public void onError( Status status )
			{
				DebugLog.debug( "Place Error:", status.getStatusMessage() );
			}
		} );

		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById( R.id.map );
		// The map arrives later in onMapReady; the map field stays null until then, so location
		// work is started from there.
		mapFragment.getMapAsync( this );

		// These icons are read by showStores, onStoreSelected and onMarkerClick.
		markerOpenIcon = MarkerIconFactory.fromResource( R.drawable.marker_store_open );
		markerClosedIcon = MarkerIconFactory.fromResource( R.drawable.marker_store_closed );
		markerSelectedIcon = MarkerIconFactory.fromResource( R.drawable.marker_store_selected );

		binding.subtitleText.setOnClickListener( this );
		binding.submitButton.setOnClickListener( this );
		binding.iconImage.setOnClickListener( this );
		binding.actionText.setOnClickListener( this );
	}

	@Override
	public void onResume()
	{
		// After the base resume, the current store list goes back to the view model; it is still
		// null if showStores has not run yet.
		super.onResume();
		((NearbyStoresViewModelInput) viewModel).restoreStoreSelection( stores );

		if ( fusedClient != null && map != null )
		{
			// Location updates restart on resume only once the map is ready and while a location
			// permission is held. onPause always removes them.
			if ( ActivityCompat.checkSelfPermission( this, Manifest.permission.ACCESS_FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
				this, Manifest.permission.ACCESS_COARSE_LOCATION ) == PackageManager.PERMISSION_GRANTED )
			{
				fusedClient.requestLocationUpdates( locationRequest, locationCallback, Looper.myLooper() );
			}
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		if ( fusedClient != null )
		{
			fusedClient.removeLocationUpdates( locationCallback );
		}
	}

	private StoreLocationCallback locationCallback = new StoreLocationCallback()
	{
		@Override
		public void onLocationResult( LocationResult locationResult )
		{
			List<Location> locations = locationResult.getLocations();
			// An empty result is ignored; otherwise the last entry is used as the current
			// position.
			if ( locations.size() > 0 )
			{
				Location location = locations.get( locations.size() - 1 );
				// Only the first fix recentres the camera and searches; later fixes, every two
				// minutes, only refresh userLatLng, so the map does not jump while the user is
				// browsing. The search receives the userLatLng field itself, so atUserLocation
				// becomes true.
				if ( userLatLng == null )
				{
					userLatLng = new LatLng( location.getLatitude(), location.getLongitude() );
					map.clear();
					map.moveCamera( CameraUpdateFactory.newLatLng( new LatLng( userLatLng.latitude, userLatLng.longitude ) ) );
					((ImageView) findViewById( R.id.location_image )).setImageResource( R.drawable.ic_location_off );
					loadStoresAround( userLatLng );
				}
				else
				{
					userLatLng = new LatLng( location.getLatitude(), location.getLongitude() );
				}
			}
		}
	};

	private void requestLocationUpdates()
	{
		// A prompt for fine location appears only when neither fine nor coarse location is held;
		// its answer arrives in onRequestPermissionsResult. Otherwise updates start at once.
		if ( ActivityCompat.checkSelfPermission( this, Manifest.permission.ACCESS_FINE_LOCATION ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
			this, Manifest.permission.ACCESS_COARSE_LOCATION ) != PackageManager.PERMISSION_GRANTED )
		{
			ActivityCompat.requestPermissions( this, new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, REQUEST_LOCATIONS );
		}
		else
		{
			permissionGranted = true;
			fusedClient.requestLocationUpdates( locationRequest, locationCallback, Looper.myLooper() );
		}
	}

	private void geocodeSearchText()
	{
		// Fallback search: the customer's city is geocoded to at most one address. An empty result
		// or an IOException leaves the map as it was.
		String place = ((NearbyStoresViewModelInput) viewModel).getCustomerCity();
		Geocoder geocoder = new Geocoder( this );
		List<Address> addressList;

		try
		{
			addressList = geocoder.getFromLocationName( place, 1 );

			if ( !addressList.isEmpty() )
			{
				double lat = addressList.get( 0 ).getLatitude();
				double lng = addressList.get( 0 ).getLongitude();

				map.clear();
				loadStoresAround( new LatLng( lat, lng ) );
			}
		}
		catch ( IOException e )
		{
			e.printStackTrace();
		}
	}

	private void updateMyLocationLayer()
	{
		if ( map != null )
		{
			try
			{
				// With permission, traffic and zoom controls are turned on; without it, traffic is
				// turned off and the zoom controls are left unchanged. The compass is off in both
				// cases.
				if ( permissionGranted )
				{
					map.setTrafficEnabled( true );
					map.getUiSettings().setCompassEnabled( false );
					map.getUiSettings().setZoomControlsEnabled( true );
				}
				else
				{
					map.setTrafficEnabled( false );
					map.getUiSettings().setCompassEnabled( false );
				}
			}
			catch ( SecurityException ex )
			{
				DebugLog.error( "Exception: %s", ex.getMessage() );
			}
		}
	}

	private void showLocationSettingsDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder( this );
		LayoutInflater inflater = (LayoutInflater) this.getSystemService( Activity.LAYOUT_INFLATER_SERVICE );

		// Inflated with a null root because the dialog supplies the parent for the view.
		@SuppressLint( "InflateParams" ) View dialogView = inflater.inflate( R.layout.alert_gps_activation, null, false );
		builder
			.setView( dialogView )
			.setCancelable( false )
			.setPositiveButton( R.string.settings_title, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick( DialogInterface dialog, int which )
				{
					// Choosing settings opens the system location settings and also asks the view
					// model to leave this screen.
					startActivity( new Intent( android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS ) );
					((NearbyStoresViewModelInput) viewModel).goBack();
				}
			} )
			.setNegativeButton( R.string.location_dialog_no, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick( DialogInterface dialog, int id )
				{
					// Declining marks location as unavailable and searches around the customer's
					// city instead.
					dialog.cancel();
					permissionGranted = false;
					geocodeSearchText();
				}
			} );
		AlertDialog alert = builder.create();
		alert.show();
	}

	private void openNavigation()
	{
		if ( selectedStore != null )
		{
			String address = selectedStore.getAddress();
			address.replace( ' ', '+' );

			String title = selectedStore.getTitle();
			title.replace( ' ', '+' );

			// A geo: URI with a query asks the maps app to search for the store's title followed
			// by its address.
			Uri gmmIntentUri = Uri.parse( "geo:0,0?q=" + title + '+' + address );
			Intent mapIntent = new Intent( Intent.ACTION_VIEW, gmmIntentUri );
			mapIntent.setPackage( "com.google.android.apps.maps" );
			startActivity( mapIntent );
		}
	}

	private void loadStoreImage( StoreMap store, boolean reloadOnly )
	{
		// The logo can still be missing. In that case nothing changes, and onDataChanged later
		// calls this again with reloadOnly set.
		Bitmap logo = ((NearbyStoresViewModelInput) viewModel).getStoreLogo( store, selectedTitle );
		if ( logo != null )
		{
			hideProgress();
			// A direct call always shows the logo. A reload shows it only if the store is still
			// selected: if store A is selected, then B, A's late reload fails the title check
			// against B and is dropped.
			if ( !reloadOnly || (reloadOnly && selectedTitle.equals( store.getTitle() )) )
			{
				((ImageView) findViewById( R.id.logo )).setImageBitmap( logo );
			}
		}
	}

	private void showStoreDetails( StoreMap store )
	{
		binding.headerInclude.addressText.setText( store.getAddress() );

		// A distance is only meaningful when the search was centred on the user.
		if ( atUserLocation )
		{
			binding.headerInclude.distanceText.setVisibility( View.VISIBLE );
			binding.headerInclude.distanceText.setText( TextFormatUtils.formatDistance( store.distance ) );
		}
		else
		{
			binding.headerInclude.distanceText.setVisibility( View.GONE );
		}

		// The status text and its colour come from different resources for open and closed stores.
		if ( store.isOpen() )
		{
			binding.headerInclude.openStatusText.setText( 2131296889 );
			binding.headerInclude.openStatusText.setTextColor( getResources().getColor( 2131623947 ) );
		}
		else
		{
			binding.headerInclude.openStatusText.setText( 2131296887 );
			binding.headerInclude.openStatusText.setTextColor( getResources().getColor( R.color.store_open_status ) );
		}

		binding.headerInclude.scheduleLabel.setText( 2131296890 );
		binding.headerInclude.scheduleText.setText( store.getSchedule() );

		// Set before loading the image, so the title check in loadStoreImage and the logo lookup
		// see the current store.
		selectedTitle = store.getTitle();
		loadStoreImage( store, false );
	}

	private void loadStoresAround( LatLng latLng )
	{
		// This is a reference comparison. Only the userLatLng field itself gives true; a camera
		// target or a geocoded point with the same coordinates gives false.
		atUserLocation = (latLng == userLatLng);
		((NearbyStoresViewModelInput) viewModel).searchNearbyStores( latLng.latitude, latLng.longitude );
	}

	/**
	 * Opens the details overlay: the details layout and the button container are shown, and the
	 * status row is hidden.
	 */
	private void showMapOverlay()
	{
		binding.topLayout.setVisibility( View.VISIBLE );
		binding.subtitleText.setVisibility( View.VISIBLE );
		binding.headerInclude.detailsLayout.setVisibility( View.VISIBLE );
		binding.headerInclude.statusLayout.setVisibility( View.INVISIBLE );
		binding.buttonContainer.setVisibility( View.VISIBLE );
	}

	/**
	 * Closes the overlay; the button container keeps its current visibility.
	 */
	private void hideMapOverlay()
	{
		binding.topLayout.setVisibility( View.GONE );
		binding.subtitleText.setVisibility( View.GONE );
		binding.headerInclude.detailsLayout.setVisibility( View.GONE );
		binding.headerInclude.statusLayout.setVisibility( View.GONE );
	}

	@Override
	public void onLoadStarted()
	{
		binding.topLayout.setVisibility( View.GONE );
		binding.headerInclude.statusLayout.setVisibility( View.GONE );
	}

	// Camera moved; a gesture (reason 1) offers a new search at the camera position
	@Override
	public void onCameraMoveStarted( int reason )
	{
		if ( reason == 1 )
		{
			binding.submitButton.setVisibility( View.VISIBLE );
			((ImageView) findViewById( R.id.location_image )).setImageResource( R.drawable.ic_location_on );
		}
	}

	@Override
	public void onMapReady( GoogleMap googleMap )
	{
		map = googleMap;

		// The built-in my-location button is disabled.
		map.getUiSettings().setMyLocationButtonEnabled( false );
		map.setOnCameraMoveStartedListener( this );
		map.setOnMarkerClickListener( this );

		// Location is tried when either GPS or the network provider is on; with both off, the
		// settings dialog offers to enable them or to fall back to the city.
		if ( locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER ) || locationManager.isProviderEnabled( LocationManager.NETWORK_PROVIDER ) )
		{
			requestLocationUpdates();
		}
		else
		{
			showLocationSettingsDialog();
		}

		// Runs right after the request, so permissionGranted is only true here if the permission
		// was already held.
		updateMyLocationLayer();

		// Searches at once if a position is already known by the time the map is ready.
		if ( userLatLng != null )
		{
			loadStoresAround( userLatLng );
		}

		binding.submitButton.setOnClickListener( this );
		binding.iconImage.setOnClickListener( this );
		binding.logoImage.setOnClickListener( this );

		// Removes click handling from the title and the header content.
		binding.titleText.setOnClickListener( null );
		binding.headerInclude.contentLayout.setOnClickListener( null );
	}

	@Override
	public void onStoreSelected( StoreMap store )
	{
		// Adds a selected marker, tagged with the store, on top of the existing markers, then
		// shows that store's details.
		selectedLatLng = new LatLng( store.getLat(), store.getLng() );
		selectedStore = store;
		map.addMarker( new MarkerOptions()
			.position( selectedLatLng )
			.icon( markerSelectedIcon ) )
			.setTag( store );

		showStoreDetails( store );
		showMapOverlay();
	}

	@Override
	public void onLocationChanged( LatLng latLng )
	{
		// Recentres on the new point and switches the overlay to the status row: the search
		// button, subtitle, details and buttons are hidden.
		map.moveCamera( CameraUpdateFactory.newLatLng( latLng ) );

		binding.submitButton.setVisibility( View.GONE );
		binding.topLayout.setVisibility( View.VISIBLE );
		binding.subtitleText.setVisibility( View.GONE );
		binding.headerInclude.detailsLayout.setVisibility( View.GONE );
		binding.headerInclude.statusLayout.setVisibility( View.VISIBLE );
		binding.buttonContainer.setVisibility( View.GONE );

	}

	@Override
	public void onBoundsChanged( LatLngBounds bounds )
	{
		// Frames every result, keeping 200 pixels of padding inside the map edges.
		map.moveCamera( CameraUpdateFactory.newLatLngBounds( bounds, 200 ) );
		binding.submitButton.setVisibility( View.GONE );
	}

	@Override
	public void onDataChanged( Object object )
	{
		// The object is cast to a store, and the logo is applied only if that store is still
		// selected.
		loadStoreImage( (StoreMap) object, true );
	}

	@Override
	public void showStores( List<StoreMap> storeList )
	{
		MarkerIcon icon;
		// Kept for marker redraws, the list view and onResume. Each marker is tagged with its
		// store so that onMarkerClick can read the store back.
		stores = storeList;

		// The loop variable shadows the map field, so the field is reached through this.map.
		for ( StoreMap map : storeList )
		{
			icon = map.isOpen() ? markerOpenIcon : markerClosedIcon;
			this.map.addMarker( new MarkerOptions()
				.position( new LatLng( map.getLat(), map.getLng() ) )
				.icon( icon ) )
				.setTag( map );
		}
	}

	@Override
	public boolean onMarkerClick( Marker marker )
	{
		// Redraws every store marker with its open or closed icon, then puts a selected marker at
		// the clicked store and opens its details.
		showStores( stores );
		marker.setIcon( markerSelectedIcon );

		selectedLatLng = new LatLng( ((StoreMap) marker.getTag()).getLat(), ((StoreMap) marker.getTag()).getLng() );
		map.addMarker( new MarkerOptions()
			.position( selectedLatLng )
			.icon( markerSelectedIcon ) )
			.setTag( marker.getTag() );

		selectedStore = ((StoreMap) marker.getTag());
		showStoreDetails( selectedStore );
		showMapOverlay();
		return true;
	}

	@Override
	public void onLoadFinished()
	{
		showProgress();
	}

	@Override
	public void onClick( View v )
	{
		switch ( v.getId() )
		{
			case R.id.subtitle_text: //Hide the store details
				binding.topLayout.setVisibility( View.GONE );
				// Stores are redrawn only when a non-empty list exists.
				if ( stores != null && !stores.isEmpty() )
					showStores( stores );
				break;

			// The list may be null if no results have arrived yet.
			case R.id.icon_image: //List view button
				((NearbyStoresViewModelInput) viewModel).showStoreList( stores, atUserLocation );
				break;

			case R.id.submit_button: //Search at the camera position
				binding.submitButton.setVisibility( View.GONE );
				// Clears the markers and searches around the camera target. That target is not
				// userLatLng, so distances are hidden.
				map.clear();
				loadStoresAround( map.getCameraPosition().target );
				break;

			case R.id.logo_image: //Open navigation
				openNavigation();
				break;

			case R.id.location_image: //Location action
			{
				// Asks for location as needed. Only when permission is already held and a fix
				// exists does it recentre on the user and search there.
				if ( locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER ) || locationManager.isProviderEnabled( LocationManager.NETWORK_PROVIDER ) )
				{
					requestLocationUpdates();
					if ( permissionGranted && userLatLng != null )
					{
						map.clear();
						map.moveCamera( CameraUpdateFactory.newLatLng( new LatLng( userLatLng.latitude, userLatLng.longitude ) ) );
						((ImageView) findViewById( R.id.location_image )).setImageResource( R.drawable.ic_location_off );
						loadStoresAround( userLatLng );
					}
				}
				else
				{
					showLocationSettingsDialog();
				}
			}
			break;
		}
	}

	protected NearbyStoresViewModelInput getViewModel()
	{
		return (NearbyStoresViewModelInput) getIntent().getExtras().getSerializable( "viewModel" );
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
		((NearbyStoresViewModelInput) viewModel).goBack();
	}

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		locationManager = (LocationManager) getSystemService( Context.LOCATION_SERVICE );
		fusedClient = LocationClients.create( this );

		locationRequest = new LocationRequest();
		// The normal and the fastest interval are both two minutes, which caps how often the
		// callback runs.
		locationRequest.setInterval( 2 * 60 * 1000 ); //2 minutes
		locationRequest.setFastestInterval( 2 * 60 * 1000 ); //2 minutes
		locationRequest.setPriority( LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY );

		// The binding must exist before setupViews reads it.
		binding = DataBindingUtil.setContentView( this, R.layout.activity_nearby_stores );
		setupViews();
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
		switch ( item.getItemId() )
		{
			case android.R.id.home:
				((NearbyStoresViewModelInput) viewModel).goBack();
				return true;
			case R.id.menu_close:
				((NearbyStoresViewModelInput) viewModel).cancel();
				return true;
		}

		return super.onOptionsItemSelected( item );
	}

	@Override
	public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults )
	{
		switch ( requestCode )
		{
			case REQUEST_LOCATIONS:
			{
				// An empty result array counts as a denial and falls back to the city search.
				if ( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED )
				{
					// Permission granted. Start getting the location information
					if ( ActivityCompat.checkSelfPermission( this, Manifest.permission.ACCESS_FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
						this, Manifest.permission.ACCESS_COARSE_LOCATION ) == PackageManager.PERMISSION_GRANTED )
					{
						permissionGranted = true;
						fusedClient.requestLocationUpdates( locationRequest, locationCallback, Looper.myLooper() );
					}
				}
				else
				{
					// Permission denied, search around the customer's city instead
					geocodeSearchText();
				}
			}
			break;
		}
		// Refreshes the map settings after any permission answer, whatever its request code.
		updateMyLocationLayer();
	}
}
