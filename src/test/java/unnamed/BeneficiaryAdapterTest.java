/*
 * Builds a BeneficiaryAdapter over one nameless beneficiary and one named beneficiary, and checks
 * the rows it lays out. A nameless entry gets no letter header but does not stop the next name
 * from getting its own. Header rows are themselves beneficiaries whose name is the letter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.talvenia.selravio.data.models.beneficiary.AddressBookBeneficiary;
import com.talvenia.selravio.data.models.beneficiary.AddressBookBeneficiaryAttributes;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The beneficiary list: a letter header in front of each run of names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class BeneficiaryAdapterTest {

    /**
     * Each test beneficiary has the type "beneficiary" and its name in the attributes, where the
     * adapter reads it to choose a header.
     */
    private static AddressBookBeneficiary beneficiary(String name) {
        AddressBookBeneficiaryAttributes attributes = new AddressBookBeneficiaryAttributes();
        attributes.setName(name);
        AddressBookBeneficiary beneficiary = new AddressBookBeneficiary();
        beneficiary.setType("beneficiary");
        beneficiary.setAttributes(attributes);
        return beneficiary;
    }

    @Test
    public void aNamelessBeneficiaryGetsNoHeaderAndTheNextNameStillDoes() {
        // A null name is the edge case: no first letter can be taken from it.
        AddressBookBeneficiary nameless = beneficiary(null);
        AddressBookBeneficiary anna = beneficiary("Anna");
        // The two trailing constructor arguments are left null for this test.
        BeneficiaryAdapter adapter = new BeneficiaryAdapter(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList(nameless, anna)), null, null);
        // rows: the nameless one, A-header, Anna, then the loading row
        assertEquals(4, adapter.getCount());
        // The nameless beneficiary stays at position 0 with no header in front of it.
        assertSame(nameless, adapter.getBeneficiary(0));
        // The header at position 1 is a beneficiary whose attributes carry only the letter taken
        // from the next name.
        assertEquals("A", adapter.getBeneficiary(1).getAttributes().getName());
        assertSame(anna, adapter.getBeneficiary(2));
    }
}
