/*
 * Produces a blurred image of a view in two steps. drawViewToBitmap renders the view into a
 * full-size ARGB_8888 bitmap, and blurBitmap shrinks that bitmap to 40% and runs RenderScript's
 * intrinsic blur on it. captureViewBlurred chains the two steps, so its result is smaller than the
 * view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

import app.strings.NativeBridge;

public class BlurUtils {
    private static transient boolean[] $jacocoData;

    public static Bitmap captureViewBlurred(View pView) {
        boolean[] $jacocoInit = $jacocoInit();
        Bitmap blurred = blurBitmap(pView.getContext(), drawViewToBitmap(pView));
        $jacocoInit[1] = true;
        return blurred;
    }

    public static Bitmap blurBitmap(Context context, Bitmap bitmap) {
        boolean[] $jacocoInit = $jacocoInit();
        // Blur a downscaled copy to keep the RenderScript pass cheap
        int scaledWidth = Math.round(((float) bitmap.getWidth()) * 0.4f);
        $jacocoInit[2] = true;
        // Example: a 1080x1920 bitmap becomes 432x768. A side of 1 px rounds to 0, and
        // createScaledBitmap rejects a size of 0.
        int scaledHeight = Math.round(((float) bitmap.getHeight()) * 0.4f);
        $jacocoInit[3] = true;
        // filter=false scales without bilinear filtering.
        Bitmap shringledBmp = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);
        $jacocoInit[4] = true;
        // A second bitmap of the same size, which receives the blurred pixels.
        Bitmap blurredBmp = Bitmap.createBitmap(shringledBmp);
        $jacocoInit[5] = true;
        RenderScript rs = RenderScript.create(context);
        $jacocoInit[6] = true;
        // U8_4 matches the four bytes per pixel of ARGB_8888 bitmaps.
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        $jacocoInit[7] = true;
        Allocation inAlloc = Allocation.createFromBitmap(rs, shringledBmp);
        $jacocoInit[8] = true;
        Allocation outAlloc = Allocation.createFromBitmap(rs, blurredBmp);
        $jacocoInit[9] = true;
        // The radius is in pixels of the shrunk image, so relative to the original view it spans
        // about 7.5 / 0.4 = 18.75 pixels.
        blur.setRadius(7.5f);
        $jacocoInit[10] = true;
        blur.setInput(inAlloc);
        $jacocoInit[11] = true;
        blur.forEach(outAlloc);
        $jacocoInit[12] = true;
        // forEach writes into the output allocation; copyTo moves the result back into the bitmap
        // that is returned.
        outAlloc.copyTo(blurredBmp);
        $jacocoInit[13] = true;
        return blurredBmp;
    }

    public static Bitmap drawViewToBitmap(View pView) {
        boolean[] $jacocoInit = $jacocoInit();
        // Needs a laid-out view, because createBitmap rejects a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(pView.getWidth(), pView.getHeight(), Bitmap.Config.ARGB_8888);
        $jacocoInit[14] = true;
        Canvas canvas = new Canvas(bitmap);
        $jacocoInit[15] = true;
        pView.draw(canvas);
        $jacocoInit[16] = true;
        return bitmap;
    }

    private static boolean[] $jacocoInit() {
        boolean[] $jacocoData = BlurUtils.$jacocoData;
        if ($jacocoData != null) {
            return $jacocoData;
        }
        boolean[] $jacocoInit = CoverageProbes.get(-8551746738756271353L, NativeBridge.getString(11817), 17);
        BlurUtils.$jacocoData = $jacocoInit;
        return $jacocoInit;
    }
}
