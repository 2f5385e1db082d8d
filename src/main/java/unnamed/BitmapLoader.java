/*
 * Decodes the bitmap for a given MessageItem; implementations choose how.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapLoader {
  Bitmap decodeBitmap(MessageItem messageItem);
}
