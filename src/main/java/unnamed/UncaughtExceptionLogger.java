/*
 * Handler for uncaught exceptions on the dispatcher that logs the throwable as an error when a
 * logger exists; it uses peekLogger to skip the started check, and otherwise drops the exception.
 */
package unnamed;

import app.strings.NativeBridge;

final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {

    private final AppComponents components;

    UncaughtExceptionLogger(AppComponents components) {
        this.components = components;
    }

    @Override
    public final void uncaughtException(Thread t,Throwable e) {
        DebugLogger logger = components.peekLogger();
        if(logger != null) {
            logger.error(NativeBridge.lookup(13590),e);
        }

    }
}
