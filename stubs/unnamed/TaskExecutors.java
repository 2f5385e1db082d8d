// Stand-in for Google Play services' TaskExecutors (tasks library), flattened into package
// unnamed: the executors that task listeners run on.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

final class TaskExecutors {
    /** Runs on the thread that completes the task. */
    static final Executor immediate = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    /** Runs on the main thread; what listeners added without an executor get. */
    static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private TaskExecutors() {
    }
}
