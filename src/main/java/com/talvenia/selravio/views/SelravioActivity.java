/*
 * Base activity that the app's screens extend, holding shared UI plumbing: toolbars, fragment
 * transactions, a progress dialog, a custom security keyboard, a date picker, phone calls behind
 * the CALL_PHONE permission, drawer wiring and an offline banner. The activity last created or
 * resumed is kept in a static field, so static helpers such as showErrorMessage, showSnackbar and
 * setOnline can reach the foreground screen without a Context. On each resume
 * SelravioRestClient.initClient is called and its result becomes the shared online flag, which
 * decides whether the offline banner shows and whether the window is fullscreen. A static counter,
 * raised in onStart and lowered in onPause, tells when no screen is in front so the keyboard can
 * be hidden. The presenter of type VM comes from createViewModel in onCreate and is dropped in
 * onDestroy.
 */
package com.talvenia.selravio.views;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.KeyboardView;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.R;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.data.models.customer.Registration;
import com.talvenia.selravio.views.customviews.dialog.CustomDatePickerDialog;
import com.talvenia.selravio.views.customviews.edittext.EditTextO2;
import com.talvenia.selravio.views.registration.Registration02Activity;
import com.talvenia.selravio.views.registration.devicebinding.VerifyDeviceActivity;

import java.util.Calendar;

import unnamed.BasePresenter;
import unnamed.AppVersionHelper;
import unnamed.CustomAlertDialog;
import unnamed.NavigationMenuAdapter;
import unnamed.IntentNavigator;
import unnamed.PayPinDialogs;
import unnamed.LocalDatabase;
import unnamed.RealmQuery;
import unnamed.DateFormatter;
import unnamed.DebugLog;
import unnamed.SnackbarHelper;
import unnamed.KeyboardController;
import unnamed.SelravioRestClient;
import unnamed.RealmSetup;

public class SelravioActivity<VM extends BasePresenter> extends AppCompatActivity {

    /**
     * Static reference to the activity last passed through onCreate or onResume; the static
     * helpers use it to reach the foreground screen, and it is null until the first activity is
     * created.
     */
    private static SelravioActivity instance;
    /**
     * Presenter for this screen; onCreate fills it from createViewModel only when it is still
     * null, and onDestroy sets it back to null.
     */
    protected VM viewModel;
    private ProgressDialog progressDialog;
    private KeyboardController mSecurityKeyboard;
    /**
     * Read in onResume of every activity; while it is true, each resume calls
     * MyApplication.showSessionDialog.
     */
    public static boolean appReloadPending = false;
    protected DrawerLayout mDrawerLayout;
    protected ActionBarDrawerToggle mDrawerToggle;
    protected ExpandableListView mNavList;
    protected View headerDrawer;
    public NavigationMenuAdapter mNavigationMenuAdapter;
    /**
     * Shared by every date picker this activity opens, so a reopened picker starts at the last
     * chosen date; onCreate sets its year to 1990.
     */
    final Calendar calendar = Calendar.getInstance();
    /**
     * Process-wide connectivity flag written by setOnline; every activity's updateOfflineBanner
     * reads it.
     */
    public static boolean online = false;
    private TextView errorOfflineMode;
    protected DrawerLayout.DrawerListener mDrawerListenerExtra;
    /**
     * When false, tapping the negative button of the permission-denied dialog also finishes the
     * activity.
     */
    private boolean keepActivityVisibleAfterDenyPerimssionRequest;
    /**
     * Counts onStart calls minus onPause calls across all activities, floored at zero; zero means
     * no screen is counted as in front.
     */
    private static int startedCount = 0;
    private String telephone; // Phone number used for deferred call actions

    public void setActionBarTitle(int resID){
    	ActionBar actionBar = getSupportActionBar();
    	if (actionBar != null) {
    		actionBar.setTitle(resID);
    		actionBar.setDisplayShowTitleEnabled(true);
    	}
    }

    /**
     * Shows the version dialog on the current activity; does nothing when no activity has been
     * created yet.
     */
    public static void showStatusBanner(int majorVersion, int minorVersion, int backversion, int id) {
        if (getInstance() != null)
        {
            AppVersionHelper.showErrorDialog(getInstance(), majorVersion, minorVersion, backversion, id);
        }
    }

