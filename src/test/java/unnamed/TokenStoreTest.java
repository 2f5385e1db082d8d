package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class TokenStoreTest {
  @Test
  public void entryOutlivesARestartButNotARestoreWithoutTheMarker() {
    Context context = RuntimeEnvironment.getApplication();
    // Each step makes a new TokenStore, so the entry is read back from storage rather than held by
    // an instance.
    new TokenStore(context).saveEntry("sender", "*", "", "7", "token-1");
    assertNotNull(new TokenStore(context).getEntry("sender", "*", ""));

    // Preferences restored without the no-backup marker file count as stale and are wiped.
    for (File file : ContextCompat.getNoBackupFilesDir(context).listFiles()) {
      file.delete();
    }
    assertNull(new TokenStore(context).getEntry("sender", "*", ""));
  }
}
