package com.talvenia.selravio.controllers;

import static org.junit.Assert.assertEquals;

import com.talvenia.selravio.application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The subject that sendSepaTransfer puts on a transfer: none gives the app's default subject
 * (string resource 2131299096, which the controller reads when it is made), a long one is cut to 140.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class SendMoneyControllerTest {

    @Test
    public void anEmptySubjectTakesTheDefaultAndALongOneIsCut() {
        SendMoneyController controller = new SendMoneyController();
        String fallback = MyApplication.getAppContext().getString(2131299096);
        assertEquals(fallback, controller.normalizeSubject(""));
        assertEquals(fallback, controller.normalizeSubject(null));
        String longSubject = new String(new char[150]).replace('\0', 'a');
        assertEquals(140, controller.normalizeSubject(longSubject).length());
    }
}
