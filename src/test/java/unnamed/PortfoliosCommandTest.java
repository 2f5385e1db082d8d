package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The portfolios answer's meta balance as PortfoliosCommand reads it to mark a portfolio active:
 * only a full answer whose available balance is below the required one is active.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class PortfoliosCommandTest {

    private static ApiResponse answer(String balance) {
        // Builds an answer with an empty data list and only the given meta fields.
        return new Gson().fromJson("{\"data\":[],\"meta\":{" + balance + "}}", ApiResponse.class);
    }

    @Test
    public void activeOnlyWhenAvailableBelowRequired() {
        PortfoliosCommand command = new PortfoliosCommand();
        assertTrue(command.isValid(answer("\"balance\":{\"available\":100,\"required\":500}")));
        // Equal balances are not below, so the portfolio is not active.
        assertFalse(command.isValid(answer("\"balance\":{\"available\":500,\"required\":500}")));
        // A missing required value, or no balance at all, counts as not active.
        assertFalse(command.isValid(answer("\"balance\":{\"available\":100}")));
        assertFalse(command.isValid(answer("\"pagination\":{}")));
    }
}
