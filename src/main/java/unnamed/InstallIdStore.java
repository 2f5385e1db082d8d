package unnamed;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import app.strings.NativeBridge;

/**
 * Keeps one generated id per install in a private file, caching it in memory after the first
 * successful lookup.
 */
public final class InstallIdStore extends StartableComponent {
    private volatile String cachedId;
    private Future<String> pendingId;

    protected InstallIdStore(AppComponents components) {
        super(components);
    }

    /**
     * Must run off the main thread; returns null when the file is missing, unreadable or holds a
     * wrongly sized id.
     */
    private final String readIdFromFile(Context context) {
        String result = null;
        Preconditions.checkNotOnMainThread(NativeBridge.lookup(13869));
        FileInputStream stream = null;
        // message logged if the final close fails, chosen by the path that was taken
        int closeErrorKey = 13883;
        try {
            try {
                stream = context.openFileInput(NativeBridge.lookup(13870));
                // A lowercase UUID string is 36 characters, so reading 36 bytes covers a full id.
                byte[] buffer = new byte[36];
                int bytesRead = stream.read(buffer, 0, 36);

                // content longer than 36 bytes or shorter than 14 bytes is discarded
                if (stream.available() > 0) {
                    warn(NativeBridge.lookup(13871));
                    stream.close();
                    context.deleteFile(NativeBridge.lookup(13872));
                    closeErrorKey = 13873;
                    return null;
                }

                // Fewer than 14 bytes cannot be a usable id; the file is deleted so the next load
                // generates a new one.
                if (bytesRead < 14) {
                    warn(NativeBridge.lookup(13874));
                    stream.close();
                    context.deleteFile(NativeBridge.lookup(13875));
                    closeErrorKey = 13876;
                    return null;
                }

                stream.close();
                result = new String(buffer, 0, bytesRead);
                verbose(NativeBridge.lookup(13877), result);
                closeErrorKey = 13878;
            } catch (FileNotFoundException exception) {
                closeErrorKey = 13879;
            } catch (IOException exception) {
                error(NativeBridge.lookup(13880), exception);
                // An unreadable file is removed so a later call regenerates instead of failing
                // again.
                context.deleteFile(NativeBridge.lookup(13881));
                closeErrorKey = 13882;
            }

            // The finally block still closes the stream; closing twice after an early close is
            // harmless.
            return result;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException exception) {
                    error(NativeBridge.lookup(closeErrorKey), exception);
                }
            }
        }
    }

    /**
     * Overwrites the file in private mode; returns false if the id could not be written.
     */
    private final boolean writeIdToFile(Context context, String id) {
        Preconditions.checkNotEmpty(id);
        Preconditions.checkNotOnMainThread(NativeBridge.lookup(13884));

        FileOutputStream stream = null;
        boolean success = false;
        // message logged if the final close fails, chosen by the path that was taken
        int closeErrorKey = 13892;
        try {
            verbose(NativeBridge.lookup(13885), id);
            stream = context.openFileOutput(NativeBridge.lookup(13886), 0);
            stream.write(id.getBytes());
            success = true;
            closeErrorKey = 13887;
        } catch (FileNotFoundException exception) {
            error(NativeBridge.lookup(13888), exception);
            closeErrorKey = 13889;
        } catch (IOException exception) {
            error(NativeBridge.lookup(13890), exception);
            closeErrorKey = 13891;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException exception) {
                    error(NativeBridge.lookup(closeErrorKey), exception);
                }
            }
        }
        return success;
    }

    /**
     * Writes a fresh random id; on any write failure a fixed fallback string is returned instead,
     * so callers never get null.
     */
    final String generateId() {
        String newId = UUID.randomUUID().toString().toLowerCase(Locale.US);
        try {
            if (!writeIdToFile(getContext(), newId)) {
                newId = NativeBridge.lookup(13893);
            }
        } catch (Exception exception) {
            error(NativeBridge.lookup(13894), exception);
            newId = NativeBridge.lookup(13895);
        }
        return newId;
    }

    @Override
    protected final void onStart() {

    }

    /**
     * Blocks until the id is known; concurrent callers serialize on this object and share one
     * pending load.
     */
    public final String getId() {
        ensureStarted();

        synchronized (this) {
            if (this.cachedId == null) {
                // First call after a reset starts a background read that falls back to generating
                // a new id.
                this.pendingId = getUiDispatcher().submit(new ReadIdTask(this));
            }
            if (this.pendingId != null) {
                try {
                    this.cachedId = this.pendingId.get();
                } catch (InterruptedException exception) {
                    warn(NativeBridge.lookup(13898), exception);
                    this.cachedId = NativeBridge.lookup(13899);
                } catch (ExecutionException exception) {
                    error(NativeBridge.lookup(13900), exception);
                    this.cachedId = NativeBridge.lookup(13901);
                }
                // A task returning null is replaced by a fixed fallback so the cached value is
                // never null afterward.
                if (this.cachedId == null) {
                    this.cachedId = NativeBridge.lookup(13896);
                }
                verbose(NativeBridge.lookup(13897), this.cachedId);
                // Clearing the future ensures later calls return the cached value without waiting
                // again.
                this.pendingId = null;
            }
            return this.cachedId;
        }
    }

    /**
     * Discards the cached id and replaces it with a newly generated one, waiting for the result.
     */
    final String refreshId() {
        synchronized (this) {
            this.cachedId = null;
            this.pendingId = getUiDispatcher().submit(new GenerateIdTask(this));
        }
        return getId();
    }

    final String loadId() {
        String id = readIdFromFile(getContext());
        if (id == null) {
            id = generateId();
        }
        return id;
    }
}
