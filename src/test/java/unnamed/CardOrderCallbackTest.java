/*
 * Drives CardOrderPresenter through CardOrderCallback. The view is a dynamic proxy that records
 * the name of each view method called, and the page-visibility listener sets one shared flag when
 * shown and clears it when hidden. Each call builds a fresh callback, but the recorded names and
 * the flag are fields, so they build up across calls within one test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.selravio.commons.exceptions.SelravioException;
import com.selravio.commons.exceptions.SelravioException.REASON_OF_ERROR;
import com.selravio.commons.exceptions.SelravioException.TYPE_OF_ERROR;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** A card order's failure as the controller hands it to CardOrderPresenter through its callback. */
public class CardOrderCallbackTest {

    private final List<String> shown = new ArrayList<>();
    /**
     * A one-element array lets the anonymous listener write it. It starts true, so reading false
     * proves onPageHidden ran.
     */
    private final boolean[] progress = {true};

    private CardOrderCallback callback() {
        CardOrderPresenter.CardOrderView view = (CardOrderPresenter.CardOrderView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {CardOrderPresenter.CardOrderView.class},
                (proxy, method, args) -> shown.add(method.getName()));
        return new CardOrderCallback(new CardOrderPresenter(view, new PageVisibilityListener() {
            @Override public void onPageShown() { progress[0] = true; }
            @Override public void onPageHidden() { progress[0] = false; }
        }));
    }

    /** A reason that no case lists, with or without 406, hides the progress and shows the error. */
    @Test
    public void anUnlistedReasonIsShownAsAnError() {
        callback().onFailure(new SelravioException(TYPE_OF_ERROR.BUSINESS, REASON_OF_ERROR.ACCOUNT_LOCKED, 400));
        assertFalse(progress[0]);
        // Reset so the next assertion shows only the effect of the 406 failure, while the list of
        // shown methods keeps both calls.
        progress[0] = true;
        callback().onFailure(new SelravioException(TYPE_OF_ERROR.BUSINESS, REASON_OF_ERROR.ACCOUNT_LOCKED, 406));
        assertFalse(progress[0]);
        assertEquals(List.of("showError", "showError"), shown);
    }
}
