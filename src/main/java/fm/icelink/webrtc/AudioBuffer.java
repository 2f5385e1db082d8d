package fm.icelink.webrtc;

import fm.ArrayExtensions;
import fm.BitAssistant;
import fm.Dynamic;
import fm.HashMapExtensions;
import fm.Holder;

import java.util.HashMap;

/**
 * Represents a data buffer containing input or output audio.
 */
public class AudioBuffer extends Dynamic
{
	/**
	 * Creates binary data from an array of floats.
	 * @param data The input data.
	 * @return The binary data.
	 */
	public static byte[] binaryFromFloats(float[] data)
	{
		// A null array yields whatever length ArrayExtensions reports for it, so null handling
		// rests on that helper and on the three-argument overload.
		return AudioBuffer.binaryFromFloats(data, 0, ArrayExtensions.getLength(data));
	}

	/**
	 * Creates binary data from an array of floats.
	 * @param sourceData The source data.
	 * @param sourceIndex The source index.
	 * @param sourceLength The source length.
	 * @return The binary data.
	 */
	public static byte[] binaryFromFloats(float[] sourceData, int sourceIndex, int sourceLength)
	{
		// Each float takes four bytes, so 10 samples need a 40-byte array; a negative length
		// throws on allocation.
		byte[] destData = new byte[sourceLength * 4];
		AudioBuffer.binaryFromFloats(sourceData, sourceIndex, sourceLength, destData, 0);
		return destData;
	}

	/**
	 * Creates binary data from an array of floats.
	 * @param sourceData The source data.
	 * @param sourceIndex The source index.
	 * @param sourceLength The source length.
	 * @param destData The destination data.
	 * @param destIndex The destination index.
	 */
	public static void binaryFromFloats(float[] sourceData, int sourceIndex, int sourceLength, byte[] destData, int destIndex)
	{
		// The loop runs over source positions only, so the destination must hold at least
		// sourceLength * 4 bytes from destIndex on.
		for (int x = sourceIndex; x < sourceIndex + sourceLength; x++)
		{
			SoundUtility.writePcmFloat(sourceData[x], destData, destIndex);

			// Step past the four bytes just written so the samples are packed back to back.
			destIndex += 4;
		}
	}

	/**
	 * Creates binary data from an array of shorts.
	 * @param data The input data.
	 * @return The binary data.
	 */
	public static byte[] binaryFromShorts(short[] data)
	{
		return AudioBuffer.binaryFromShorts(data, 0, ArrayExtensions.getLength(data));
	}

	/**
	 * Creates binary data from an array of shorts.
	 * @param sourceData The source data.
	 * @param sourceIndex The source index.
	 * @param sourceLength The source length.
	 * @return The binary data.
	 */
	public static byte[] binaryFromShorts(short[] sourceData, int sourceIndex, int sourceLength)
	{
		// Each short takes two bytes, so 10 samples need a 20-byte array.
		byte[] destData = new byte[sourceLength * 2];
		AudioBuffer.binaryFromShorts(sourceData, sourceIndex, sourceLength, destData, 0);
		return destData;
	}

	/**
	 * Creates binary data from an array of shorts.
	 * @param sourceData The source data.
	 * @param sourceIndex The source index.
	 * @param sourceLength The source length.
	 * @param destData The destination data.
	 * @param destIndex The destination index.
	 */
	public static void binaryFromShorts(short[] sourceData, int sourceIndex, int sourceLength, byte[] destData, int destIndex)
	{
		// The destination must hold at least sourceLength * 2 bytes from destIndex on.
		for (int x = sourceIndex; x < sourceIndex + sourceLength; x++)
		{
			SoundUtility.writePcmShort(sourceData[x], destData, destIndex);

			destIndex += 2;
		}
	}

	/**
	 * Creates a float from a short.
	 * @param value The value.
	 * @return The float.
	 */
	public static float floatFromShort(short value)
	{
		// Dividing by 32768 maps -32768 to exactly -1.0 and 32767 to about 0.99997, so for a short
		// input the result already lies in [-1, 1].
		float floatValue = ((float)value) / 32768f;

		// Clamp the values to the [-1.0f, 1.0f] range.
		if (floatValue > 1f)
		{
			// Cannot be reached from a short input; it keeps the range rule visible beside the
			// division.
			floatValue = 1f;
		}
		if (floatValue < -1f)
		{
			floatValue = -1f;
		}

		return floatValue;
	}

