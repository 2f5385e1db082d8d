package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class RequestDeduplicatorTest {

    @Test
    public void aPendingRequestIsSharedUntilItFinishes() {
        // The executor runs its work at once on the calling thread. That is why a finished request
        // is dropped before setResult returns, as checked below.
        RequestDeduplicator deduplicator = new RequestDeduplicator(Runnable::run);
        AtomicInteger started = new AtomicInteger();
        TaskCompletionSource<String> first = new TaskCompletionSource<>();
        TaskFactory factory = () -> {
            started.incrementAndGet();
            // Only the first started request gets the task the test completes; later ones never
            // finish.
            return started.get() == 1 ? first.getTask() : new TaskCompletionSource<String>().getTask();
        };

        Task<String> task = deduplicator.getOrStart("sender", "scope", factory);
        assertSame(task, deduplicator.getOrStart("sender", "scope", factory));
        assertEquals(1, started.get());

        // Requests are keyed by sender and scope together, so another scope starts its own
        // request.
        Task<String> other = deduplicator.getOrStart("sender", "other scope", factory);
        assertNotSame(task, other);
        assertEquals(2, started.get());

        first.setResult("token");
        assertEquals("token", task.getResult());
        // Once finished, the same key starts a new request: the count rises to 3.
        assertNotSame(task, deduplicator.getOrStart("sender", "scope", factory));
        assertEquals(3, started.get());
    }
}
