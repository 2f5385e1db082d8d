/*
 * Empties the Realm store, records one app open through MoodEventRepository and checks that the
 * open count reads 1. The clearing runs in its own committed transaction on an instance that is
 * then closed, so the count starts from no stored record.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class MoodEventRepositoryTest {

    @Test
    public void theFirstAppOpenIsCounted() {
        LocalDatabase realm = RealmManager.getRealm();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        RealmManager.closeRealmSafely(realm);

        MoodEventRepository moods = new MoodEventRepository();
        moods.recordAppOpen();

        assertEquals(1, moods.getOpenAppTime().getNumOpenApp());
    }
}
