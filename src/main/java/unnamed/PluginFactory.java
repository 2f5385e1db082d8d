/*
 * Loads optional feature classes by name through reflection, so callers can cope when a class is
 * not present. getInstance builds a PluginFactory subclass through its no-argument constructor,
 * getService only resolves the Class, and instantiateNFC calls a five-argument constructor. Each
 * method handles its caught exceptions by printing the stack trace and returning null or false
 * instead of throwing, so callers must check the result before use.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;

import app.strings.NativeBridge;

public abstract class PluginFactory {
    /**
     * Fully qualified class names of optional module classes, which can be passed as the path
     * argument of getInstance or getService.
     */
    public static final String SLIP_CONTROLLER_CLASS_NAME = "com.talvenia.selravio.fidorcash.controllers.SlipControllerImpl";
    public static final String MOBILE_PAYMENTS_CONTROLLER_CLASS_NAME = "com.talvenia.selravio.mobilepayments.controllers.MobilePaymentsControllerImpl";
    public static final String NFC_PAY_COORDINATOR_CLASS_NAME = "com.talvenia.selravio.mobilepayments.NFCPayPluginCoordinator";
    public static final String MOBILE_PAYMENTS_COORDINATOR_CLASS_NAME = "com.talvenia.selravio.mobilepayments.MobilePaymentsPluginCoordinator";
    public static final String REGISTRATION_CLASS_NAME = "com.talvenia.selravio.views.registration.coordinator.RegistrationCoordinator";
    public static final String INAPPCOMMUNICATIONS_CONTROLLER_CLASS_NAME = "com.talvenia.selravio.inappcommunications.controllers.InAppCommunicationsControllerImpl";
    public static final String NFC_CLASS_NAME = "com.talvenia.selravio.nfcpay.NFCPayController";
    public static final String ONEGINI_CLASS_NAME = "com.selravio.onegini.controllers.OneGiniControllerImpl";
    public static final String IDNOW_CLASS_NAME = "com.selravio.idnow.controllers.IdnowControllerImpl";
    public static final String WIDGET_CLASS_NAME = "com.selravio.fsw.controllers.WidgetController";
    public static final String INSTALLMENT_LOAN_CONTROLLER = "com.talvenia.selravio.installmentloan.controllers.InstallmentLoanController";
    public static final String INSTALLMENT_LOAN_SERVICE = "com.talvenia.selravio.installmentloan.controllers.CurrentFormFTSService";
    public static final String INSTALLMENT_LOAN_COORDINATOR = "com.talvenia.selravio.installmentloan.InstallmentLoanPluginCoordinator";
    public static final String FIDORCASH_CLASS_NAME = "com.talvenia.selravio.fidorcash.SelravioCashPluginCoordinator";

    /**
     * The named class needs an accessible no-argument constructor; each of the three caught
     * exceptions leaves the result null. A class that loads but is not a PluginFactory is not
     * caught here and throws ClassCastException at the cast.
     */
    public static PluginFactory getInstance(String path){
        PluginFactory instance = null;
        try {
            instance = (PluginFactory) Class.forName(path).newInstance();

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return instance;
    }

    /**
     * Resolves the registration class name at runtime and returns null when that class cannot be
     * loaded or built.
     */
    public static PluginFactory getRegistrationInstance(){
        return PluginFactory.getInstance(NativeBridge.lookupString(12737));
    }

    /**
     * Only loads the class and does not create an instance; returns null when the class cannot be
     * found.
     */
    public static Class getService(String path){
        Class instance = null;
        try {
            instance = Class.forName(path);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return instance;
    }

    /**
     * The constructor is looked up by exact parameter types, so the target must declare Boolean
     * rather than boolean as its second parameter; newInstance autoboxes isTestEnvironment. The
     * created instance is discarded, and only success is reported.
     */
    public static boolean instantiateNFC(Application application, boolean isTestEnvironment, String userAgent, String associationToken, Intent intent){
        // Starts true and is set to false in each of the five catch blocks, including the case
        // where the constructor itself throws and arrives wrapped as InvocationTargetException.
        boolean success = true;
        try {
            Class.forName(NativeBridge.lookupString(12738))
                    .getDeclaredConstructor(Application.class, Boolean.class, String.class, String.class, Intent.class)
                    .newInstance(application, isTestEnvironment, userAgent, associationToken, intent);
        } catch (ClassNotFoundException e) {
            success = false;
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            success = false;
            e.printStackTrace();
        } catch (InstantiationException e) {
            success = false;
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            success = false;
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            success = false;
            e.printStackTrace();
        }
        return success;
    }
}
