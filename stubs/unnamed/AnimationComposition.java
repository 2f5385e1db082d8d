// Stand-in for Lottie's composition (LottieComposition), flattened into package unnamed under this
// name: the frame range, frame rate and scale that keyframes are placed in.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AnimationComposition {
    private final float startFrame;
    private final float endFrame;
    private final float frameRate;
    private final float scale;

    public AnimationComposition(float startFrame, float endFrame, float frameRate, float scale) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameRate = frameRate;
        this.scale = scale;
    }

    public float getStartFrame() {
        return startFrame;
    }

    public float getDurationFrames() {
        return endFrame - startFrame;
    }

    /** In milliseconds. */
    public long getDuration() {
        return (long) (getDurationFrames() / frameRate * 1000);
    }

    public float getScale() {
        return scale;
    }

    /**
     * Reads a composition of the Lottie format: ip and op the first and last frame, fr the frame
     * rate; points are scaled by the screen density.
     */
    static AnimationComposition fromJson(JSONObject json, float scale) {
        // Only ip, op and fr are read. Unlike Lottie, the layers, assets and size are not parsed.
        return new AnimationComposition((float) json.optDouble("ip", 0), (float) json.optDouble("op", 0),
                (float) json.optDouble("fr", 30), scale);
    }

    public static final class Loader {
        private Loader() {
        }

        /**
         * Reads the app's asset of that name off the main thread and hands the composition to the
         * listener on the main thread; a missing or broken file is logged and nothing is handed on.
         */
        public static void load(Context context, String assetName, CompositionLoadListener listener) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            float scale = app.getResources().getDisplayMetrics().density;
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try (InputStream in = app.getAssets().open(assetName)) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] chunk = new byte[4096];
                    for (int n; (n = in.read(chunk)) != -1; ) {
                        bytes.write(chunk, 0, n);
                    }
                    AnimationComposition composition = fromJson(new JSONObject(bytes.toString("UTF-8")), scale);
                    main.post(() -> listener.onCompositionLoaded(composition));
                } catch (IOException | JSONException e) {
                    Log.w("AnimationComposition", "Can't read composition " + assetName, e);
                }
            }, "composition-loader").start();
        }
    }
}
