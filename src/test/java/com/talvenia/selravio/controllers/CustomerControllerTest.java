/*
 * Checks that weeksSinceCreation counts only whole weeks between the account's creation date and a
 * given day.
 */
package com.talvenia.selravio.controllers;

import static org.junit.Assert.assertEquals;

import com.talvenia.selravio.application.AppContextApplication;
import com.talvenia.selravio.data.models.customer.Customer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.LocaleFormatter;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextApplication.class)
public class CustomerControllerTest {

    @Test
    public void anAccountMadeThreeDaysAgoIsNoWeekOld() {
        Customer customer = new Customer();
        customer.setCreated_at("2026-03-02");
        CustomerController controller = new CustomerController(RuntimeEnvironment.getApplication());
        // Three days after creation gives 0, since the partial week is dropped.
        assertEquals(0, controller.weeksSinceCreation(customer, LocaleFormatter.parseDate("2026-03-05")));
        // Fifteen days after creation gives 2: two full weeks, with the remaining day discarded.
        assertEquals(2, controller.weeksSinceCreation(customer, LocaleFormatter.parseDate("2026-03-17")));
    }
}
