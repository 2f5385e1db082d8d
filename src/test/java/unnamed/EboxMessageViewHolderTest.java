/*
 * Checks that opening an e-box message whose mark-as-opened request answers with an empty string
 * leaves no dialog showing. The row is built by reflection from a list row inflated inside a
 * Robolectric activity. Its private messageStore field is replaced with a manager that answers at
 * once, and a click on the row's container starts the request.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.talvenia.selravio.data.models.customer.EboxMessage;
import com.talvenia.selravio.views.SelravioActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A web message whose opened request answers without a URL does not leave the screen behind the spinner. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class EboxMessageViewHolderTest {

    @Test
    public void anEmptyUrlHidesTheProgress() throws Exception {
        SelravioActivity screen = Robolectric.buildActivity(SelravioActivity.class).create().get();
        // Built past create(), whose layout-tag check compares with a hidden string.
        Constructor<EboxMessageViewHolder> holder = EboxMessageViewHolder.class.getDeclaredConstructor(EboxMessageItemBinding.class);
        // The constructor is not public, so it must be made accessible before newInstance can call
        // it.
        holder.setAccessible(true);
        EboxMessageViewHolder row = holder.newInstance(new EboxMessageItemBinding(null,
                LayoutInflater.from(screen).inflate(R.layout.list_row_ebox, new FrameLayout(screen), false)));
        Field store = EboxMessageViewHolder.class.getDeclaredField("messageStore");
        store.setAccessible(true);
        // The replacement answers synchronously with an empty string and never reports a failure,
        // so the empty-URL case is the only outcome this test reaches.
        store.set(row, new EboxMessageManager() {
            public void markMessageOpened(ApiCallbacks.ResultCallback<String> callback, String aMessageId) {
                callback.onRetrievedObject("");
            }
        });
        EboxMessage message = new EboxMessage();
        message.setId("M-1");
        message.setCreated_at("2020-01-02T10:00:00Z");
        // Only an id and a creation time are set before binding; every other field of the message
        // keeps its default.
        row.bind(message, screen);

        // The click on the container is the step expected to show the progress dialog and call the
        // replaced store.
        row.itemView.findViewById(R.id.container).performClick();

        // getLatestDialog is null if no dialog was ever shown, so this line also requires that a
        // dialog appeared before it was dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
