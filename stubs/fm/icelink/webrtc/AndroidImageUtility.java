// Stand-in for fm.icelink.webrtc.AndroidImageUtility of the WebRTC SDK (not in the first commit): the Android
// counterpart of the first commit's ImageUtility, between a Bitmap and a 3-byte-a-pixel VideoBuffer (RGB order
// for VideoFormat.RGB, B, G, R for the others, as ImageUtility reads them). Written from its callers (the screen
// capture providers and ImageViewVideoRenderProvider).
package fm.icelink.webrtc;

import android.graphics.Bitmap;

public class AndroidImageUtility
{
    public static VideoBuffer bitmapToBuffer(Bitmap image)
    {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] bytes = new byte[pixels.length * 3];
        for (int i = 0; i < pixels.length; i++)
        {
            bytes[3 * i] = (byte)(pixels[i] >> 16);
            bytes[3 * i + 1] = (byte)(pixels[i] >> 8);
            bytes[3 * i + 2] = (byte)pixels[i];
        }
        return new VideoBuffer(width, height, new VideoPlane(bytes, width * 3), VideoFormat.RGB);
    }

    public static Bitmap bufferToBitmap(VideoBuffer buffer)
    {
        int width = buffer.getWidth();
        int height = buffer.getHeight();
        VideoPlane plane = buffer.getPlane();
        byte[] bytes = plane.getData();
        int stride = plane.getStride() == 0 ? width * 3 : plane.getStride();
        boolean rgb = buffer.getFormat() == VideoFormat.RGB;
        int[] pixels = new int[width * height];
        for (int r = 0; r < height; r++)
        {
            for (int c = 0; c < width; c++)
            {
                int i = plane.getIndex() + r * stride + 3 * c;
                int first = bytes[i] & 0xFF, second = bytes[i + 1] & 0xFF, third = bytes[i + 2] & 0xFF;
                pixels[r * width + c] = 0xFF000000 | (rgb ? (first << 16) | (second << 8) | third : (third << 16) | (second << 8) | first);
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