	/**
	 * Creates an array of floats from binary data.
	 * @param data The input data.
	 * @return The array of floats.
	 */
	public static float[] floatsFromBinary(byte[] data)
	{
		return AudioBuffer.floatsFromBinary(data, 0, ArrayExtensions.getLength(data));
	}

	/**
	 * Creates an array of floats from binary data.
	 * @param sourceData The source data.
	 * @param sourceIndex The source index.
	 * @param sourceLength The source length.
	 * @return The array of floats.
	 */
	public static float[] floatsFromBinary(byte[] sourceData, int sourceIndex, int sourceLength)
	{
		// Integer division drops a trailing partial sample: 10 bytes give 2 floats, not 2.5.
		float[] destData = new float[sourceLength / 4];
		AudioBuffer.floatsFromBinary(sourceData, sourceIndex, sourceLength, destData, 0);
		return destData;
	}

	/**
	 * Creates an array of floats from binary data.
	 * @param sourceData The source data.
	 * @param sourceIndex The source index.
	 * @param sourceLength The source length.
	 * @param destData The destination data.
	 * @param destIndex The destination index.
	 */
	public static void floatsFromBinary(byte[] sourceData, int sourceIndex, int sourceLength, float[] destData, int destIndex)
	{
		// The loop steps by 4 up to sourceLength and does not stop at whole samples, so when
		// sourceLength is not a multiple of 4 the last read covers a partial group and writes one
		// slot beyond the sourceLength / 4 floats allocated above.
		for (int x = sourceIndex; x < sourceIndex + sourceLength; x += 4)
		{
			destData[destIndex] = SoundUtility.readPcmFloat(sourceData, x);

			destIndex += 1;
		}
	}

	/**
	 * Creates an array of floats from an array of shorts.
	 * @param data The input data.
	 * @return The array of floats.
	 */
	public static float[] floatsFromShorts(short[] data)
	{
		return AudioBuffer.floatsFromShorts(data, 0, ArrayExtensions.getLength(data));
	}

	/**
	 * Creates an array of floats from an array of shorts.
	 * @param sourceData The source data.
	 * @param sourceIndex The source index.
	 * @param sourceLength The source length.
	 * @return The array of floats.
	 */
	public static float[] floatsFromShorts(short[] sourceData, int sourceIndex, int sourceLength)
	{
		// One float per short, so the output length equals the sample count.
		float[] destData = new float[sourceLength];
		AudioBuffer.floatsFromShorts(sourceData, sourceIndex, sourceLength, destData, 0);
		return destData;
	}

	/**
	 * Creates an array of floats from an array of shorts.
	 * @param sourceData The source data.
	 * @param sourceIndex The source index.
	 * @param sourceLength The source length.
	 * @param destData The destination data.
	 * @param destIndex The destination index.
	 */
	public static void floatsFromShorts(short[] sourceData, int sourceIndex, int sourceLength, float[] destData, int destIndex)
	{
		for (int x = sourceIndex; x < sourceIndex + sourceLength; x++)
		{
			destData[destIndex] = AudioBuffer.floatFromShort(sourceData[x]);

			destIndex += 1;
		}
	}

	/**
	 * Creates a short from a float.
	 * @param value The value.
	 * @return The short.
	 */
	public static short shortFromFloat(float value)
	{
		// These range checks will ensure that we don't run into overflow for outlying values.
		float shortValue = 32768f * value;

		// Clamp the values to the [-32768, 32767] range.
		if (shortValue > 32767f)
		{
			// 1.0f * 32768 gives 32768, one past the short maximum, so full-scale positive input
			// has to be held at 32767.
			shortValue = 32767f;
		}
		if (shortValue < -32768f)
		{
			shortValue = -32768f;
		}

		// The cast truncates toward zero, so 0.5 / 32768 becomes 0 rather than being rounded.
		return (short)shortValue;
	}

