package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class TasksTest {
  private final List<String> calls = new ArrayList<>();

  /**
   * Listeners added without an executor run from the main looper, so nothing is called until it is
   * idled.
   */
  private static void idleMain() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void completedTaskRunsContinuationsAndListenersInOrder() {
    TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
    Task<Integer> task = source.getTask();
    Task<String> mapped = task.continueWith(t -> {
      calls.add("continuation " + t.getResult());
      return "v" + t.getResult() * 2;
    });
    task.addOnSuccessListener(r -> calls.add("success " + r));
    task.addOnFailureListener(e -> calls.add("failure"));
    task.addOnCompleteListener(t -> calls.add("complete"));
    mapped.addOnSuccessListener(r -> calls.add("mapped " + r));

    source.setResult(21);
    assertTrue(task.isComplete());
    assertTrue(calls.isEmpty()); // listeners without an executor run on the main thread
    idleMain();

    // The order follows registration order. The failure listener stays silent, and the mapped
    // task's listener runs last because it only completes once the continuation has returned "v" +
    // 21 * 2.
    assertEquals(Arrays.asList("continuation 21", "success 21", "complete", "mapped v42"), calls);
    assertEquals("v42", mapped.getResult());
    // A completed source refuses a second result.
    assertFalse(source.trySetResult(1));
  }

  @Test
  public void failedTaskReachesFailureListenerAndFailsItsContinuations() {
    TaskCompletionSource<String> source = new TaskCompletionSource<>();
    IOException cause = new IOException("offline");
    Task<String> task = source.getTask();
    // The immediate executor runs listeners on the thread that completes the task, so no idling is
    // needed.
    task.addOnSuccessListener(TaskExecutors.immediate, r -> calls.add("success"));
    task.addOnFailureListener(TaskExecutors.immediate, e -> calls.add("failure " + e.getMessage()));
    // getResult inside the continuation rethrows the cause wrapped; the continuation's task gets
    // the cause itself.
    Task<Integer> mapped = task.continueWith(TaskExecutors.immediate, t -> t.getResult().length());

    source.setException(cause);

    // Only the failure listener ran; the success listener saw nothing.
    assertEquals(Arrays.asList("failure offline"), calls);
    assertFalse(mapped.isSuccessful());
    assertSame(cause, mapped.getException());
    try {
      // getResult with the cause's type throws the cause itself, not a wrapper.
      task.getResult(IOException.class);
      fail();
    } catch (IOException e) {
      assertSame(cause, e);
    }
  }

  @Test
  public void continuationTaskThatIsNullFailsTheResult() {
    // A continuation that returns no task fails the next task with a NullPointerException.
    Task<Object> next = Tasks.forResult("x").continueWithTask(TaskExecutors.immediate, t -> null);
    assertTrue(next.getException() instanceof NullPointerException);

    Task<Integer> inner = Tasks.forResult(7);
    // A continuation that returns a task makes the chained task take on that task's result.
    Task<Integer> chained = Tasks.forResult("x").continueWithTask(TaskExecutors.immediate, t -> inner);
    assertEquals(Integer.valueOf(7), chained.getResult());
  }

  @Test
  public void whenAllCompleteWaitsForEveryTaskAndAwaitWrapsFailures() throws Exception {
    TaskCompletionSource<String> pending = new TaskCompletionSource<>();
    Task<Object> failed = Tasks.forException(new IllegalStateException("no"));
    Task<List<Task<?>>> all = Tasks.whenAllComplete(Arrays.asList(Tasks.forResult(1), failed, pending.getTask()));
    idleMain();
    // The failed task does not complete the whole set early; it waits for the pending one.
    assertFalse(all.isComplete());

    pending.setResult("late");
    idleMain();
    assertEquals(3, all.getResult().size());
    // The result holds the tasks themselves in input order, the failed one included.
    assertSame(failed, all.getResult().get(1));

    Thread worker = new Thread(() -> {
      try {
        Tasks.await(failed);
        calls.add("returned");
      } catch (ExecutionException e) {
        // Tasks.await hands the failure back as the cause of an ExecutionException.
        calls.add("wrapped " + e.getCause().getMessage());
      } catch (InterruptedException e) {
        calls.add("interrupted");
      }
    });
    worker.start();
    worker.join();
    assertEquals(Arrays.asList("wrapped no"), calls);
  }

  @Test
  public void cancellationTokenCancelsTheSourcesTask() {
    CancellationTokenImpl token = new CancellationTokenImpl();
    // The source is tied to the token, so cancelling the token cancels the source's task.
    TaskCompletionSource<String> source = new TaskCompletionSource<>(token);
    source.getTask().addOnCanceledListener(TaskExecutors.immediate, () -> calls.add("canceled"));
    token.cancel();
    idleMain();
    assertTrue(source.getTask().isCanceled());
    assertEquals(Arrays.asList("canceled"), calls);
    // A cancelled source refuses a later result.
    assertFalse(source.trySetResult("too late"));
  }
}
