/*
 * Holds one video frame: its size, rotation, pixel format, presentation timestamp, byte planes and
 * links to earlier buffers, plus a per-codec cache of encoded bytes. Every constructor chains to
 * the five-argument one, which starts the buffer unencoded with timestamp -1; shorter forms supply
 * rotation 0 or the Custom format. The static create methods build solid-colour frames in packed
 * BGR through createCustom, and fourCCFromFormat maps formats to four-character codes. encode
 * fills the cache on first use for a codec key, while getEncodedData only reads it.
 */
package fm.icelink.webrtc;

import fm.ArrayExtensions;
import fm.BitAssistant;
import fm.Dynamic;
import fm.Global;
import fm.HashMapExtensions;
import fm.Holder;

import java.util.HashMap;

public class VideoBuffer extends Dynamic {

    /**
     * May be null or empty; getPlane then returns null.
     */
    private VideoPlane[] planes;

    private boolean _encoded;

    private VideoFormat _format;

    private int _height;

    private long _presentationTimestamp;

    /**
     * setPreviousBuffer stores a single buffer as a one-element array here.
     */
    private VideoBuffer[] _previousBuffers;

    private boolean _resetKeyFrame;

    private int _rotate;

    private int _width;

    /**
     * Encoded bytes keyed by codec key; only non-null results are stored and no entry is ever
     * removed.
     */
    private HashMap<String, byte[]> encodedData = new HashMap<String, byte[]>();

    public VideoBuffer(int width, int height, int rotate, VideoPlane plane) {
        this(width, height, rotate, plane, VideoFormat.Custom);
    }

    public VideoBuffer(int width, int height, int rotate, VideoPlane plane, VideoFormat format) {
        this(width, height, rotate, new VideoPlane[] { plane }, format);
    }

    public VideoBuffer(int width, int height, int rotate, VideoPlane[] planes) {
        this(width, height, rotate, planes, VideoFormat.Custom);
    }

    public VideoBuffer(int width, int height, int rotate, VideoPlane[] planes, VideoFormat format) {
        setWidth(width);
        setHeight(height);
        setRotate(rotate);
        setPlanes(planes);
        setFormat(format);
        setEncoded(false);
        // Starts at -1 until a caller sets a timestamp.
        setPresentationTimestamp(-1L);
    }

    public VideoBuffer(int width, int height, VideoPlane plane) {
        this(width, height, plane, VideoFormat.Custom);
    }

    public VideoBuffer(int width, int height, VideoPlane plane, VideoFormat format) {
        this(width, height, 0, new VideoPlane[] { plane }, format);
    }

    public VideoBuffer(int width, int height, VideoPlane[] planes) {
        this(width, height, planes, VideoFormat.Custom);
    }

    public VideoBuffer(int width, int height, VideoPlane[] planes, VideoFormat format) {
        this(width, height, 0, planes, format);
    }

    public static VideoBuffer createBlack(int width, int height) {
        return createCustom(width, height, 0, 0, 0);
    }

    public static VideoBuffer createBlue(int width, int height) {
        return createCustom(width, height, 0, 0, 255);
    }

    public static VideoBuffer createCustom(int width, int height, int red, int green, int blue) {
        // Three bytes per pixel: a 640x480 frame takes 921600 bytes. The size is int arithmetic,
        // so very large dimensions overflow.
        byte[] data = new byte[(width * height) * 3];
        // The byte cast keeps the low 8 bits, so 255 is stored as -1 and values outside 0..255
        // wrap, 256 becoming 0.
        byte binaryRed = (byte)red;
        byte binaryGreen = (byte)green;
        byte binaryBlue = (byte)blue;
        // Equal channels, as in black, white or gray, fill the whole array with one byte;
        // otherwise pixels are written one at a time.
        if (binaryRed == binaryGreen && binaryRed == binaryBlue)
        {
            BitAssistant.set(data, 0, ArrayExtensions.getLength(data), binaryRed);
        }
        else
        {
            int i = 0;
            for (int p = 0; p < width * height; p++)
            {
                // Blue first, matching the BGR format passed below: createRed(1, 1) yields the
                // bytes 0, 0, -1.
                data[i++] = binaryBlue;
                data[i++] = binaryGreen;
                data[i++] = binaryRed;
            }
        }
        return new VideoBuffer(width, height, new VideoPlane(data), VideoFormat.BGR);
    }

    public static VideoBuffer createCyan(int width, int height) {
        return createCustom(width, height, 0, 255, 255);
    }

    public static VideoBuffer createDarkBlue(int width, int height) {
        return createCustom(width, height, 0, 0, 128);
    }

    public static VideoBuffer createDarkGreen(int width, int height) {
        return createCustom(width, height, 0, 128, 0);
    }

    public static VideoBuffer createDarkRed(int width, int height) {
        return createCustom(width, height, 128, 0, 0);
    }

    public static VideoBuffer createGray(int width, int height) {
        return createCustom(width, height, 128, 128, 128);
    }

    public static VideoBuffer createGreen(int width, int height) {
        return createCustom(width, height, 0, 255, 0);
    }

    public static VideoBuffer createMagenta(int width, int height) {
        return createCustom(width, height, 255, 0, 255);
    }

