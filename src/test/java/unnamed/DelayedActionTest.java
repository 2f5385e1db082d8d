package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/** DelayedAction on its executor, as PackageHandlerImpl uses it to send a package. */
public class DelayedActionTest {

    @Test
    public void aRunThatSchedulesTheNextLeavesItPending() throws Exception {
        NamedScheduledExecutor executor = new NamedScheduledExecutor("test");
        AtomicInteger runs = new AtomicInteger();
        DelayedAction[] action = new DelayedAction[1];
        action[0] = new DelayedAction(executor, () -> {
            if (runs.getAndIncrement() == 0) action[0].schedule(60_000);
        }, "send");
        // scheduled from the executor's one thread, so the run can't start before schedule returns
        executor.submit(() -> action[0].schedule(0)).get(10, TimeUnit.SECONDS);
        // this runs once the first run has finished
        executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        assertTrue("the run it scheduled is pending", action[0].getRemainingDelay() > 0);
        action[0].cancel();
    }
}