    public static void setAppReloadPending(boolean appReloadPending) {
        SelravioActivity.appReloadPending = appReloadPending;
    }

    /**
     * Resolves the string through the current activity, so it works from code that holds no
     * Context; it is ignored when no activity exists.
     */
    public static void showErrorMessage(int resId)
    {
        SelravioActivity activity = getInstance();
        if(activity != null)
        {
            showSnackbar(activity.getString(resId));
        }
    }

    /**
     * Stores the flag even with no current activity, so the next updateOfflineBanner in onStart
     * picks it up. The banner is hidden and fullscreen cleared when online, and shown with
     * fullscreen when offline, the same as updateOfflineBanner.
     */
    public static void setOnline(boolean isOnline) {
        online =  isOnline;
        SelravioActivity activity = getInstance();
        if(activity != null)
        {
            TextView bannerOffline = (TextView)activity.findViewById(R.id.offline_mode);
            if(bannerOffline != null && isOnline) {
                //Remove fullscreen
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                bannerOffline.setVisibility(View.GONE);
            }else if(bannerOffline != null)
            {
                //Restore fullscreen
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                bannerOffline.setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean noActivityStarted()
    {
        return startedCount == 0;
    }

    /**
     * Takes the root content view, the fade animation and both colours from the static instance,
     * so it must only be called after an activity has been created.
     */
    public static void showSnackbar(String text)
    {
        SnackbarHelper.show(SelravioActivity.getInstance(), text, (ViewGroup)instance.findViewById(android.R.id.content),
                AnimationUtils.loadAnimation(instance, R.anim.fade_in), ContextCompat.getColor(instance, R.color.black), ContextCompat.getColor(instance, R.color.green_pastel));
    }

    /**
     * Dismisses only when the dialog is showing and the activity is still alive; the reference is
     * cleared either way so the next showProgress starts fresh.
     */
    public void hideProgress()
    {
        if (progressDialog != null) {
            if (progressDialog.isShowing() && !isFinishing() && !isDestroyed())
                progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Falls back to the label string of a new CustomerController; callPhone takes this path for a
     * null number, and getString does not return null, so the round trip ends after one pass.
     */
    public void showDefaultCustomerError() {
        showCustomerErrorMessage(new CustomerController());
    }

    public static SelravioActivity getInstance()
    {
        return instance;
    }

    /**
     * The negative button closes the dialog and, unless setKeepActivityVisibleAfterDeny(true) was
     * called, finishes the activity; the positive button opens the app's system settings through
     * the static instance.
     */
    public void showPermissionDeniedDialog(){
        final CustomAlertDialog dialog = new CustomAlertDialog(this, false, null);
        dialog.setTitleResId(R.string.permission_denied);
        dialog.setMessageResId(R.string.permission_denied_description);
        dialog.setFirstButton(R.string.call_permission_negative_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(!keepActivityVisibleAfterDenyPerimssionRequest) {
                    finish();
                }
            }
        });
        dialog.setSecondButton(R.string.call_permission_positive_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                IntentNavigator.openAppSettings(instance);
            }
        });
        dialog.show();
    }

    /**
     * Looks up the banner once and caches it; if the layout has no view with that id nothing
     * changes. Online hides the banner and leaves fullscreen, offline shows it and enters
     * fullscreen, matching the static setOnline.
     */
    protected void updateOfflineBanner() {
        if(errorOfflineMode == null) {
            errorOfflineMode = (TextView) findViewById(R.id.offline_mode);
        }
        if(errorOfflineMode != null && online)
        {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            errorOfflineMode.setVisibility(View.GONE);
        }else if(errorOfflineMode != null)
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            errorOfflineMode.setVisibility(View.VISIBLE);
        }
    }

    public static boolean isAppReloadPending() {
        return appReloadPending;
    }

    public KeyboardController getSecurityKeyboard() {
        return mSecurityKeyboard;
    }

