/*
 * Records encoded VP8 frames into a little-endian IVF file. open picks a file name that is not yet
 * taken, resets the per-recording state and writes a header whose width, height and frame count
 * start as zero. Each write stores the frame dimensions and then appends a frame record. close
 * waits for any write in progress, fills the final dimensions and frame count into the header, and
 * closes the file. Calls must go in the order open, write, close. Frames before the first VP8 key
 * frame are dropped, and so is any frame written while width or height is not positive.
 */
package fm.icelink.webrtc;

import fm.ArrayExtensions;
import fm.DateExtensions;
import fm.Encoding;
import fm.File;
import fm.FileAccess;
import fm.FileStream;
import fm.Global;
import fm.IntegerExtensions;
import fm.ManagedThread;
import fm.StringExtensions;

import app.strings.NativeBridge;

/**
 * Class for recording video to IVF files.
 */
public class IvfVideoRecorder
{
    public IvfVideoRecorder(String path, String encodingName)
        throws Exception
    {
        this(path, encodingName, 90000);
    }

    public IvfVideoRecorder(String path, String encodingName, int clockRate /* = 90000 */)
        throws Exception
    {
        // The encoding names are compared case-insensitively, and any name other than VP8 throws,
        // so _isVp8 is true on every constructed instance.
        if (!(Global.equals(StringExtensions.toLower(encodingName), StringExtensions.toLower(VideoStream.getVp8EncodingName()))))
        {
            throw new Exception(StringExtensions.concat(NativeBridge.getString(173), encodingName, NativeBridge.getString(174)));
        }

        _isVp8 = true;

        _path = path;
        _encodingName = encodingName;
        _clockRate = clockRate;
    }

    /**
     * These volatile flags let close and a writing thread coordinate: close raises _closing and
     * then waits until _writing drops.
     */
    private volatile boolean _writing = false;
    private volatile boolean _closing = false;
    private volatile boolean _keyFrameWritten;

    private File _file;
    private FileStream _fileStream;
    private long _lastTimestamp;
    private String _suffix = StringExtensions.empty;
    private boolean _isVp8;

    private String _path;
    public String getPath()
    {
        return _path;
    }

    private String _encodingName;
    public String getEncodingName()
    {
        return _encodingName;
    }

    private int _clockRate;
    public int getClockRate()
    {
        return _clockRate;
    }

    private long _presentationTimestamp;
    private int _frameCount;
    private int _width;
    private int _height;

    /**
     * Returns true only when the frame was actually appended to the file.
     */
    private boolean performWrite(byte[] buffer, long timestamp)
    {
        if (!_keyFrameWritten)
        {
            if (_isVp8)
            {
                if (Vp8Padep.isKeyFrame(buffer))
                {
                    _keyFrameWritten = true;
                }
                else
                {
                    return false;
                }
            }
        }

        if (_width > 0 &&
            _height > 0 &&
            !_closing)
        {
            _writing = true;
            try
            {
                // Checked again after _writing is raised, so a close that started between the
                // first check and this point makes the write back off.
                if (_closing)
                {
                    return false;
                }

                writeFrame(buffer, timestamp);

                _frameCount++;
            }
            finally
            {
                _writing = false;
            }
            return true;
        }

        return false;
    }

    private void updateHeader()
    {
        // These offsets are the IVF header's width, height and frame-count fields, which
        // writeHeader filled with zeros.
        _fileStream.write16To(12, _width);
        _fileStream.write16To(14, _height);
        _fileStream.write32To(24, _frameCount);
    }

    private void writeFrame(byte[] buffer, long timestamp)
    {
        // A timestamp of -1 asks for one built from the wall clock. Ticks divided by 10000 gives
        // milliseconds. The first frame gets 0, and each later frame adds the elapsed milliseconds
        // scaled to the clock rate. For example, a 33 ms gap at 90000 Hz adds 33 * 90000 / 1000 =
        // 2970.
        if (timestamp == -1)
        {
            long now = (DateExtensions.getTicks(DateExtensions.getUtcNow()) / 10000);
            if (_presentationTimestamp == -1)
            {
                _presentationTimestamp = 0;
            }
            else
            {
                _presentationTimestamp += ((now - _lastTimestamp) * getClockRate()) / 1000;
            }
            _lastTimestamp = now;
            timestamp = _presentationTimestamp;
        }

        // Each frame record holds a 4-byte payload length, an 8-byte timestamp and the payload
        // bytes.
        _fileStream.write32(ArrayExtensions.getLength(buffer));
        _fileStream.write64(timestamp);
        _fileStream.write(buffer);
    }

