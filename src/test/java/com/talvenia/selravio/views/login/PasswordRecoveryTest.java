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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.strings.tHDlkreg;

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
        User user = new User("+4915112345678");
        SecurityQuestionActivity question = Robolectric.buildActivity(SecurityQuestionActivity.class).get();
        question.openResetPassword(user);
        Intent reset = shadowOf(question).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals(user.getTelephone(), ((User) reset.getSerializableExtra("user")).getTelephone());

        ResetPasswordActivity resetScreen = Robolectric.buildActivity(ResetPasswordActivity.class, reset).get();
        resetScreen.openNotificationReset(user);
        Intent notice = shadowOf(resetScreen).getNextStartedActivity();
        assertEquals(NotificationResetPasswordActivity.class.getName(), notice.getComponent().getClassName());
        assertNotNull(notice.getStringExtra(tHDlkreg.g_rlJZS4(16469)));
        assertEquals(user.getTelephone(), ((User) notice.getSerializableExtra(tHDlkreg.g_rlJZS4(16471))).getTelephone());
        assertTrue(resetScreen.isFinishing());
    }

    /** The card screens open the question with a CVC and no user: the screen opens, with no question to fetch. */
    @Test
    public void cardPathWithoutUserOpens() {
        Intent intent = new Intent().putExtra("cvc", "123");
        com.talvenia.selravio.views.card.SecurityQuestionActivity screen =
                Robolectric.buildActivity(com.talvenia.selravio.views.card.SecurityQuestionActivity.class, intent).create().get();
        assertFalse(screen.isFinishing());
    }

    /** The dialog's positive button is its cancel: the dialog closes. */
    @Test
    public void deviceBindingCancelCloses() {
        DeviceBindingDialog dialog = Robolectric.buildActivity(DeviceBindingDialog.class).get();
        View cancel = new View(dialog);
        cancel.setId(R.id.positive_button);
        dialog.onClick(cancel);
        assertTrue(dialog.isFinishing());
    }
}
