package fm.icelink.webrtc;

import fm.ArrayExtensions;
import fm.ArrayListExtensions;
import fm.BitAssistant;
import fm.ByteOutputStream;
import fm.IntegerHolder;
import fm.Log;
import fm.StringExtensions;

import java.util.ArrayList;

import app.strings.NativeBridge;

/**
 * Matroska Content Encodings (EBML ID "0x6D80").
 *
 */
public class MatroskaContentEncodings extends MatroskaElement {
    //############ Instance Fields #################

    /** 
     * Content Encoding Elements.
     */
    private MatroskaContentEncoding[] _contentEncodings;

    //############ Constructors #################

    /**
     * Construct an instance of MatroskaContentEncodings.
     */
    public MatroskaContentEncodings()
    {
    }

    /**
     * Parses consecutive child elements from the inner bytes of this element and keeps only
     * Content Encoding children, in input order.
     */
    public MatroskaContentEncodings(byte[] buffer) {
        this();

        ArrayList<MatroskaContentEncoding> contentEncodingList = new ArrayList<MatroskaContentEncoding>();

        int offset = 0;
        // Each pass consumes one ID followed by its value; the holders carry the next offset
        // forward.
        while (offset < ArrayExtensions.getLength(buffer)) {
            // Get the element ID; the holder receives the offset after it.
            IntegerHolder idOffsetHolder = new IntegerHolder(offset);
            byte[]idBytes = MatroskaElement.readId(buffer, offset, idOffsetHolder);
            offset = idOffsetHolder.getValue();

            // Read the element value; the holder receives the offset after it.
            IntegerHolder innerOffsetHolder = new IntegerHolder(offset);
            byte[]innerBuffer = MatroskaElement.readValue(buffer, offset, innerOffsetHolder);
            offset = innerOffsetHolder.getValue();

            if (MatroskaElement.compare(idBytes, MatroskaContentEncoding.getEbmlId())) {
                MatroskaContentEncoding contentEncoding = new MatroskaContentEncoding(innerBuffer);
                contentEncodingList.add(contentEncoding);
            }
            else {
                // The unknown element's value was already consumed above, so it is skipped and
                // parsing continues with the next element.
                Log.warn(StringExtensions.concat(NativeBridge.getString(10899), BitAssistant.getHexString(idBytes)));
            }
        }

        // Only a non-empty list is stored, so input with no Content Encoding children leaves the
        // field null rather than an empty array.
        if (ArrayListExtensions.getCount(contentEncodingList) > 0) {
            setContentEncodings(contentEncodingList.toArray(new MatroskaContentEncoding[0]));
        }
    }

    //############ Properties ##############

    /**
     * Get the EBML ID for the Matroska Content Encodings element.
     */
    public static byte[] getEbmlId() {
        return new byte[] { (byte)0x6D, (byte)0x80 };
    }

    /** 
     * Get the Content Encoding Elements.
     * @return Content Encoding Elements.
     */
    public MatroskaContentEncoding[] getContentEncodings() {
        // Returns the stored array itself, so changes to it affect this element.
        return _contentEncodings;
    }

    @Override
    public byte[] getId() {
        return MatroskaContentEncodings.getEbmlId();
    }

    @Override
    protected byte[] getInnerBytes() {
        ByteOutputStream innerBuffer = new ByteOutputStream();

        // The field may be null, as after parsing empty input; the inner bytes are then empty.
        if (getContentEncodings() != null) {
            for (MatroskaContentEncoding segmentEntry : getContentEncodings()) {
                byte[]segmentBuffer = segmentEntry.getBytes();
                innerBuffer.writeBuffer(segmentBuffer);
            }
        }

        return innerBuffer.toArray();
    }

    /** 
     * Set the Content Encoding Elements.
     * @param value Content Encoding Elements.
     */
    public void setContentEncodings(MatroskaContentEncoding[] value) {
        _contentEncodings = value;
    }
}
