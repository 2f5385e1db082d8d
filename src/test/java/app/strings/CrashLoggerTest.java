package app.strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class CrashLoggerTest {
  private final List<Throwable> caught = new ArrayList<>();

  private Throwable report(String report) {
    // Set before every report so each throwable lands in caught.
    CrashLogger.defaultHandler = (thread, e) -> caught.add(e);
    CrashLogger.reportExit(report);
    assertEquals(1, caught.size());
    // Removed so each call sees exactly one new throwable.
    return caught.remove(0);
  }

  @Test
  public void exitReportReachesStoredHandlerAsTheTypeItsHexCodeSelects() {
    Throwable e = report("05 decoder gave up");
    assertSame(VideoException.class, e.getClass());
    assertEquals("05 decoder gave up", e.getMessage());
    // The code is hex: "17" is 23, "0A" is 10, "12" is 18.
    assertSame(TextureException.class, report("17").getClass());
    assertSame(ConfigException.class, report("0A").getClass());
    assertSame(JobException.class, report("12").getClass());
    // A code with no mapped type falls back to UnclassifiedException.
    assertSame(UnclassifiedException.class, report("FF").getClass());
  }

  @Test
  public void reportTooShortForATypeCodeIsUnclassified() {
    Throwable e = report("7");
    assertSame(UnclassifiedException.class, e.getClass());
    // Too short for a two-digit code, so the message gains a leading "!". A null report becomes
    // "!null".
    assertEquals("!7", e.getMessage());
    assertEquals("!null", report(null).getMessage());
  }

  @Test(expected = NumberFormatException.class)
  public void reportWithoutHexCodeThrows() {
    // Two non-hex characters fail in parsing instead of falling back.
    report("zz");
  }
}
