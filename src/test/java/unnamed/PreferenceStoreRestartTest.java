/*
 * Starts the preference stores the way the app does, writes bytes, counters and an IV, then starts
 * them again. This checks that the values come back from storage rather than from the old objects.
 * start() clears the static BaseStore.stores before init, so every call builds a fresh StoreSet
 * over the same preference files. resetAll wipes what was written.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;


import com.presseverykey.u2f.U2F;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The plain stores that MyApplication starts with BaseStore.init, read back after a restart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class PreferenceStoreRestartTest {

    private static BaseStore.StoreSet start() {
        // what MyApplication.onCreate does; a restart builds new store objects over the same files
        BaseStore.stores = null;
        BaseStore.init(RuntimeEnvironment.getApplication());
        return BaseStore.getStores();
    }

    /**
     * One fixed sign request, so every counter call in these tests uses the same counter key.
     */
    private static final U2F.SignRequest REQUEST =
            new U2F.SignRequest(new byte[] {9}, new byte[] {1, 2}, new byte[] {3, 4});

    @Test
    public void storedValuesComeBackAfterRestart() {
        BaseStore.StoreSet first = start();
        first.basicStore.putBytes("device-key", new byte[] {1, 2, 3, (byte) 0xff});
        // incrementCounter returns the value before the step: 0, then 1, and 2 after the restart.
        assertEquals(0, first.counterStore.incrementCounter(REQUEST));
        assertEquals(1, first.counterStore.incrementCounter(REQUEST));
        byte[] iv = first.counterStore.getOrCreateIv();
        assertEquals(16, iv.length);

        BaseStore.StoreSet second = start();
        assertNotSame(first.basicStore, second.basicStore);
        assertArrayEquals(new byte[] {1, 2, 3, (byte) 0xff}, second.basicStore.getBytes("device-key"));
        // A key that was never written reads back as null.
        assertNull(second.basicStore.getBytes("other"));
        assertEquals(2, second.counterStore.incrementCounter(REQUEST));
        // the IV is made once and kept, not made again after the restart
        assertArrayEquals(iv, second.counterStore.getOrCreateIv());

        BaseStore.resetAll();
        assertNull(start().basicStore.getBytes("device-key"));
    }

    @Test
    public void counterWrapsToZeroAtItsEnd() {
        BaseStore.StoreSet stores = start();
        // The counter is set straight to Long.MAX_VALUE through the raw preferences, under the
        // same key that incrementCounter uses.
        stores.counterStore.getPrefs().edit()
                .putLong(CounterStore.counterKey(REQUEST), Long.MAX_VALUE).commit();
        assertEquals(Long.MAX_VALUE, stores.counterStore.incrementCounter(REQUEST));
        // The maximum is returned as it is, and the next call yields 0 rather than overflowing to
        // a negative value.
        assertEquals(0, stores.counterStore.incrementCounter(REQUEST));
    }
}