    public static VideoBuffer createOlive(int width, int height) {
        return createCustom(width, height, 128, 128, 0);
    }

    public static VideoBuffer createPurple(int width, int height) {
        return createCustom(width, height, 128, 0, 128);
    }

    public static VideoBuffer createRed(int width, int height) {
        return createCustom(width, height, 255, 0, 0);
    }

    public static VideoBuffer createTeal(int width, int height) {
        return createCustom(width, height, 0, 128, 128);
    }

    public static VideoBuffer createWhite(int width, int height) {
        return createCustom(width, height, 255, 255, 255);
    }

    public static VideoBuffer createYellow(int width, int height) {
        return createCustom(width, height, 255, 255, 0);
    }

    /**
     * Each listed format maps to a fixed code; Custom and any unlisted format give 0.
     */
    public static long fourCCFromFormat(VideoFormat format) {
        if (Global.equals(format, VideoFormat.RGB))
            return 544694642L;
        else if (Global.equals(format, VideoFormat.BGR))
            return 1195521074L;
        else if (Global.equals(format, VideoFormat.NV12))
            return 842094158L;
        else if (Global.equals(format, VideoFormat.NV21))
            return 825382478L;
        else if (Global.equals(format, VideoFormat.I420))
            return 808596553L;
        else if (Global.equals(format, VideoFormat.YV12))
            return 842094169L;
        else if (Global.equals(format, VideoFormat.ARGB))
            return 1111970369L;
        else if (Global.equals(format, VideoFormat.ABGR))
            return 1380401729L;
        else if (Global.equals(format, VideoFormat.RGBA))
            return 1094862674L;
        else if (Global.equals(format, VideoFormat.BGRA))
            return 1095911234L;
        else
            return 0;
    }

    /**
     * On a cache hit the stored bytes return without calling the codec. On a miss
     * codec.encodeInternal runs, and a null result is returned but not cached, so the next call
     * tries again.
     */
    public byte[] encode(VideoCodec codec) {
        Holder<byte[]> data = new Holder<byte[]>(null);
        boolean keyExists = HashMapExtensions.tryGetValue(encodedData, codec.getKey(), data);
        if (!keyExists) {
            data.setValue(codec.encodeInternal(this));
            if (data.getValue() != null) {
                HashMapExtensions.getItem(encodedData).put(codec.getKey(), data.getValue());
            }
        }
        return data.getValue();
    }

    public boolean getEncoded() {
        return _encoded;
    }

    /**
     * Package-private; returns null when the key has no entry and never encodes.
     */
    byte[] getEncodedData(String key) {
        Holder<byte[]> data = new Holder<byte[]>(null);
        boolean found = HashMapExtensions.tryGetValue(encodedData, key, data);
        return (!found) ? null : data.getValue();
    }

    public VideoFormat getFormat() {
        return _format;
    }

    /**
     * 0 when the format has no listed code.
     */
    public long getFourCC() {
        return fourCCFromFormat(getFormat());
    }

    public int getHeight() {
        return _height;
    }

    /**
     * First plane only; null when planes is null or empty.
     */
    public VideoPlane getPlane() {
        return (planes == null || ArrayExtensions.getLength(planes) == 0) ? null : planes[0];
    }

    public VideoPlane[] getPlanes() {
        return planes;
    }

    public long getPresentationTimestamp() {
        return _presentationTimestamp;
    }

    /**
     * First previous buffer only; null when there are none.
     */
    public VideoBuffer getPreviousBuffer() {
        return (getPreviousBuffers() == null || ArrayExtensions.getLength(getPreviousBuffers()) == 0) ? null : getPreviousBuffers()[0];
    }

    public VideoBuffer[] getPreviousBuffers() {
        return _previousBuffers;
    }

    public boolean getResetKeyFrame() {
        return _resetKeyFrame;
    }

    public int getRotate() {
        return _rotate;
    }

    public int getWidth() {
        return _width;
    }

    public void setEncoded(boolean value) {
        _encoded = value;
    }

    public void setFormat(VideoFormat value) {
        _format = value;
    }

    public void setHeight(int value) {
        _height = value;
    }

    /**
     * A null value is ignored and the existing planes stay, unlike setPlanes, which stores null.
     */
    public void setPlane(VideoPlane value) {
        if (value != null) {
            this.planes = new VideoPlane[] { value };
        }
    }

    public void setPlanes(VideoPlane[] value) {
        this.planes = value;
    }

    public void setPresentationTimestamp(long value) {
        _presentationTimestamp = value;
    }

    /**
     * Null clears the previous buffers instead of storing a one-element array that holds null.
     */
    public void setPreviousBuffer(VideoBuffer value) {
        if (value == null) {
            setPreviousBuffers(null);
        }
        else {
            setPreviousBuffers(new VideoBuffer[] { value });
        }
    }

    public void setPreviousBuffers(VideoBuffer[] value) {
        _previousBuffers = value;
    }

    public void setResetKeyFrame(boolean value) {
        _resetKeyFrame = value;
    }

    public void setRotate(int value) {
        _rotate = value;
    }

    public void setWidth(int value) {
        _width = value;
    }

}