    /**
     * The count is read once before popping because popBackStack is asynchronous: the entry count
     * does not drop until the queued pops run, so one pop is queued per entry.
     */
    protected void popAllFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int count = fragmentManager.getBackStackEntryCount();
        for (int i = 0; count > i; i++) {
            fragmentManager.popBackStack();
        }
    }

    public boolean supportsNavigation() {
        return true;
    }

    /**
     * The resource text with its styling is turned into HTML, formatted, and parsed back, so bold
     * or italic spans in the resource survive formatting. String arguments are HTML-escaped first,
     * in the caller's varargs array itself, so & or < show literally. Example: a resource "Hi
     * <b>%1$s</b>" with "A&B" formats as "Hi <b>A&amp;B</b>" and displays a bold "A&B".
     */
    public CharSequence getFormattedText(int resId, Object ... arguments){
        for ( int i = 0; i < arguments.length; i++ ){
            arguments[ i ] = arguments[ i ] instanceof String ? TextUtils.htmlEncode ( (String) arguments[ i ] ) : arguments[ i ];
        }
        Spanned sp = Html.fromHtml( String.format(Html.toHtml(new SpannedString(getText(resId))), arguments));
        // Html.fromHtml ends a paragraph with two newlines; they are cut here so the result has no
        // trailing blank lines.
        return sp.subSequence(0 , sp.toString().endsWith("\n\n") ? sp.length() - 2 : sp.length());
    }

    /**
     * Clears the title and shows the up arrow; the other setupToolbar variants differ only in
     * where the title comes from and whether the up arrow shows.
     */
    public Toolbar setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if(supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        return toolbar;
    }

    public Toolbar setupToolbarWithTitleRes(Toolbar toolbar, int titleRes) {
        toolbar.setTitle(titleRes);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if(supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        return toolbar;
    }

    public Toolbar setupToolbarWithoutHome(Toolbar toolbar, int titleRes) {
        toolbar.setTitle(titleRes);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if(supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(false);
        }
        return toolbar;
    }

    public Toolbar setupToolbarWithTitle(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if(supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(false);
        }
        return toolbar;
    }

    /**
     * Only sets the title and installs the toolbar; the up-arrow setting is left as it was.
     */
    public void setToolbarTitle(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
    }

    /**
     * Blanks the toolbar's own title, then sets the title through the action bar and turns title
     * display on.
     */
    public void setupToolbarWithHomeTitle(Toolbar toolbar, int resId) {
        setToolbarTitle(toolbar, "");
        setActionBarTitle(resId);
    }

    /**
     * The toast shows the label, not the copied text.
     */
    public void copyToClipboard(String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, label, Toast.LENGTH_SHORT).show();

    }

    /**
     * Replaces any earlier keyboard; attachSecurityKeyboard and hideKeyboard use the one made
     * last, and attachSecurityKeyboard needs this to have been called first.
     */
    public KeyboardController createSecurityKeyboard(KeyboardView keyboardView, int inputType){
        mSecurityKeyboard = new KeyboardController(this, keyboardView, inputType);
        return mSecurityKeyboard;
    }

    public void addFragment(Fragment fragment, int container) {
        replaceFragment(fragment, container, null);
    }

    /**
     * With a tag the fragments in the container are replaced; without one the fragment is added on
     * top. Both go on the back stack, so a back-stack pop undoes the change.
     */
    public void replaceFragment(Fragment fragment, int container, String fragmentTag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (fragmentTag != null) {
            ft.replace(container, fragment, fragmentTag);
        } else {
            ft.add(container, fragment);
        }
        ft.addToBackStack((String)null);
        ft.commit();
    }

    public void attachSecurityKeyboard(EditText editText) {
        mSecurityKeyboard.attachTo(editText);
    }

    public void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The error is shown as a call to the number held in the controller's account-type label
     * string.
     */
    public void showCustomerErrorMessage(CustomerController customerController) {
        callPhone(getString(customerController.getAccountTypeLabelRes()));
    }

    /**
     * The picked values go straight into Calendar.set, so monthOfYear is taken as zero-based. When
     * the dialog is dismissed, the field's text is written back and the keyboard is hidden if it
     * has fewer than two characters; the keyboard is also hidden right after the picker opens.
     */
    public void showDatePicker(final EditTextO2 editText) {
        CustomDatePickerDialog.DatePickerListener listener = new CustomDatePickerDialog.DatePickerListener() {
            @Override
            public void onDateSet(int dayOfMonth, int monthOfYear, int year) {
                calendar.set(year, monthOfYear, dayOfMonth);
                String date = DateFormatter.format(calendar);
                editText.setText(date);
            }

            @Override
            public void onCancelled() {
            }
        };

        CustomDatePickerDialog dialog = new CustomDatePickerDialog(this, listener, calendar);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                String text = editText.getText();
                DebugLog.debug(SelravioActivity.class.getName(),"on dismissed dialog " + text);

                editText.setText(text);
                if (text == null || text.length() < 2 )
                    SelravioActivity.this.hideKeyboard();
            }
        });
        dialog.show();
        this.hideKeyboard();
    }

    /**
     * Opens the screen with a slide-in-from-right transition; startScreenForResult does the same
     * with a request code.
     */
    public void startScreen(Class screen, Bundle extras) {
        Intent intent = new Intent(this, screen);
        if (extras != null) {
            intent.putExtras(extras);
        }

        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left_animation_on_dismiss);
    }

    public void startScreenForResult(Class screen, Bundle extras, int REQUEST_CODE) {
        Intent intent = new Intent(this, screen);
        if (extras != null) {
            intent.putExtras(extras);
        }

        startActivityForResult(intent, REQUEST_CODE);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left_animation_on_dismiss);
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * On Android 6.0 and later without CALL_PHONE, the number is kept in telephone and permission
     * request 2 is made; onRequestPermissionsResult calls back here with it once granted. After
     * the call intent is sent the stored number is cleared.
     */
    public void callPhone(String phone) {
        if (phone == null){
            showDefaultCustomerError();
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED){
                setTelephone(phone);
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 2);
            }else{
                IntentNavigator.callPhone(this, phone);
                setTelephone(null);
            }
        }else{
            IntentNavigator.callPhone(this, phone);
            setTelephone(null);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Set on every touch, so touches are dropped while another window covers this one; the
        // root view is reached through the content view.
        View view = findViewById(android.R.id.content).getRootView();
        if (view != null) {
            view.setFilterTouchesWhenObscured(true);
        }

        return super.dispatchTouchEvent(ev);
    }

    public void setKeepActivityVisibleAfterDeny(boolean isFeatureBlocked) {
        this.keepActivityVisibleAfterDenyPerimssionRequest = isFeatureBlocked;
    }

    public Fragment findFragmentByTag(String fragmentTag) {
        return getSupportFragmentManager().findFragmentByTag(fragmentTag);
    }

    protected BroadcastReceiver receiver;
    /**
     * Registers whatever receiver a subclass has put in the field; onStop unregisters it when it
     * is non-null.
     */
    public void registerConnectivityReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);
    }
    /**
     * Reads the first stored Registration record and maps status 0, 1 or 2 to the first
     * registration screen, device verification, or the second registration screen; any other
     * value, or no record at all, starts from the first screen.
     */
    public void goToRegistration() {
        Registration.STATUS_OF_REGISTRATION registrationStatusOfRegistration = Registration.STATUS_OF_REGISTRATION.INITIAL;

        LocalDatabase realm=RealmSetup.getRealm();
        RealmQuery realmQuery = realm.where(Registration.class);
        if (realmQuery.findFirst() != null){
            Registration registration = realm.copyFromRealm((Registration) realmQuery.findFirst());
            switch (registration.getStatusOfRegistration()){
                case 0:{
                    registrationStatusOfRegistration = Registration.STATUS_OF_REGISTRATION.INITIAL;
                    break;
                }
                case 1:{
                    registrationStatusOfRegistration = Registration.STATUS_OF_REGISTRATION.VERIFY_SMS;
                    break;
                }
                case 2:{
                    registrationStatusOfRegistration = Registration.STATUS_OF_REGISTRATION.TELEPHONE_REGISTERED;
                    break;
                }
                default:{
                    registrationStatusOfRegistration = Registration.STATUS_OF_REGISTRATION.INITIAL;
                    break;
                }
            }
        }

        Intent intent;

        switch (registrationStatusOfRegistration){
            case INITIAL:{
                intent = new Intent(this, com.talvenia.selravio.views.registration.Registration01Activity.class);
                break;
            }
            case VERIFY_SMS:{
                intent = new Intent(this, VerifyDeviceActivity.class);
                break;
            }
            case TELEPHONE_REGISTERED:{
                intent = new Intent(this, Registration02Activity.class);
                break;
            }
            default:{
                intent = new Intent(this, com.talvenia.selravio.views.registration.Registration01Activity.class);
                break;
            }
        }

        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK result carrying a "paypin" extra shows that pay PIN in a dialog instead of
        // passing the result on to super.
        if (resultCode == RESULT_OK){
            if (data != null && data.getExtras() != null && data.getExtras().containsKey("paypin")){
                PayPinDialogs.showPayPin(this, data.getExtras().getString("paypin"));
            }else{
                super.onActivityResult(requestCode, resultCode, data);
            }
        }else{
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if( mDrawerLayout != null && mDrawerLayout.isDrawerOpen( GravityCompat.START ) ) {
            mDrawerLayout.closeDrawer( GravityCompat.START );
        } else {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle is told about configuration changes so its drawer indicator stays in step.
        if (mDrawerToggle != null) {
            mDrawerToggle.onConfigurationChanged( newConfig );
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Window window = getWindow();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        super.onCreate(savedInstanceState);

        // Made the static instance at creation; onResume sets it again.
        instance = this;
        calendar.set(Calendar.YEAR, 1990); // Default year shown by the date picker
        // A presenter already supplied through setViewModel is kept; the default createViewModel
        // returns null.
        if (viewModel == null){
            setViewModel(createViewModel());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null){
            viewModel = null;

        }
    }

	/**
	 * Only TIME_OUT_BACKEND gets a response, and null exceptions or reasons are ignored. The
	 * message is posted 500 ms later on this thread's Looper and shown through whichever activity
	 * is current at that moment.
	 */
	public void onError(SelravioException exception) {
        if (exception != null && exception.getReason() != null){
            switch (exception.getReason()){
                case TIME_OUT_BACKEND:{
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showErrorMessage(R.string.time_out_backend_error);
                        }
                    }, 500);
                    break;
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // For the up button the keyboard is hidden and the activity finished; with no break,
        // control then continues into default, so super also receives the item.
        switch ( item.getItemId() )    {
            case android.R.id.home:{

                hideKeyboard();
                finish();

            }
            default:
                return super.onOptionsItemSelected( item );
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Lowered here and kept from going below zero; when it reaches zero the keyboard is
        // hidden.
        if(startedCount > 0) {
            startedCount -= 1;
        }
        if(noActivityStarted()) {
            hideKeyboard();
        }
    }

    @Override
    protected void onPostCreate( Bundle savedInstanceState )
    {
        super.onPostCreate( savedInstanceState );
        if (mDrawerToggle != null) {
            // Run after the saved state is restored so the drawer indicator matches whether the
            // drawer is open.
            mDrawerToggle.syncState();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Request code 2 is the one callPhone uses; on grant the stored number is dialled,
            // otherwise it is cleared and the denied dialog shown. Empty grantResults counts as
            // denied.
            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone(getTelephone());
                } else {
                    setTelephone(null);
                    showPermissionDeniedDialog();
                }
                break;
            }
            default:{
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Set again so that returning to an activity already on the stack makes it the static
        // instance once more.
        instance = this;
        if (SelravioActivity.isAppReloadPending()){
            MyApplication.showSessionDialog();
        }
        // The result of initClient is stored as the online flag and also decides whether the
        // banner shows.
        setOnline(SelravioRestClient.initClient());
    }



    @Override
    protected void onStart()
    {
        super.onStart();
        // The banner is brought in line with the online flag before the counter is raised.
        updateOfflineBanner();
        startedCount += 1;
    }

    @Override
	protected void onStop() {
		super.onStop();
        // Snackbars are turned off once the activity stops.
        SnackbarHelper.setEnabled(false);

        if(receiver != null) {
            unregisterReceiver(receiver);
        }
	}

    public String getTelephone() {
        return telephone;
    }

    //Hides the keyboard when touching anything that is not a text input
    public void setupUI(View view) {
        // KeyboardView is skipped as well as EditText. The listener returns false, so the touch
        // still goes on to the view's own handling.
        if(!(view instanceof EditText) && !(view instanceof KeyboardView)) {

            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyboard();
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

    public NavigationMenuAdapter getNavigationMenuAdapter() {
        return mNavigationMenuAdapter;
    }


    /**
     * Hook for subclasses; the default gives no presenter, so viewModel stays null.
     */
    public VM createViewModel(){
        return null;
    }


    /**
     * Hides the custom security keyboard if it is showing, then the system soft keyboard of the
     * focused view; with no focused view only the custom keyboard is touched.
     */
    public void hideKeyboard() {
        if (mSecurityKeyboard != null && mSecurityKeyboard.isShown()){
            mSecurityKeyboard.hide();
        }
        View view = this.getCurrentFocus();

        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            if(imm.isAcceptingText()) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public void toggleKeyboard() {
        InputMethodManager inputMethodManager=
                (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
    }

    /**
     * Needs mNavList, mDrawerLayout and mNavigationMenuAdapter set by the subclass first, and the
     * header is added before setAdapter. Each drawer event goes to mDrawerToggle, then to
     * mDrawerListenerExtra, each only when non-null; tapping any menu entry closes the drawers.
     */
    protected void setupNavigationDrawer() {
        if(headerDrawer != null) {
            mNavList.addHeaderView(headerDrawer);
        }
        mNavList.setAdapter(mNavigationMenuAdapter);
        mDrawerLayout.addDrawerListener ( new DrawerLayout.DrawerListener()
        {
            @Override
            public void onDrawerStateChanged(int newState) {
                if (mDrawerToggle != null) {
                    mDrawerToggle.onDrawerStateChanged(newState);
                }
                if (mDrawerListenerExtra != null) {
                    mDrawerListenerExtra.onDrawerStateChanged(newState);
                }
            }

            @Override
            public void onDrawerOpened( View drawerView )
            {
                if (mDrawerToggle != null) {
                    mDrawerToggle.onDrawerOpened( drawerView );
                }
                if (mDrawerListenerExtra != null) {
                    mDrawerListenerExtra.onDrawerOpened( drawerView );
                }
            }

            @Override
            public void onDrawerSlide( View drawerView, float slideOffset )
            {
                if (mDrawerToggle != null) {
                    mDrawerToggle.onDrawerSlide( drawerView, slideOffset );
                }
                if (mDrawerListenerExtra != null) {
                    mDrawerListenerExtra.onDrawerSlide( drawerView, slideOffset );
                }
            }

            @Override
            public void onDrawerClosed( View drawerView )
            {
                if (mDrawerToggle != null) {
                    mDrawerToggle.onDrawerClosed( drawerView );
                }
                if (mDrawerListenerExtra != null) {
                    mDrawerListenerExtra.onDrawerClosed( drawerView );
                }
            }
        } );

        mNavList.setOnItemClickListener( new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                mDrawerLayout.closeDrawers();
            }
        } );
    }

    public void collapseActionView() {
        if(getSupportActionBar() != null) {
            getSupportActionBar().collapseActionView();
        }
    }

    /**
     * Any earlier dialog is dismissed first, so at most one is tracked; nothing is shown while the
     * activity is finishing or destroyed.
     */
    public void showProgress()
    {
        hideProgress();
        if (!isFinishing() && !isDestroyed()){
            progressDialog = new ProgressDialog(SelravioActivity.this);
            progressDialog.show();
            // The custom layout is set after show, once the dialog's own layout exists, and the
            // transparent window background leaves only that layout visible.
            progressDialog.setContentView(R.layout.progress_layout);
            progressDialog.setCancelable(false);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
