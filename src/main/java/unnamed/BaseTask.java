/*
 * Base for one background API job, typed by its result E. A job is built with the queue that runs
 * it and the poster that delivers its results. enqueue marks the job running and hands it to the
 * queue, and doWork then uses the shared static apis client. Each outcome goes back through a post
 * method, which wraps the callback in a Runnable for the poster. finish and cancel reset the
 * running and cancelled flags that other threads read.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.application.ApplicationSettings;
import com.talvenia.selravio.data.clients.selravio.Apis;
import com.talvenia.selravio.data.entities.contact.Contact;
import com.talvenia.selravio.data.models.customer.SecurityQuestion;

import java.util.List;

import app.strings.NativeBridge;

/**
 * Base for background API jobs: subclasses run doWork on the queue and must deliver outcomes
 * through the executor's post methods.
 */
public abstract class BaseTask<E> implements ApiCallbacks {
    /**
     * Receives every notifier Runnable; the callbacks run wherever this poster runs them.
     */
    protected MainThreadPoster executor;
    protected BaseTaskExecutor queue;
    protected static boolean initialized = false;
    
    /**
     * Static and shared by all jobs; it is replaced each time a job is constructed and loadApis
     * succeeds.
     */
    protected static Apis apis;
    /**
     * Volatile so a flag written on one thread is seen by the thread running doWork.
     */
    protected volatile boolean cancelled;
    protected volatile boolean running;

    public BaseTask(BaseTaskExecutor queue, MainThreadPoster executer) {
        this.queue = queue;
        this.executor = executer;

        // Every construction rebuilds the shared static apis, so all jobs use the client made
        // last.
        initialize();
    }

    public synchronized static void setInitialized(boolean initialize) {
        initialized = initialize;
    }

    private void initialize() {
        loadApis();
    }

    private void loadApis() {
        ApiRestClient rcTasks = new ApiRestClient(NativeBridge.getString(14052)); 
        try {
            // On failure apis keeps its previous value, which is null if no build has succeeded
            // yet.
            apis = rcTasks.buildApiWithErrorHandler(Apis.class);
        } catch (SelravioException e) {
            LogcatLogger.error(NativeBridge.getString(14053), e.getMessage());
        }
    }

    /**
     * Returns a separate client with the plain builder, or null if building fails; the shared
     * field is not touched.
     */
    protected Apis createApis() {
        Apis apis = null;
        
        ApiRestClient rcTasks = new ApiRestClient(NativeBridge.getString(14054));
        try {
            apis = rcTasks.buildApiPlain(Apis.class);
        } catch (SelravioException e) {
            LogcatLogger.error(NativeBridge.getString(14055), e.getMessage());
        }

        return apis;
    }

    protected String formatSecurityQuestion(SecurityQuestion securityQuestion) {
        // Joins three fixed strings with the question's cvc, question and answer, in that order; a
        // null securityQuestion throws NullPointerException.
        return NativeBridge.getString(14056) + securityQuestion.getCvc() +
            NativeBridge.getString(14057) + securityQuestion.getSecurityQuestion() +
            NativeBridge.getString(14058) + securityQuestion.getSecurityAnswer();
    }

    protected String prefix(String card_id) {
        return NativeBridge.getString(14059) + card_id;
    }

    /**
     * Runs on the queue; implementations report every outcome through a post method rather than
     * throwing.
     */
    public  abstract void doWork();

    public class ResultNotifier implements Runnable {
        final  ResultCallback<E> callback;
        /**
         * Held until run is called by the poster, then handed to the callback unchanged.
         */
        E result;

        ResultNotifier( E result, ResultCallback<E> callback) {
            this.result = result;
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.onRetrievedObject(result);
        }
    }

    public class ErrorNotifier implements Runnable {
        /**
         * Raw type, so any ResultCallback can receive the error whatever its result type.
         */
        final ResultCallback callback;
        SelravioException error;

        ErrorNotifier(SelravioException error, ResultCallback callback) {
            this.callback = callback;
            this.error = error;
        }

        @Override
        public void run() {
            callback.onError(error);
        }
    }

    public class SuccessErrorNotifier implements Runnable {
        final SuccessListener listener;
        SelravioException error;

        SuccessErrorNotifier(SelravioException error, SuccessListener listener) {
            this.listener = listener;
            this.error = error;
        }

        @Override
        public void run() {
            listener.onError(error);
        }
    }

    public void postErrorToRetrievedCallback(SelravioException error, ResultCallback callback) {
        // Callbacks run wherever the executor posts them, not on the worker thread.
        executor.post(new ErrorNotifier(error, callback));
    }

    public void postErrorToSuccessCallback(SelravioException error, SuccessListener callback) {
        executor.post(new SuccessErrorNotifier(error, callback));
    }

    public void postResult(E result, ResultCallback<E> callback) {
        executor.post(new ResultNotifier(result, callback));
    }

    //Posts the contact list to the callback through the executor.
    public void postContacts(final ResultCallback callback, final List<Contact> contacts) {
        // The list is captured as given and is read when the poster runs this Runnable, not when
        // it is posted.
        executor.post(new Runnable() {
            @Override public void run() {
                callback.onRetrievedObject(contacts);
            }
        });
    }

    /**
     * Clears both flags so a finished job does not read as cancelled.
     */
    public void finish() {
        running = false;
        cancelled = false;
    }

    public void cancel() {
        // running is cleared as well, so a cancelled job no longer reads as running.
        cancelled = true;
        running = false;
    }

    protected String getSettingsToken() {
        ApplicationSettings settings = ApplicationSettings.getInstance();
        String token = settings.getToken();
        // The fixed prefix from NativeBridge.getString(14060) goes before the token, which is read
        // from ApplicationSettings on each call.
        return  NativeBridge.getString(14060) + token;
    }

    @Override
    public void enqueue() {
        // Set before execute so the job already reads as running when the queue picks it up.
        this.running = true;
        queue.execute(this);
    }
}