	/**
	 * Creates an array of shorts from binary data.
	 * @param data The input data.
	 * @return The array of shorts.
	 */
	public static short[] shortsFromBinary(byte[] data)
	{
		return AudioBuffer.shortsFromBinary(data, 0, ArrayExtensions.getLength(data));
	}

	/**
	 * Creates an array of shorts from binary data.
	 * @param sourceData The source data.
	 * @param sourceIndex The source index.
	 * @param sourceLength The source length.
	 * @return The array of shorts.
	 */
	public static short[] shortsFromBinary(byte[] sourceData, int sourceIndex, int sourceLength)
	{
		// Integer division drops an odd trailing byte: 5 bytes give 2 shorts.
		short[] destData = new short[sourceLength / 2];
		AudioBuffer.shortsFromBinary(sourceData, sourceIndex, sourceLength, destData, 0);
		return destData;
	}

	/**
	 * Creates an array of shorts from binary data.
	 * @param sourceData The source data.
	 * @param sourceIndex The source index.
	 * @param sourceLength The source length.
	 * @param destData The destination data.
	 * @param destIndex The destination index.
	 */
	public static void shortsFromBinary(byte[] sourceData, int sourceIndex, int sourceLength, short[] destData, int destIndex)
	{
		// With an odd sourceLength the last step begins on the final byte and writes one slot
		// beyond the sourceLength / 2 shorts allocated above.
		for (int x = sourceIndex; x < sourceIndex + sourceLength; x += 2)
		{
			destData[destIndex] = SoundUtility.readPcmShort(sourceData, x);

			destIndex += 1;
		}
	}

	/**
	 * Creates an array of shorts from an array of floats.
	 * @param data The input data.
	 * @return The array of shorts.
	 */
	public static short[] shortsFromFloats(float[] data)
	{
		return AudioBuffer.shortsFromFloats(data, 0, ArrayExtensions.getLength(data));
	}

	/**
	 * Creates an array of shorts from an array of floats.
	 * @param sourceData The source data.
	 * @param sourceIndex The source index.
	 * @param sourceLength The source length.
	 * @return The array of shorts.
	 */
	public static short[] shortsFromFloats(float[] sourceData, int sourceIndex, int sourceLength)
	{
		short[] destData = new short[sourceLength];
		AudioBuffer.shortsFromFloats(sourceData, sourceIndex, sourceLength, destData, 0);
		return destData;
	}

	/**
	 * Creates an array of shorts from an array of floats.
	 * @param sourceData The source data.
	 * @param sourceIndex The source index.
	 * @param sourceLength The source length.
	 * @param destData The destination data.
	 * @param destIndex The destination index.
	 */
	public static void shortsFromFloats(float[] sourceData, int sourceIndex, int sourceLength, short[] destData, int destIndex)
	{
		for (int x = sourceIndex; x < sourceIndex + sourceLength; x++)
		{
			destData[destIndex] = AudioBuffer.shortFromFloat(sourceData[x]);

			destIndex += 1;
		}
	}

	/**
	 * Creates a new instance of the audio buffer.
	 * @param data The data.
	 */
	public AudioBuffer(byte[] data)
	{
		this(data, 0, ArrayExtensions.getLength(data));
	}

	/**
	 * Creates a new instance of the audio buffer.
	 * @param data The data.
	 * @param index The index.
	 * @param length The length.
	 */
	public AudioBuffer(byte[] data, int index, int length)
	{
		// Holds codec outputs keyed by codec key so that encode runs each codec at most once for
		// this buffer.
		__encodedData = new HashMap<String, byte[][]>();

		setData(data);
		setIndex(index);
		setLength(length);
		setEncoded(false);
		setResetTimestamp(false);
		setPresentationTimestamp(-1L);
	}

	private HashMap<String, byte[][]> __encodedData;

	/**
	 * Clones the audio buffer.
	 * @return The clone.
	 */
	@Override
	public AudioBuffer clone()
	{
		// The clone shares the same byte array; writes through either buffer are seen by the
		// other. Flags, timestamps, previous buffers and cached encodings are not carried over.
		return clone(getData(), getIndex(), getLength());
	}

	/**
	 * Clones the audio buffer.
	 * @param index The new index.
	 * @param length The new length.
	 * @return The clone.
	 */
	public AudioBuffer clone(int index, int length)
	{
		return clone(getData(), index, length);
	}

