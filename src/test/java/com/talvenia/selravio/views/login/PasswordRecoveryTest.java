/*
 * Tests the hand-offs between the password-recovery and device-binding screens by calling each
 * screen's navigation or click method directly. Each test then reads the intent that the
 * Robolectric shadow recorded as started. Every step checks the target class and the user carried
 * in the extras, and the next screen is built from that same intent, so the extras pass along the
 * chain as the app passes them. Most screens are built with get() and no create(), so their
 * onCreate never runs before the calls.
 */
package com.talvenia.selravio.views.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.models.customer.User;
import com.talvenia.selravio.views.registration.devicebinding.VerifyDeviceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.strings.NativeBridge;
import unnamed.BaseStore;

/**
 * The password recovery's steps as the screens hand them on: the answered question opens the
 * new-password screen for the same user, and the sent reset opens the notice with the mode and user
 * that its account check reads. Each screen's own layout stops here at its binding's hidden root tag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class PasswordRecoveryTest {

    @Test
    public void answeredQuestionLeadsToResetAndItsNotice() {
        // Only the telephone is compared later, so the checks do not depend on how User defines
        // equality.
        User user = new User("+4915112345678");
        // Without create(), openResetPassword runs on an activity whose lifecycle never started.
        SecurityQuestionActivity question = Robolectric.buildActivity(SecurityQuestionActivity.class).get();
        question.openResetPassword(user);
        // Removes and returns the next intent recorded as started, or null if nothing was started.
        Intent reset = shadowOf(question).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals(user.getTelephone(), ((User) reset.getSerializableExtra("user")).getTelephone());

        // Built from the intent the question screen started, so this screen sees the same "user"
        // extra.
        ResetPasswordActivity resetScreen = Robolectric.buildActivity(ResetPasswordActivity.class, reset).get();
        resetScreen.openNotificationReset(user);
        Intent notice = shadowOf(resetScreen).getNextStartedActivity();
        assertEquals(NotificationResetPasswordActivity.class.getName(), notice.getComponent().getClassName());
        // Both keys are looked up by id through NativeBridge. The mode value is only checked for
        // presence, not compared.
        assertNotNull(notice.getStringExtra(NativeBridge.lookupString(16469)));
        assertEquals(user.getTelephone(), ((User) notice.getSerializableExtra(NativeBridge.lookupString(16471))).getTelephone());
        // Starting the notice also finished the reset screen.
        assertTrue(resetScreen.isFinishing());
    }

    /** The card screens open the question with a CVC and no user: the screen opens, with no question to fetch. */
    @Test
    public void cardPathWithoutUserOpens() {
        // The only extra is "cvc". No "user" extra is put, which is the case under test.
        Intent intent = new Intent().putExtra("cvc", "123");
        // This is the card package's SecurityQuestionActivity, a different class from the login
        // one above despite the shared simple name. create() runs its onCreate.
        com.talvenia.selravio.views.card.SecurityQuestionActivity screen =
                Robolectric.buildActivity(com.talvenia.selravio.views.card.SecurityQuestionActivity.class, intent).create().get();
        // A missing user does not make the screen close itself during onCreate.
        assertFalse(screen.isFinishing());
    }

    /**
     * The dialog's labels are crossed: its negative button binds the device (the verification screen
     * opens with the user and login type that it reads), its positive button cancels.
     */
    @Test
    public void deviceBindingButtons() {
        // As MyApplication.onCreate does: the flow clears the stored keys' preferences.
        BaseStore.init(RuntimeEnvironment.getApplication());
        // This user has both a telephone and a password, unlike the recovery test's user.
        User user = new User("+4915112345678", "secret");
        Intent login = new Intent().putExtra("user", user).putExtra("avoid_sms", false);
        DeviceBindingDialog dialog = Robolectric.buildActivity(DeviceBindingDialog.class, login).get();
        // onClick gets a plain View whose only set property is the button id, so the id alone
        // picks the branch.
        View bind = new View(dialog);
        bind.setId(R.id.negative_button);
        dialog.onClick(bind);
        Intent verify = shadowOf(dialog).getNextStartedActivity();
        assertEquals(VerifyDeviceActivity.class.getName(), verify.getComponent().getClassName());
        // The user and login-type keys come from NativeBridge by id, as the verification screen
        // reads them.
        assertEquals(user.getTelephone(), ((User) verify.getSerializableExtra(NativeBridge.lookupString(15203))).getTelephone());
        assertNotNull(verify.getStringExtra(NativeBridge.lookupString(15201)));

        // A fresh dialog from the same login intent, so no start from the binding path is still
        // queued on it.
        DeviceBindingDialog again = Robolectric.buildActivity(DeviceBindingDialog.class, login).get();
        View cancel = new View(again);
        cancel.setId(R.id.positive_button);
        again.onClick(cancel);
        assertTrue(again.isFinishing());
        // The cancel path finishes the dialog and starts nothing.
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }
}
