/*
 * Holds a bitmap as a Base64 string of its compressed bytes, so the image travels through Java
 * serialization as a plain String field; setBitmap encodes and getBitmap decodes again on each
 * call.
 */
package com.talvenia.customviews.blur;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;

public class BitmapCoding implements Serializable {

    private String encodeBitmap;

    public BitmapCoding() {
    }

    private Bitmap decodeBitmap(String encodedString) {
        byte[] byteArray = Base64.decode(encodedString, Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not a decodable image.
        Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        return (bitmap);
    }

    private String compressToBase64(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
        bitmap.compress(format, quality, byteArrayOS);
        return (Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT));
    }

    public Bitmap getBitmap() {
        return decodeBitmap(encodeBitmap);
    }

    public void setBitmap(Bitmap bitmapObj) {
        // JPEG re-encodes lossily even at quality 100 and keeps no alpha channel, so getBitmap
        // yields a close copy rather than the same pixels.
        encodeBitmap = compressToBase64(bitmapObj, Bitmap.CompressFormat.JPEG, 100);
    }
}