	/**
	 * Clones the audio buffer.
	 * @param data The new data.
	 * @param index The new index.
	 * @param length The new length.
	 * @return The clone.
	 */
	public AudioBuffer clone(byte[] data, int index, int length)
	{
		return new AudioBuffer(data, index, length);
	}

	/**
	 * Converts the audio buffer from mono to stereo, in-place.
	 * @return A value indicating whether the audio data is now stereo.
	 */
	public boolean convertMonoToStereo()
	{
		boolean result = false;

		byte[] currentData = getData();
		int currentIndex = getIndex();
		int currentLength = getLength();
		// Doubling the byte count turns each 2-byte mono sample into a 4-byte left and right pair,
		// so 320 bytes become 640.
		byte[] newData = new byte[getLength() * 2];
		int newLength = ArrayExtensions.getLength(newData);

		// Only whole 16-bit samples are converted; an odd length leaves the buffer as it was and
		// returns false.
		if (currentLength % 2 == 0)
		{
			// Convert the new format.
			int newIndex = 0;
			for (int x = currentIndex; x < currentIndex + currentLength; x += 2)
			{
				// Duplicate the mono volume to both sides of the stereo output.
				short sample = SoundUtility.readPcmShort(currentData, x);

				// Write the sample to the left and right sides.
				SoundUtility.writePcmShort(sample, newData, newIndex);
				newIndex += 2;
				SoundUtility.writePcmShort(sample, newData, newIndex);
				newIndex += 2;
			}

			// Replace the old format with the new format.
			setData(newData);
			// The new array starts at zero, so the old offset no longer applies.
			setIndex(0);
			setLength(newLength);

			result = true;
		}

		return result;
	}

	/**
	 * Converts the audio buffer from stereo to mono, in-place.
	 * @return A value indicating whether the audio data was converted to mono.
	 */
	public boolean convertStereoToMono()
	{
		boolean result = false;

		byte[] currentData = getData();
		int currentIndex = getIndex();
		int currentLength = getLength();

		// Convert the stereo to mono.
		byte[] newData = getData();
		int newIndex = getIndex();
		int newLength = getLength() / 2;

		// Needs whole left and right pairs of 16-bit samples; otherwise nothing changes.
		if (currentLength % 4 == 0)
		{
			// Convert the new format.
			for (int x = currentIndex; x < currentIndex + currentLength; x += 4)
			{
				short left = SoundUtility.readPcmShort(currentData, x);
				short right = SoundUtility.readPcmShort(currentData, x + 2);
				// Adding the two shorts happens in int, so 30000 + 30000 does not overflow before
				// the halving gives 30000.
				SoundUtility.writePcmShort((short)((left + right) / 2), newData, newIndex);

				newIndex += 2;
			}

			// The index stays the same, and bytes past the new length keep stale stereo data.
			setLength(newLength);

			result = true;
		}

		return result;
	}

	/**
	 * Encodes the buffer using the specified codec.
	 * @param codec The codec.
	 */
	public byte[][] encode(AudioCodec codec) throws Exception
	{
		byte[][] encodedData = null;

		Holder<byte[][]> encodedDataHolder = new Holder(encodedData);
		// A cached entry for this codec key is returned without encoding again.
		boolean encodedDataHolderSuccess = HashMapExtensions.tryGetValue(__encodedData, codec.getKey(), encodedDataHolder);
		encodedData = encodedDataHolder.getValue();

		if (!encodedDataHolderSuccess)
		{
			encodedData = codec.encodeInternal(this);

			// A null result is not cached, so the next call tries the codec again.
			if (encodedData != null)
			{
				HashMapExtensions.getItem(__encodedData).put(codec.getKey(), encodedData);
			}
		}

		return encodedData;
	}

	private byte[] _data;

	/**
	 * Retrieves the data block.
	 * @return The data block.
	 */
	public byte[] getData()
	{
		return _data;
	}

	private boolean _encoded;

	/**
	 * Retrieves a value indicating whether this buffer has already been encoded.
	 * @return A value indicating whether this buffer has already been encoded.
	 */
	public boolean getEncoded()
	{
		return _encoded;
	}

