package de.valvidex.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;

/**
 * Stand-in for the SDK's photo helper: reads, scales, rotates and mirrors the document photos
 * that the photo screens store as files.
 */
class Util_PhotoUtil {

    /** Width over height of the image file, read without decoding it; 0 when it can't be read. */
    static double getRatio(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = bounds(path);
        return options.outHeight > 0 ? (double) options.outWidth / options.outHeight : 0;
    }

    /** Decodes the file subsampled by powers of two while it stays at least the asked size. */
    static Bitmap loadBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = bounds(path);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    static Bitmap imageOreintationValidator(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The Nexus 5X mounts its front camera upside down: its photos need half a turn more. */
    static int ensureNexusRotation(int degrees) {
        return "Nexus 5X".equals(Build.MODEL) ? (degrees + 180) % 360 : degrees;
    }

    static Bitmap flip(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1, 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static BitmapFactory.Options bounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }
}