    private void writeHeader()
    {
        _fileStream.write(Encoding.getUTF8().getBytes(NativeBridge.getString(175)));
        _fileStream.write16(0);
        _fileStream.write16(32);

        _fileStream.write(Encoding.getUTF8().getBytes(NativeBridge.getString(176)));

        _fileStream.write16(0);
        _fileStream.write16(0);
        // The clock rate and 1 form the header's time base, so timestamps are counted in
        // clock-rate units.
        _fileStream.write32(getClockRate());
        _fileStream.write32(1);
        _fileStream.write32(0);
        _fileStream.write32(0);
    }

    /**
     * Close the video stream.
     */
    public void close()
        throws Exception
    {
        _closing = true;
        while (_writing)
        {
            ManagedThread.sleep(1);
        }

        updateHeader();

        if (_file != null)
        {
            _file.close();
            _file = null;
        }
    }

    /**
     * Gets the file stream suffix.
     */
    public String getSuffix()
    {
        return _suffix;
    }

    /**
     * Opens stream.
     */
    public String open()
        throws Exception
    {
        String path = getPath();
        _file = new File(path);

        String suffix = NativeBridge.getString(177);
        int i = 1;

        // On a name clash, the path is split at the last separator string into a base and an
        // extension. The separator string followed by counter 1, 2, … is inserted between them
        // until a free path is found.
        while (_file.exists())
        {
            String ext = getPath().substring(StringExtensions.lastIndexOf(getPath(), NativeBridge.getString(178)));
            String file = StringExtensions.substring(getPath(), 0, StringExtensions.getLength(getPath()) - StringExtensions.getLength(ext));

            suffix = StringExtensions.concat(NativeBridge.getString(179), IntegerExtensions.toString(i));
            path = StringExtensions.concat(file, suffix, ext);
            _file = new File(path);

            i++;
        }
        _suffix = suffix;

        _file.open(FileAccess.Write);

        _fileStream = new FileStream(_file);
        _fileStream.setLittleEndian(true);

        // -1 marks that no timestamp has been built yet, so writeFrame starts the first one at 0.
        _presentationTimestamp = -1;
        _lastTimestamp = 0;
        _frameCount = 0;
        _width = 0;
        _height = 0;
        _keyFrameWritten = false;
        _closing = false;

        writeHeader();

        return path;
    }

    /**
     * Writes encoded VP8 frame to stream.
     */
    public boolean write(byte[] buffer)
    {
        return write(buffer, -1);
    }

    /**
     * Writes encoded frame to stream.
     */
    public boolean write(byte[] buffer, int width, int height)
    {
        return write(buffer, width, height, -1);
    }

    /**
     * Writes encoded frame to stream.
     */
    public boolean write(byte[] buffer, int width, int height, long presentationTimestamp)
    {
        boolean result = false;

        // Use given dimensions.
        if (buffer != null)
        {
            // The given dimensions replace the stored ones even when they are zero, and zero
            // dimensions make performWrite refuse the frame.
            _width = width;
            _height = height;

            result = performWrite(buffer, presentationTimestamp);
        }

        return result;
    }

    /**
     * Writes encoded VP8 frame to stream.
     */
    public boolean write(byte[] buffer, long presentationTimestamp)
    {
        boolean result = false;

        // Auto-calculate width and height.
        if (buffer != null && _isVp8)
        {
            int width = Vp8Padep.getWidth(buffer);
            int height = Vp8Padep.getHeight(buffer);

            // Dimensions read from the VP8 frame replace the stored ones only when both are
            // positive; otherwise the previous frame's dimensions are kept.
            if (width > 0 &&
                height > 0)
            {
                _width = width;
                _height = height;
            }

            result = performWrite(buffer, presentationTimestamp);
        }

        return result;
    }

}
