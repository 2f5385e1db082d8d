package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.strings.NativeBridge;

/**
 * Convenience class for error-checking common condition prerequisites.
 */
public final class Preconditions
{
    /**
     * Checks that an {@code int} is not equal to zero.
     */
    public static int checkNotZero(int value)
    {
        if (value == 0)
        {
            // Returns the value when it is non-zero, so the check can be used inline in an
            // assignment.
            throw new IllegalArgumentException(NativeBridge.lookupString(3537));
        }
        return value;
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling
     * method is not null.
     *
     * @param reference an object reference
     * @return the non-null reference that was validated
     */
    public static <T> T checkNotNull(T reference)
    {
        if (reference == null)
        {
            // Returns the reference unchanged so it can wrap an expression, as the ServiceClient
            // constructor does.
            throw new NullPointerException(NativeBridge.lookupString(3538));
        }
        return reference;
    }

    /**
     * Checks that the given object is not null. If it is, throws
     * {@link NullPointerException} with the given message. Otherwise, returns
     * the object.
     *
     * @param obj the object to check for null.
     * @param message the message for the {@code NullPointerException} that will
     *            be thrown if {@code obj} is null.
     *
     * @return {@code obj} if not null.
     * @throws java.lang.NullPointerException if {@code obj} is null.
     */
    public static <T> T checkNotNullWithMessage(T obj, Object message)
    {
        if (obj == null)
        {
            // The message is turned into a string only when the check fails.
            throw new NullPointerException(String.valueOf(message));
        }
        return obj;
    }

    /**
     * Ensures that a String passed as a parameter to the calling method is not
     * empty.
     *
     * @param string a String
     * @return the non-empty String that was validated
     * @throws IllegalArgumentException if string is null or empty
     */
    public static String checkNotEmpty(String string)
    {
        // Both null and "" are rejected.
        if (TextUtils.isEmpty(string))
        {
            throw new IllegalArgumentException(NativeBridge.lookupString(3539));
        }
        return string;
    }

    /**
     * Checks that the given String is not empty. If it is, throws
     * {@link IllegalArgumentException} with the given message. Otherwise,
     * returns the String.
     *
     * @param string the String to check for emptiness.
     * @param message the message for the {@code IllegalArgumentException} that
     *            will be thrown if {@code string} is empty.
     *
     * @return {@code string} if not empty.
     * @throws IllegalArgumentException if {@code string} is empty.
     */
    public static String checkNotEmptyWithMessage(String string, Object message)
    {
        if (TextUtils.isEmpty(string))
        {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return string;
    }

    /**
     * Checks that the code is not being executed on the application's main
     * thread. If it is, throws {@link IllegalStateException}.
     *
     * @throws IllegalStateException if the current thread is the application's
     *             main thread.
     */
    public static void checkNotOnMainThreadUnlabeled()
    {
        checkNotOnMainThread(NativeBridge.lookupString(3540));
    }

    /**
     * Checks that the current thread is the given handler's thread. If it is
     * not, throws {@link IllegalStateException}.
     *
     * @throws IllegalStateException if current thread is not the given handler's
     *             thread.
     */
    public static void checkHandlerThread(Handler handler)
    {
        checkHandlerThreadWithMessage(handler, NativeBridge.lookupString(3541));
    }

    /**
     * Checks that the current thread is the given handler's thread. If it is
     * not, throws {@link IllegalStateException} with the provided message.
     *
     * @throws IllegalStateException if current thread is not the given handler's
     *             thread
     */
    public static void checkHandlerThreadWithMessage(Handler handler, String threadMessage)
    {
        // Compares loopers, so a thread without a looper fails here because myLooper returns null.
        if (Looper.myLooper() != handler.getLooper())
        {
            throw new IllegalStateException(threadMessage);
        }
    }

    /**
     * Throws an {@link IllegalStateException} with no message if
     * {@code state} is false.
     *
     * @throws IllegalStateException if {@code state} is false.
     */
    public static void checkState(boolean state)
    {
        if (!state)
        {
            throw new IllegalStateException();
        }
    }

    /**
     * Checks that the state of the object is as expected. If it is not, throws
     * {@link IllegalStateException} with the given message.
     *
     * @param expression the expected state of an object.
     * @param message the message for the {@code IllegalStateException} that
     *            will be thrown if {@code expression} is false.
     *
     * @throws IllegalStateException if {@code expression} is false.
     */
    public static void checkStateWithMessage(boolean expression, Object message)
    {
        if (!expression)
        {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /**
     * Checks that the state of the object is as expected. If it is not, throws
     * {@link IllegalArgumentException} with the message composed from a format
     * string and arguments.
     *
     * @param state the expected state of an object.
     * @param message the message for the {@code IllegalArgumentException} that
     *            will be thrown if {@code state} is false. The formatting
     *            string placeholders will not be evaluated unless {@code state}
     *            is false.  Must be a format string capable of being evaluated
     *            with {@link String#format(String, Object...)}.
     * @param args arguments to be substituted into the message.
     * @throws IllegalArgumentException if {@code state} is false.
     */
    public static void checkStateWithFormat(boolean state, String message, Object... args)
    {
        // The message is formatted only on failure, and the exception is IllegalArgumentException
        // even though the method is named for state.
        if (!state)
        {
            // A message that does not match its arguments can make String.format throw instead of
            // the intended exception.
            throw new IllegalArgumentException(String.format(message, args));
        }
    }

    /**
     * Checks that the code is being executed on the application's main thread.
     * If not, throws {@link IllegalStateException} with the provided message.
     *
     * @throws IllegalStateException if the current thread is not the
     *             application's main thread.
     */
    public static void checkOnMainThread(String message)
    {
        // Main-thread detection is left to ThreadUtils.isMainThread.
        if (!ThreadUtils.isMainThread())
        {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Throws an {@link IllegalArgumentException} with no message if
     * {@code arg} is false.
     *
     * @throws IllegalArgumentException if {@code arg} is false.
     */
    public static void checkArgument(boolean arg)
    {
        if (!arg)
        {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Checks that the argument is as expected. If it is not, throws
     * {@link IllegalArgumentException} with the given message.
     *
     * @param arg the expected state of an object.
     * @param message the message for the {@code IllegalArgumentException} that
     *            will be thrown if {@code arg} is false.
     *
     * @throws IllegalArgumentException if {@code arg} is false.
     */
    public static void checkArgumentWithMessage(boolean arg, Object message)
    {
        if (!arg)
        {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /**
     * Checks that the code is not being executed on the application's main
     * thread. If it is, throws {@link IllegalStateException} with the provided
     * message.
     *
     * @throws IllegalStateException if the current thread is the application's
     *             main thread.
     */
    public static void checkNotOnMainThread(String message)
    {
        // The opposite check to checkOnMainThread; code that blocks should call this first.
        if (ThreadUtils.isMainThread())
        {
            throw new IllegalStateException(message);
        }
    }
}