	byte[][] getEncodedData(String key)
	{
		byte[][] encodedData = null;

		Holder<byte[][]> encodedDataHolder = new Holder(encodedData);
		// Returns null when the key has no entry, matching what encode would see before caching.
		boolean encodedDataHolderSuccess = HashMapExtensions.tryGetValue(__encodedData, key, encodedDataHolder);
		encodedData = encodedDataHolder.getValue();

		if (!encodedDataHolderSuccess)
		{
			encodedData = null;
		}

		return encodedData;
	}

	private int _index;

	/**
	 * Retrieves the index.
	 * @return The index.
	 */
	public int getIndex()
	{
		return _index;
	}

	private int _length;

	/**
	 * Retrieves the length.
	 * @return The length.
	 */
	public int getLength()
	{
		return _length;
	}

	private long _presentationTimestamp;

	/**
	 * Retrieves the presentation timestamp.
	 * @return The presentation timestamp.
	 */
	public long getPresentationTimestamp()
	{
		return _presentationTimestamp;
	}

	/**
	 * Retrieves the first previous buffer.
	 * @return The first previous buffer.
	 */
	public AudioBuffer getPreviousBuffer()
	{
		AudioBuffer previousBuffer = null;

		// Returns null for both a null array and an empty array.
		if (getPreviousBuffers() != null && ArrayExtensions.getLength(getPreviousBuffers()) != 0)
		{
			previousBuffer = getPreviousBuffers()[0];
		}

		return previousBuffer;
	}

	/**
	 * Retrieves the previous buffers.
	 * @return The previous buffers.
	 */
	public AudioBuffer[] getPreviousBuffers()
	{
		return _previousBuffers;
	}

	private AudioBuffer[] _previousBuffers;

	/**
	 * Retrieves a value indicating whether the timestamp of this buffer should be reset (IE: during pausing/unpausing)
	 * @return A value indicating whether the timestamp of this buffer should be reset (IE: during pausing/unpausing)
	 */
	public boolean getResetTimestamp()
	{
		return _resetTimestamp;
	}

	private boolean _resetTimestamp;

	/**
	 * Mutes the buffer.
	 */
	public void mute()
	{
		// Zeroes only the index and length window; for 16-bit PCM, zero bytes mean silence.
		BitAssistant.set(getData(), getIndex(), getLength(), (byte)0);
	}

	/**
	 * Updates the data block.
	 * @param value The data block.
	 */
	public void setData(byte[] value)
	{
		_data = value;
	}

	/**
	 * Sets a value indicating whether this buffer has already been encoded.
	 * @param value A value indicating whether this buffer has already been encoded.
	 */
	public void setEncoded(boolean value)
	{
		_encoded = value;
	}

	/**
	 * Updates the index.
	 * @param value The index.
	 */
	public void setIndex(int value)
	{
		_index = value;
	}

	/**
	 * Updates the length.
	 * @param value The length.
	 */
	public void setLength(int value)
	{
		_length = value;
	}

	/**
	 * Updates the presentation timestamp.
	 * @param value The presentation timestamp.
	 */
	public void setPresentationTimestamp(long value)
	{
		_presentationTimestamp = value;
	}

	/**
	 * Updates the first previous buffer.
	 * @param value The first previous buffer.
	 */
	public void setPreviousBuffer(AudioBuffer value)
	{
		// Null clears the whole list and does not store a one-element array holding null.
		if (value == null)
		{
			setPreviousBuffers(null);
		}
		else
		{
			AudioBuffer[] previousBuffers = new AudioBuffer[] {
				value
			};

			setPreviousBuffers(previousBuffers);
		}
	}

	/**
	 * Updates the previous buffers.
	 * @param value The previous buffers.
	 */
	public void setPreviousBuffers(AudioBuffer[] value)
	{
		_previousBuffers = value;
	}

	/**
	 * Updates the value indicating whether the timestamp of this buffer should be reset (IE: during pausing/unpausing)
	 * @param value A value indicating whether the timestamp of this buffer should be reset (IE: during pausing/unpausing)
	 */
	public void setResetTimestamp(boolean value)
	{
		_resetTimestamp = value;
	}
}
