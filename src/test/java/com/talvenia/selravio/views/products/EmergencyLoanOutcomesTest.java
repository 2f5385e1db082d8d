package com.talvenia.selravio.views.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.entities.products.ProductsDisplayModel;
import com.talvenia.selravio.data.entities.products.loans.ParcelableLoan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The emergency offer's outcomes as EmergencyLoanPresenter hands them to its screen: an eligible loan
 * goes to the offer that takes it, a refusal to the screen that says why, with the product type and
 * the reason that its presenter reads by type. The screens' layouts stop here at their bindings'
 * hidden root tags.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class EmergencyLoanOutcomesTest {

    /**
     * Built but not created; the outcome callbacks are called directly on the screen.
     */
    private static EmergencyLoanActivity offer(ProductsDisplayModel.Type type) {
        // As EmergencyProductViewHolder and DeepLinkRouter start it: the product type under a key of their own.
        Intent intent = new Intent().putExtra("product", type);
        return Robolectric.buildActivity(EmergencyLoanActivity.class, intent).get();
    }

    @Test
    public void eligibleLoanOpensTheOffer() {
        EmergencyLoanActivity screen = offer(ProductsDisplayModel.Type.LOAN);
        // An empty loan is enough: only its class is checked on arrival.
        ParcelableLoan loan = new ParcelableLoan();
        screen.onLoanEligible(loan);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoanEligibleActivity.class.getName(), next.getComponent().getClassName());
        // ProductExtras.find picks the extra by its class, not by a key.
        assertEquals(ParcelableLoan.class, ProductExtras.find(next, ParcelableLoan.class).getClass());
    }

    @Test
    public void refusalOpensItsReason() {
        // OVERDRAFT rather than LOAN shows that the type handed on is the one from the starting
        // intent.
        EmergencyLoanActivity screen = offer(ProductsDisplayModel.Type.OVERDRAFT);
        screen.onLoanError(new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS,
                SelravioException.REASON_OF_ERROR.INSUFFICIENT_CASHFLOW, 422));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoanNotEligibleActivity.class.getName(), next.getComponent().getClassName());
        // Enum constants, so identity still holds after the round trip through the intent.
        assertSame(ProductsDisplayModel.Type.OVERDRAFT, ProductExtras.find(next, ProductsDisplayModel.Type.class));
        // The refusal screen gets the exception's reason, found by its class like the product
        // type.
        assertSame(SelravioException.REASON_OF_ERROR.INSUFFICIENT_CASHFLOW,
                ProductExtras.find(next, SelravioException.REASON_OF_ERROR.class));
    }
}
