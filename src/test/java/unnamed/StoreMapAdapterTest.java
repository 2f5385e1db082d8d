package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talvenia.selravio.data.models.barzhalen.StoreDTO;
import com.talvenia.selravio.fidorcash.models.StoreMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The cash stores list: a row per store from the server's store data, a tap hands the store on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class StoreMapAdapterTest {

    /**
     * Only the title and address vary between stores; the other fields are fixed because no test
     * reads them.
     */
    private static StoreMap store(String title, String street, String zip, String city) {
        StoreDTO dto = new StoreDTO();
        dto.lat = "52.52";
        dto.lng = "13.40";
        dto.distance = "0.4";
        dto.title = title;
        dto.streetAndNo = street;
        dto.zipcode = zip;
        dto.city = city;
        dto.minutesUntilClose = 30;
        dto.id = 7;
        return new StoreMap(dto);
    }

    private static RecyclerView.ViewHolder row(StoreMapAdapter adapter, int position) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // The FrameLayout only serves as the parent for inflation; the adapter never sees a
        // RecyclerView.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void rowsShowTheStoreAndATapHandsItToTheListener() {
        List<StoreMap> stores = new ArrayList<>(Arrays.asList(
                store("Kiosk Nord", "Hauptstr. 1", "10115", "Berlin"),
                store("Markt Sued", "Ringweg 9", "80331", "Muenchen")));
        // The last argument turns the address line on, and withoutDetailsTheAddressIsHidden passes
        // false to hide it.
        StoreMapAdapter adapter = new StoreMapAdapter(RuntimeEnvironment.getApplication(), stores, true);
        final StoreMap[] tapped = new StoreMap[1];
        adapter.setOnStoreClickListener(new StoreMapAdapter.OnStoreClickListener() {
            @Override
            public void onStoreClick(StoreMap store) {
                tapped[0] = store;
            }
        });
        assertEquals(2, adapter.getItemCount());

        RecyclerView.ViewHolder holder = row(adapter, 1);
        assertEquals("Markt Sued", ((TextView) holder.itemView.findViewById(android.R.id.text1)).getText().toString());
        TextView address = holder.itemView.findViewById(android.R.id.text2);
        // The address is joined as "street, zip city".
        assertEquals("Ringweg 9, 80331 Muenchen", address.getText().toString());
        assertEquals(View.VISIBLE, address.getVisibility());

        holder.itemView.performClick();
        // assertSame checks that the listener gets the very StoreMap from the list, not an equal
        // copy.
        assertSame(stores.get(1), tapped[0]);
    }

    @Test
    public void withoutDetailsTheAddressIsHidden() {
        StoreMapAdapter adapter = new StoreMapAdapter(RuntimeEnvironment.getApplication(),
                Arrays.asList(store("Kiosk Nord", "Hauptstr. 1", "10115", "Berlin")), false);
        RecyclerView.ViewHolder holder = row(adapter, 0);
        assertEquals(View.GONE, holder.itemView.findViewById(android.R.id.text2).getVisibility());
    }
}
