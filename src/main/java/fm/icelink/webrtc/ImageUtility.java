/*
 * Converts between VideoBuffer and java.awt BufferedImage for three-byte-per-pixel colour data.
 * bufferToBufferedImage wraps the plane's byte array in a byte raster with sRGB colour.
 * bufferedImageToBuffer takes the raster's byte array back out as a plane, choosing BGR only for
 * TYPE_3BYTE_BGR images.
 */
package fm.icelink.webrtc;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ComponentColorModel;
import java.awt.image.ComponentSampleModel;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferByte;
import java.awt.image.SampleModel;
import java.awt.image.WritableRaster;

public class ImageUtility {
    public static BufferedImage bufferToBufferedImage (VideoBuffer buffer) {
        int width = buffer.getWidth();
        int height = buffer.getHeight();
        VideoPlane plane = buffer.getPlane();
        byte[] bytes = plane.getData();
        int index = plane.getIndex();
        int length = plane.getLength();
        int stride = plane.getStride();
        // A zero stride is treated as tightly packed rows of three bytes per pixel, so a width of
        // 640 gives a stride of 1920.
        if (stride == 0) {
            stride = width * 3;
        }

        // Band offsets give each pixel's red, green and blue byte positions; any format other than
        // RGB is read in reversed order.
        int[] bandOffsets = null;
        if (buffer.getFormat() == VideoFormat.RGB) {
            bandOffsets = new int[] { 0, 1, 2 }; 
        } else {
            bandOffsets = new int[] { 2, 1, 0 }; 
        }

        ColorSpace cs = ColorSpace.getInstance(ColorSpace.CS_sRGB);

        ComponentColorModel colorModel = new ComponentColorModel(cs, false, false, Transparency.OPAQUE, DataBuffer.TYPE_BYTE);
        SampleModel sampleModel = new ComponentSampleModel(DataBuffer.TYPE_BYTE, width, height, 3, stride, bandOffsets);
        // The data buffer starts at the plane's index, so pixel data need not begin at array
        // offset zero.
        DataBufferByte dataBuffer = new DataBufferByte(bytes, length, index);
        WritableRaster writableRaster = WritableRaster.createWritableRaster(sampleModel, dataBuffer, null);
        return new BufferedImage(colorModel, writableRaster, true, null);
    }
    public static VideoBuffer bufferedImageToBuffer (BufferedImage image) throws Exception {
        int width = image.getWidth();
        int height = image.getHeight();
        // The cast throws ClassCastException when the raster is not byte-backed, as with
        // integer-packed image types.
        DataBufferByte dataBuffer = (DataBufferByte)image.getRaster().getDataBuffer();
        byte[] bytes = dataBuffer.getData();
        int offset = dataBuffer.getOffset();
        int size = dataBuffer.getSize();
        VideoPlane plane = new VideoPlane(bytes, offset, size);
        VideoFormat format = VideoFormat.RGB;
        // Every other image type is labelled RGB.
        if (image.getType() == BufferedImage.TYPE_3BYTE_BGR)
        {
            format = VideoFormat.BGR;
        }
        return new VideoBuffer(width, height, plane, format);
    }
}
