/*
 * Logs through ConsoleLogger under Robolectric and checks from the captured Android log which
 * messages were written. Messages below the current level are dropped. After reset, the level
 * stays where it was and later setLevel calls have no effect.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.adjust.sdk.LogLevel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class ConsoleLoggerTest {
  @Test
  public void levelFiltersMessagesAndResetFreezesIt() {
    // Clears the captured log so that only this test's messages are compared.
    ShadowLog.clear();
    Logger logger = new ConsoleLogger(); // what SdkFactory.getLogger() hands the Adjust classes
    logger.debug("debug %d", 1); // below the starting level INFO
    // Written, because warn is at or above the starting level.
    logger.warn("warn %d", 2);
    logger.setLevel(LogLevel.VERBOSE);
    // reset fixes the level at VERBOSE, which was set just before it.
    logger.reset();
    logger.setLevel(LogLevel.ERROR); // ignored once reset
    // Written, because the level stayed at VERBOSE although ERROR was set after the reset.
    logger.verbose("verbose %s", "x");

    List<String> written = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
      written.add(item.msg);
    }
    // Only the warn and verbose messages appear, in call order, with their format arguments filled
    // in.
    assertEquals(List.of("warn 2", "verbose x"), written);
  }
}
