package fm.icelink.webrtc;

import fm.ArrayExtensions;
import fm.Dynamic;

/**
 * Represents a video plane.
*/
public class VideoPlane extends Dynamic
{

    /**
     * Creates a new instance.
     *
     * @param data
     * Data.
    */
    public VideoPlane(byte[] data)
    {
        // A stride of 0 is used with the whole array, from index 0 to its length.
        this(data, 0, ArrayExtensions.getLength(data));
    }
    /**
     * Creates a new instance.
     *
     * @param data
     * Data.
     *
     * @param stride
     * Stride.
    */
    public VideoPlane(byte[] data, int stride)
    {
        // Covers the whole array with the given stride.
        this(data, stride, 0, ArrayExtensions.getLength(data));
    }
    /**
     * Creates a new instance.
     *
     * @param data
     * Data.
     *
     * @param index
     * Index.
     *
     * @param length
     * Length.
    */
    public VideoPlane(byte[] data, int index, int length)
    {
        // A stride of 0 is used for the given range.
        this(data, 0, index, length);
    }
    /**
     * Creates a new instance.
     *
     * @param data
     * Data.
     *
     * @param stride
     * Stride.
     *
     * @param index
     * Index.
     *
     * @param length
     * Length.
    */
    public VideoPlane(byte[] data, int stride, int index, int length)
    {
        // No bounds are checked. Index, length and stride are stored exactly as given.
        this.setData(data);
        this.setIndex(index);
        this.setStride(stride);
        this.setLength(length);
    }

    private byte[] _data;

    /**
     * Gets the plane&rsquo;s data.
    */
    public byte[] getData()
    {
        return _data;
    }

    private int _index;

    /**
     * Gets the plane&rsquo;s index.
    */
    public int getIndex()
    {
        return _index;
    }

    private int _length;

    /**
     * Gets the plane&rsquo;s length.
    */
    public int getLength()
    {
        return _length;
    }

    private int _stride;

    /**
     * Gets the plane&rsquo;s stride.
    */
    public int getStride()
    {
        return _stride;
    }


    public void setData(byte[] value)
    {
        _data = value;
    }

    public void setIndex(int value)
    {
        _index = value;
    }

    public void setLength(int value)
    {
        _length = value;
    }

    public void setStride(int value)
    {
        _stride = value;
    }

}
