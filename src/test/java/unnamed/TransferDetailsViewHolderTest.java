package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talvenia.selravio.data.models.transactiontype.SepaCreditTransferDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A transfer row gets its binding through DataBindingUtil and the mapper, and shows the transfer bound to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class TransferDetailsViewHolderTest {

    private static SepaCreditTransferDetails transfer(String name, String iban) {
        SepaCreditTransferDetails transfer = new SepaCreditTransferDetails();
        transfer.setRemote_name(name);
        transfer.setRemote_iban(iban);
        return transfer;
    }

    @Test
    public void rowShowsTheBoundTransferAndRebindsForTheNext() {
        Context context = RuntimeEnvironment.getApplication();
        TransferDetailsViewHolder row = TransferDetailsViewHolder.create(LayoutInflater.from(context),
                new FrameLayout(context), view -> { });
        TextView name = row.itemView.findViewById(R.id.name_text);
        TextView iban = row.itemView.findViewById(R.id.iban_text);

        SepaCreditTransferDetails first = transfer("Anna Berg", "DE02120300000000202051");
        row.bind(first);
        // The main looper is idled so that any rebind the binding posted has run before the text
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Anna Berg", name.getText().toString());
        assertEquals("DE02120300000000202051", iban.getText().toString());
        // The row's tag holds the bound transfer itself.
        assertSame(first, row.itemView.getTag());

        // Binding a second transfer to the same holder must replace the texts, as happens when a
        // list reuses the row.
        row.bind(transfer("Jonas Weber", "DE89370400440532013000"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Jonas Weber", name.getText().toString());
        assertEquals("DE89370400440532013000", iban.getText().toString());
    }
}
