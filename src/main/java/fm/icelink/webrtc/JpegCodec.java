package fm.icelink.webrtc;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import fm.Log;
import fm.icelink.RTCPPacket;
import fm.icelink.RTPPacket;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

import app.strings.NativeBridge;

/**
 * Provides support for encoding and decoding using JPEG.
 */
public class JpegCodec
    extends VideoCodec
{
    public JpegCodec()
    {
        // Each codec owns its packetizer, which holds the partly reassembled incoming frame, so
        // one instance serves one stream.
        padep = new JpegPadep();
    }

    private JpegPadep padep = null;

    @Override
    public VideoBuffer decode(byte[] frame)
    {
        VideoBuffer result = null;

        try
        {
            // On Android the frame is decoded to ARGB_8888 without dithering and its pixels copied
            // out. Elsewhere ImageIO reads it. Any failure is logged and null is returned.
            if (Platform.isAndroid())
            {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                options.inDither = false;
                Bitmap bitmap = BitmapFactory.decodeByteArray(frame, 0, frame.length, options);
                ByteBuffer buffer = ByteBuffer.allocate(bitmap.getRowBytes() * bitmap.getHeight() * 4);
                bitmap.copyPixelsToBuffer(buffer);
                result = new VideoBuffer(bitmap.getWidth(), bitmap.getHeight(),
                    new VideoPlane(buffer.array()));
            }
            else
            {
                // Create an image stream from an array of bytes.
                ByteArrayInputStream inputStream = new ByteArrayInputStream(frame);

                // Build an image from the stream.
                BufferedImage image = ImageIO.read(inputStream);

                // Convert the image to an internal buffer.
                result = ImageUtility.bufferedImageToBuffer(image);
            }
        }
        catch (Exception ex)
        {
            Log.error(NativeBridge.getString(1406), ex);
        }

        return result;
    }

    /**
     * Indicates if the decoder needs a key frame.
     */
    @Override
    public boolean decoderNeedsKeyFrame()
    {
        // Every JPEG frame decodes on its own, so no key frame is ever requested.
        return false;
    }

    /**
     * Depacketizes JPEG payloads from RTP packets.
     */
    @Override
    public byte[] depacketize(RTPPacket packet)
    {
        return padep.depacketize(packet);
    }

    /**
     * Destroys the JpegCodec instance.
     */
    @Override
    public void destroy()
    {
    }

    /**
     * Encodes a VideoBuffer into a video frame.
     */
    @Override
    public byte[] encode(VideoBuffer buffer)
    {
        byte[] result = null;

        try
        {
            // The Android path reads the plane data as YV12 at the buffer's size with default
            // strides, so the plane must hold YV12 data. Quality is fixed at 50, matching the Q
            // sent in each packet.
            if (Platform.isAndroid())
            {
                int format = ImageFormat.NV21;
                YuvImage image = new YuvImage(
                    yv12ToNv21(buffer.getPlane().getData(), buffer.getWidth(), buffer.getHeight()),
                    format,
                    buffer.getWidth(),
                    buffer.getHeight(),
                    null
                );

                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

                image.compressToJpeg(
                    new Rect(0, 0, buffer.getWidth(), buffer.getHeight()),
                    50,
                    outputStream
                );

                result = outputStream.toByteArray();

                outputStream.close();
            }
            else
            {
                // Convert the buffer to a image.
                BufferedImage image = ImageUtility.bufferToBufferedImage(buffer);

                // Create an image stream to contain image bytes.
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

                // Write the image into the stream.
                ImageIO.write(image, NativeBridge.getString(1407), outputStream);
                outputStream.flush();

                // Get image bytes from the stream.
                result = outputStream.toByteArray();
                outputStream.close();
            }
        }
        catch (Exception ex)
        {
            // Failures are logged and give null, so callers must handle a null frame.
            Log.error(NativeBridge.getString(1408), ex);
        }

        return result;
    }

    private static byte[] yv12ToNv21(byte[] yv12, int width, int height)
    {
        int ySize = width * height;
        int cSize = (width / 2) * (height / 2);
        byte[] nv21 = new byte[ySize + 2 * cSize];
        System.arraycopy(yv12, 0, nv21, 0, ySize);
        for (int i = 0; i < cSize; i++)
        {
            nv21[ySize + 2 * i] = yv12[ySize + i];
            nv21[ySize + 2 * i + 1] = yv12[ySize + cSize + i];
        }
        return nv21;
    }

    /**
     * Gets the name of the codec.
     */
    public String getName()
    {
        return NativeBridge.getString(1409);
    }

    /**
     * Packetizes a JPEG frame.
     */
    @Override
    public RTPPacket[] packetize(byte[] frame)
    {
        // Packets take their RTP timestamps from this codec's clock rate.
        return padep.packetize(frame, getClockRate());
    }

    /**
     * Processes incoming RTCP.
     */
    @Override
    public void processRTCP(RTCPPacket[] rtcpPackets)
    {
    }

}
