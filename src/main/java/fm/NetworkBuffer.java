/*
 * Reads and writes integer fields of 1 to 8 bytes, and length-prefixed byte blocks, against three
 * kinds of endpoint: a ByteCollection, a plain byte array at an offset, and a ByteInputStream or
 * ByteOutputStream. Multi-byte conversions all go to Binary with the flag false. The collection
 * and stream readers first copy the field's bytes into the tail of a zero-filled 4- or 8-byte
 * scratch array before decoding. Offset-based methods report the position just past the field
 * through an IntegerHolder, which lets callers chain one field after another; each overload
 * without a holder passes a throwaway one and drops the position. Opaque methods always handle the
 * length prefix first and the payload second, with the payload starting where the prefix ended.
 */
package fm;

import app.strings.NativeBridge;
import java.io.ByteArrayOutputStream;

/**
 * Declares no fields and every method is static, so calls share no state beyond the holders,
 * collections, arrays and streams the caller passes in.
 */
public class NetworkBuffer {
   /**
    * Copies two bytes from the collection into the last two slots of a zero-filled 4-byte array,
    * then hands that whole array to Binary.fromBytes16 from index 0 with the flag false; the 16-
    * and 24-bit readers use a 4-byte scratch array.
    */
   public static int fromBuffer16(ByteCollection fromBuffer, int startIndex) {
      byte[] value32 = getValue32FromBuffer(fromBuffer, startIndex, 2);
      return Binary.fromBytes16(value32, 0, false);
   }

   public static int fromBuffer24(ByteCollection fromBuffer, int startIndex) {
      byte[] value32 = getValue32FromBuffer(fromBuffer, startIndex, 3);
      return Binary.fromBytes24(value32, 0, false);
   }

   /**
    * From four bytes up the scratch array is 8 bytes long, so for this read the four source bytes
    * sit at indexes 4..7 and indexes 0..3 stay zero.
    */
   public static long fromBuffer32(ByteCollection fromBuffer, int startIndex) {
      byte[] value64 = getValue64FromBuffer(fromBuffer, startIndex, 4);
      return Binary.fromBytes32(value64, 0, false);
   }

   public static long fromBuffer40(ByteCollection fromBuffer, int startIndex) {
      byte[] value64 = getValue64FromBuffer(fromBuffer, startIndex, 5);
      return Binary.fromBytes40(value64, 0, false);
   }

   public static long fromBuffer48(ByteCollection fromBuffer, int startIndex) {
      byte[] value64 = getValue64FromBuffer(fromBuffer, startIndex, 6);
      return Binary.fromBytes48(value64, 0, false);
   }

   public static long fromBuffer56(ByteCollection fromBuffer, int startIndex) {
      byte[] value64 = getValue64FromBuffer(fromBuffer, startIndex, 7);
      return Binary.fromBytes56(value64, 0, false);
   }

   public static long fromBuffer64(ByteCollection fromBuffer, int startIndex) {
      byte[] value64 = getValue64FromBuffer(fromBuffer, startIndex, 8);
      return Binary.fromBytes64(value64, 0, false);
   }

   /**
    * No scratch array or Binary call is involved: the single element is returned directly, widened
    * to int, so callers wanting 0..255 mask it with 0xFF as readBufferOpaque8 does.
    */
   public static int fromBuffer8(ByteCollection fromBuffer, int startIndex) {
      return fromBuffer.get(startIndex);
   }

   /**
    * Unlike the collection and stream forms, the plain-array decoders read straight from the
    * caller's array at startIndex without any padding copy, so the array must hold the full width
    * from startIndex on.
    */
   public static int fromData16(byte[] fromData, int startIndex) {
      return Binary.fromBytes16(fromData, startIndex, false);
   }

   public static int fromData24(byte[] fromData, int startIndex) {
      return Binary.fromBytes24(fromData, startIndex, false);
   }

   public static long fromData32(byte[] fromData, int startIndex) {
      return Binary.fromBytes32(fromData, startIndex, false);
   }

   public static long fromData40(byte[] fromData, int startIndex) {
      return Binary.fromBytes40(fromData, startIndex, false);
   }

   public static long fromData48(byte[] fromData, int startIndex) {
      return Binary.fromBytes48(fromData, startIndex, false);
   }

   public static long fromData56(byte[] fromData, int startIndex) {
      return Binary.fromBytes56(fromData, startIndex, false);
   }

   public static long fromData64(byte[] fromData, int startIndex) {
      return Binary.fromBytes64(fromData, startIndex, false);
   }

   /**
    * A Java byte widens to int with sign extension, so a stored 0xC8 comes back as -56 rather than
    * 200.
    */
   public static int fromData8(byte[] fromData, int startIndex) {
      return fromData[startIndex];
   }

   /**
    * The multi-byte stream readers go through getValueFromStream, which throws an Exception when
    * one read call delivers fewer bytes than the width asks for.
    */
   public static int fromStream16(ByteInputStream fromStream) throws Exception {
      byte[] value32 = getValue32FromStream(fromStream, 2);
      return Binary.fromBytes16(value32, 0, false);
   }

   public static int fromStream24(ByteInputStream fromStream) throws Exception {
      byte[] value32 = getValue32FromStream(fromStream, 3);
      return Binary.fromBytes24(value32, 0, false);
   }

   public static long fromStream32(ByteInputStream fromStream) throws Exception {
      byte[] value64 = getValue64FromStream(fromStream, 4);
      return Binary.fromBytes32(value64, 0, false);
   }

   public static long fromStream40(ByteInputStream fromStream) throws Exception {
      byte[] value64 = getValue64FromStream(fromStream, 5);
      return Binary.fromBytes40(value64, 0, false);
   }

   public static long fromStream48(ByteInputStream fromStream) throws Exception {
      byte[] value64 = getValue64FromStream(fromStream, 6);
      return Binary.fromBytes48(value64, 0, false);
   }

   public static long fromStream56(ByteInputStream fromStream) throws Exception {
      byte[] value64 = getValue64FromStream(fromStream, 7);
      return Binary.fromBytes56(value64, 0, false);
   }

   public static long fromStream64(ByteInputStream fromStream) throws Exception {
      byte[] value64 = getValue64FromStream(fromStream, 8);
      return Binary.fromBytes64(value64, 0, false);
   }

   /**
    * Returns whatever ByteInputStream.read gives for one byte, with no count check, which is why
    * this reader declares no exception; readStreamOpaque8 treats a negative value from here as no
    * block and returns null.
    */
   public static int fromStream8(ByteInputStream fromStream) {
      return fromStream.read();
   }

   /**
    * The 32 and 64 in these helper names give the scratch width in bits: 4 bytes for the 2- and
    * 3-byte fields, 8 bytes for the 4- to 8-byte fields.
    */
   private static byte[] getValue32FromBuffer(ByteCollection fromBuffer, int startIndex, int count) {
      return getValueFromBuffer(fromBuffer, 4, startIndex, count);
   }

   /**
    * Same right-aligned padding as getValue32FromBuffer, taking the bytes from a plain array
    * instead.
    */
   private static byte[] getValue32FromData(byte[] fromData, int startIndex, int count) {
      return getValueFromData(fromData, 4, startIndex, count);
   }

   private static byte[] getValue32FromStream(ByteInputStream fromStream, int count) throws Exception {
      return getValueFromStream(fromStream, 4, count);
   }

   private static byte[] getValue64FromBuffer(ByteCollection fromBuffer, int startIndex, int count) {
      return getValueFromBuffer(fromBuffer, 8, startIndex, count);
   }

   private static byte[] getValue64FromData(byte[] fromData, int startIndex, int count) {
      return getValueFromData(fromData, 8, startIndex, count);
   }

   private static byte[] getValue64FromStream(ByteInputStream fromStream, int count) throws Exception {
      return getValueFromStream(fromStream, 8, count);
   }

   /**
    * Builds a bufferSize-long array whose last byteCount slots hold the source bytes in order and
    * whose leading slots are zero; e.g. bufferSize 8, byteCount 5, startIndex 10 copies elements
    * 10..14 into indexes 3..7 and leaves 0..2 zero. byteCount must not exceed bufferSize, or the
    * target index goes below zero.
    */
   private static byte[] getValueFromBuffer(ByteCollection fromBuffer, int bufferSize, int startIndex, int byteCount) {
      byte[] buffer = new byte[bufferSize];

      // Sets every slot to zero so the positions ahead of the copied bytes serve as leading zero
      // padding.
      for (int i = 0; i < bufferSize; i++) {
         buffer[i] = 0;
      }

      for (int j = 0; j < byteCount; j++) {
         // The target index bufferSize - byteCount + j puts the first source byte right after the
         // padding and the last source byte in the final slot.
         buffer[bufferSize - byteCount + j] = fromBuffer.get(startIndex + j);
      }

      return buffer;
   }

   /**
    * Same layout as getValueFromBuffer but indexes a plain array, so startIndex + byteCount must
    * stay within fromData.
    */
   private static byte[] getValueFromData(byte[] fromData, int bufferSize, int startIndex, int byteCount) {
      byte[] buffer = new byte[bufferSize];

      for (int i = 0; i < bufferSize; i++) {
         buffer[i] = 0;
      }

      for (int j = 0; j < byteCount; j++) {
         buffer[bufferSize - byteCount + j] = fromData[startIndex + j];
      }

      return buffer;
   }

   /**
    * Fills the tail of a zero-filled scratch array with one read call; that single call must
    * deliver all byteCount bytes, and any other return, short or negative, raises an Exception
    * whose message is fetched from NativeBridge.getString.
    */
   private static byte[] getValueFromStream(ByteInputStream fromStream, int bufferSize, int byteCount) throws Exception {
      byte[] buffer = new byte[bufferSize];

      for (int i = 0; i < bufferSize; i++) {
         buffer[i] = 0;
      }

      // Reading at offset bufferSize - byteCount right-aligns the bytes without a second copy;
      // e.g. a 3-byte field in a 4-byte array fills indexes 1..3 and leaves index 0 zero.
      int actual = fromStream.read(buffer, bufferSize - byteCount, byteCount);
      if (actual != byteCount) {
         throw new Exception(NativeBridge.getString(5566));
      } else {
         return buffer;
      }
   }

   /**
    * Returns count bytes from offset via getRange; no position is reported, so use the holder
    * overload to keep parsing past them.
    */
   public static byte[] readBuffer(int count, ByteCollection readBuffer, int offset) {
      return readBuffer.getRange(offset, count);
   }

   public static byte[] readBuffer(int count, ByteCollection readBuffer, int offset, IntegerHolder nextOffset) {
      // The holder is set to offset + count before the bytes are fetched; e.g. offset 6 and count
      // 4 leave nextOffset at 10.
      nextOffset.setValue(offset + count);
      return readBuffer.getRange(offset, count);
   }

   /**
    * Wraps the holder overload with a throwaway IntegerHolder whose advanced value is read and
    * dropped, so only the decoded number returns; every holder-less reader and writer in this
    * class follows this pattern.
    */
   public static int readBuffer16(ByteCollection readBuffer, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      int result = readBuffer16(readBuffer, offset, discard);

      discard.getValue();
      return result;
   }

   public static int readBuffer16(ByteCollection readBuffer, int offset, IntegerHolder nextOffset) {
      // Advances the holder by exactly 2 whatever value is decoded, then decodes the field at the
      // original offset through fromBuffer16.
      nextOffset.setValue(offset + 2);
      return fromBuffer16(readBuffer, offset);
   }

   public static int readBuffer24(ByteCollection readBuffer, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      int result = readBuffer24(readBuffer, offset, discard);

      discard.getValue();
      return result;
   }

   public static int readBuffer24(ByteCollection readBuffer, int offset, IntegerHolder nextOffset) {
      nextOffset.setValue(offset + 3);
      return fromBuffer24(readBuffer, offset);
   }

   public static long readBuffer32(ByteCollection readBuffer, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      long result = readBuffer32(readBuffer, offset, discard);

      discard.getValue();
      return result;
   }

   /**
    * Widths of 32 bits and more come back as long; readBufferOpaque32 narrows this one to int with
    * a cast.
    */
   public static long readBuffer32(ByteCollection readBuffer, int offset, IntegerHolder nextOffset) {
      nextOffset.setValue(offset + 4);
      return fromBuffer32(readBuffer, offset);
   }

   public static long readBuffer40(ByteCollection readBuffer, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      long result = readBuffer40(readBuffer, offset, discard);

      discard.getValue();
      return result;
   }

   public static long readBuffer40(ByteCollection readBuffer, int offset, IntegerHolder nextOffset) {
      nextOffset.setValue(offset + 5);
      return fromBuffer40(readBuffer, offset);
   }

   public static long readBuffer48(ByteCollection readBuffer, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      long result = readBuffer48(readBuffer, offset, discard);

      discard.getValue();
      return result;
   }

   public static long readBuffer48(ByteCollection readBuffer, int offset, IntegerHolder nextOffset) {
      nextOffset.setValue(offset + 6);
      return fromBuffer48(readBuffer, offset);
   }

   public static long readBuffer56(ByteCollection readBuffer, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      long result = readBuffer56(readBuffer, offset, discard);

      discard.getValue();
      return result;
   }

   public static long readBuffer56(ByteCollection readBuffer, int offset, IntegerHolder nextOffset) {
      nextOffset.setValue(offset + 7);
      return fromBuffer56(readBuffer, offset);
   }

   public static long readBuffer64(ByteCollection readBuffer, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      long result = readBuffer64(readBuffer, offset, discard);

      discard.getValue();
      return result;
   }

   public static long readBuffer64(ByteCollection readBuffer, int offset, IntegerHolder nextOffset) {
      nextOffset.setValue(offset + 8);
      return fromBuffer64(readBuffer, offset);
   }

   public static int readBuffer8(ByteCollection readBuffer, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      int result = readBuffer8(readBuffer, offset, discard);

      discard.getValue();
      return result;
   }

   public static int readBuffer8(ByteCollection readBuffer, int offset, IntegerHolder nextOffset) {
      // The one-byte read advances by 1 and returns fromBuffer8's value unmasked, so a caller
      // treating it as a length must apply & 0xFF.
      nextOffset.setValue(offset + 1);
      return fromBuffer8(readBuffer, offset);
   }

   public static byte[] readBufferOpaque16(ByteCollection readBuffer, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      byte[] result = readBufferOpaque16(readBuffer, offset, discard);

      discard.getValue();
      return result;
   }

   /**
    * Reads a 2-byte length at offset, which also moves nextOffset past the prefix, then reads that
    * many bytes from the updated position; e.g. offset 10 with a prefix of 3 sets nextOffset to
    * 12, takes elements 12..14 and leaves nextOffset at 15.
    */
   public static byte[] readBufferOpaque16(ByteCollection readBuffer, int offset, IntegerHolder nextOffset) {
      int arraySize = readBuffer16(readBuffer, offset, nextOffset);
      // The holder is both input and output here: its current value, just past the prefix, is
      // passed as the payload start before readBuffer overwrites it with the end of the payload.
      return readBuffer(arraySize, readBuffer, nextOffset.getValue(), nextOffset);
   }

   public static byte[] readBufferOpaque24(ByteCollection readBuffer, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      byte[] result = readBufferOpaque24(readBuffer, offset, discard);

      discard.getValue();
      return result;
   }

   public static byte[] readBufferOpaque24(ByteCollection readBuffer, int offset, IntegerHolder nextOffset) {
      int arraySize = readBuffer24(readBuffer, offset, nextOffset);
      return readBuffer(arraySize, readBuffer, nextOffset.getValue(), nextOffset);
   }

   public static byte[] readBufferOpaque32(ByteCollection readBuffer, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      byte[] result = readBufferOpaque32(readBuffer, offset, discard);

      discard.getValue();
      return result;
   }

   public static byte[] readBufferOpaque32(ByteCollection readBuffer, int offset, IntegerHolder nextOffset) {
      // The int cast keeps the low 32 bits of the long, so a decoded length of 0x80000000 becomes
      // -2147483648 before it reaches readBuffer.
      int arraySize = (int)readBuffer32(readBuffer, offset, nextOffset);
      return readBuffer(arraySize, readBuffer, nextOffset.getValue(), nextOffset);
   }

   public static byte[] readBufferOpaque8(ByteCollection readBuffer, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      byte[] result = readBufferOpaque8(readBuffer, offset, discard);

      discard.getValue();
      return result;
   }

   /**
    * Same prefix-then-payload flow as the wider forms with a one-byte prefix, and thanks to the
    * mask below the payload here is never longer than 255 bytes.
    */
   public static byte[] readBufferOpaque8(ByteCollection readBuffer, int offset, IntegerHolder nextOffset) {
      // The collection's get returns a signed byte, so the length is masked back to 0–255 here.
      int arraySize = readBuffer8(readBuffer, offset, nextOffset) & 0xFF;
      return readBuffer(arraySize, readBuffer, nextOffset.getValue(), nextOffset);
   }

   /**
    * Copies count bytes from offset through BitAssistant.subArray and, like the collection form,
    * reports no next position.
    */
   public static byte[] readData(int count, byte[] readData, int offset) {
      return BitAssistant.subArray(readData, offset, count);
   }

   public static byte[] readData(int count, byte[] readData, int offset, IntegerHolder nextOffset) {
      // Advances the holder to offset + count, the first byte after the block, before copying.
      nextOffset.setValue(offset + count);
      return BitAssistant.subArray(readData, offset, count);
   }

   public static int readData16(byte[] readData, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      int result = readData16(readData, offset, discard);

      discard.getValue();
      return result;
   }

   public static int readData16(byte[] readData, int offset, IntegerHolder nextOffset) {
      // Advances by 2 and decodes directly from the caller's array through fromData16, with no
      // scratch copy.
      nextOffset.setValue(offset + 2);
      return fromData16(readData, offset);
   }

   public static int readData24(byte[] readData, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      int result = readData24(readData, offset, discard);

      discard.getValue();
      return result;
   }

   public static int readData24(byte[] readData, int offset, IntegerHolder nextOffset) {
      nextOffset.setValue(offset + 3);
      return fromData24(readData, offset);
   }

   public static long readData32(byte[] readData, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      long result = readData32(readData, offset, discard);

      discard.getValue();
      return result;
   }

   public static long readData32(byte[] readData, int offset, IntegerHolder nextOffset) {
      nextOffset.setValue(offset + 4);
      return fromData32(readData, offset);
   }

   public static long readData40(byte[] readData, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      long result = readData40(readData, offset, discard);

      discard.getValue();
      return result;
   }

   public static long readData40(byte[] readData, int offset, IntegerHolder nextOffset) {
      nextOffset.setValue(offset + 5);
      return fromData40(readData, offset);
   }

   public static long readData48(byte[] readData, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      long result = readData48(readData, offset, discard);

      discard.getValue();
      return result;
   }

   public static long readData48(byte[] readData, int offset, IntegerHolder nextOffset) {
      nextOffset.setValue(offset + 6);
      return fromData48(readData, offset);
   }

   public static long readData56(byte[] readData, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      long result = readData56(readData, offset, discard);

      discard.getValue();
      return result;
   }

   public static long readData56(byte[] readData, int offset, IntegerHolder nextOffset) {
      nextOffset.setValue(offset + 7);
      return fromData56(readData, offset);
   }

   public static long readData64(byte[] readData, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      long result = readData64(readData, offset, discard);

      discard.getValue();
      return result;
   }

   public static long readData64(byte[] readData, int offset, IntegerHolder nextOffset) {
      nextOffset.setValue(offset + 8);
      return fromData64(readData, offset);
   }

   public static int readData8(byte[] readData, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      int result = readData8(readData, offset, discard);

      discard.getValue();
      return result;
   }

   public static int readData8(byte[] readData, int offset, IntegerHolder nextOffset) {
      // Advances by 1; the value is the sign-extended byte from fromData8, so 0xFF reads as -1
      // here.
      nextOffset.setValue(offset + 1);
      return fromData8(readData, offset);
   }

   public static byte[] readDataOpaque16(byte[] readData, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      byte[] result = readDataOpaque16(readData, offset, discard);

      discard.getValue();
      return result;
   }

   public static byte[] readDataOpaque16(byte[] readData, int offset, IntegerHolder nextOffset) {
      // Same chaining as readBufferOpaque16 on a plain array: the prefix occupies
      // offset..offset+1, the payload follows, and nextOffset ends just past the payload.
      int arraySize = readData16(readData, offset, nextOffset);
      return readData(arraySize, readData, nextOffset.getValue(), nextOffset);
   }

   public static byte[] readDataOpaque24(byte[] readData, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      byte[] result = readDataOpaque24(readData, offset, discard);

      discard.getValue();
      return result;
   }

   public static byte[] readDataOpaque24(byte[] readData, int offset, IntegerHolder nextOffset) {
      int arraySize = readData24(readData, offset, nextOffset);
      return readData(arraySize, readData, nextOffset.getValue(), nextOffset);
   }

   public static byte[] readDataOpaque32(byte[] readData, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      byte[] result = readDataOpaque32(readData, offset, discard);

      discard.getValue();
      return result;
   }

   public static byte[] readDataOpaque32(byte[] readData, int offset, IntegerHolder nextOffset) {
      // The cast behaves as in readBufferOpaque32: decoded lengths from 0x80000000 upward turn
      // negative before reaching readData.
      int arraySize = (int)readData32(readData, offset, nextOffset);
      return readData(arraySize, readData, nextOffset.getValue(), nextOffset);
   }

   public static byte[] readDataOpaque8(byte[] readData, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      byte[] result = readDataOpaque8(readData, offset, discard);

      discard.getValue();
      return result;
   }

   public static byte[] readDataOpaque8(byte[] readData, int offset, IntegerHolder nextOffset) {
      // fromData8 sign-extends the Java byte, so the length is masked back to 0–255 here.
      int arraySize = readData8(readData, offset, nextOffset) & 0xFF;
      // The payload begins right after the single prefix byte; e.g. offset 0 with prefix 0xC8
      // masks to 200, reads indexes 1..200 and leaves nextOffset at 201.
      return readData(arraySize, readData, nextOffset.getValue(), nextOffset);
   }

   /**
    * Gathers up to count bytes in chunks of at most 8192 and returns them as one array, which can
    * be shorter than count. A count of 0 returns an empty array without reading; a negative count
    * makes the chunk allocation throw NegativeArraySizeException, which the opaque stream readers
    * avoid by returning null first.
    */
   public static byte[] readStream(int count, ByteInputStream readStream) {
      // The chunk is min(count, 8192) long: count 100 gives a 100-byte chunk, count 10000 an
      // 8192-byte one, so small reads allocate only what they need.
      byte[] chunk = new byte[Math.min(count, 8192)];
      ByteArrayOutputStream result = new ByteArrayOutputStream(chunk.length);
      int remaining = count;
      // Example: count 10000 asks for 8192 first and, if that arrives in full, 1808 next, ending
      // with remaining at 0.
      while (remaining > 0) {
         int requested = Math.min(remaining, chunk.length);
         int actual = readStream.read(chunk, 0, requested);
         // Only a positive return is appended, so a zero or negative result adds nothing, and
         // remaining shrinks by the bytes that actually arrived.
         if (actual > 0) {
            result.write(chunk, 0, actual);
            remaining -= actual;
         }

         // Any read that returns other than the full request ends the loop, so collection stops at
         // the first short read and the bytes gathered so far are returned instead of waiting for
         // more.
         if (actual != requested) {
            break;
         }
      }

      return result.toByteArray();
   }

   public static int readStream16(ByteInputStream readStream) throws Exception {
      // Pass-through to fromStream16, so it throws in the same case: one read call yielding other
      // than 2 bytes.
      return fromStream16(readStream);
   }

   public static int readStream24(ByteInputStream readStream) throws Exception {
      return fromStream24(readStream);
   }

   public static long readStream32(ByteInputStream readStream) throws Exception {
      return fromStream32(readStream);
   }

   public static long readStream40(ByteInputStream readStream) throws Exception {
      return fromStream40(readStream);
   }

   public static long readStream48(ByteInputStream readStream) throws Exception {
      return fromStream48(readStream);
   }

   public static long readStream56(ByteInputStream readStream) throws Exception {
      return fromStream56(readStream);
   }

   public static long readStream64(ByteInputStream readStream) throws Exception {
      return fromStream64(readStream);
   }

   public static int readStream8(ByteInputStream readStream) {
      return fromStream8(readStream);
   }

   public static byte[] readStreamOpaque16(ByteInputStream readStream) throws Exception {
      // When the decoded length is negative the method returns null without reading a payload;
      // otherwise readStream may hand back fewer bytes than the prefix states.
      int arraySize = readStream16(readStream);
      return arraySize < 0 ? null : readStream(arraySize, readStream);
   }

   public static byte[] readStreamOpaque24(ByteInputStream readStream) throws Exception {
      int arraySize = readStream24(readStream);
      return arraySize < 0 ? null : readStream(arraySize, readStream);
   }

   public static byte[] readStreamOpaque32(ByteInputStream readStream) throws Exception {
      // Casting the 32-bit length to int sends decoded values from 0x80000000 upward onto the null
      // branch.
      int arraySize = (int)readStream32(readStream);
      return arraySize < 0 ? null : readStream(arraySize, readStream);
   }

   public static byte[] readStreamOpaque8(ByteInputStream readStream) {
      // The prefix is the raw result of readStream8, with no 0xFF mask and no exception on end of
      // data, so only a non-negative read leads to a payload read.
      int arraySize = readStream8(readStream);
      return arraySize < 0 ? null : readStream(arraySize, readStream);
   }

   public static byte[] toBytes16(int value) {
      // Every multi-byte encoder passes false to Binary, the same flag every decoder in this class
      // passes.
      return Binary.toBytes16(value, false);
   }

   public static byte[] toBytes24(int value) {
      return Binary.toBytes24(value, false);
   }

   public static byte[] toBytes32(long value) {
      return Binary.toBytes32(value, false);
   }

   public static byte[] toBytes40(long value) {
      return Binary.toBytes40(value, false);
   }

   public static byte[] toBytes48(long value) {
      return Binary.toBytes48(value, false);
   }

   public static byte[] toBytes56(long value) {
      return Binary.toBytes56(value, false);
   }

   public static byte[] toBytes64(long value) {
      return Binary.toBytes64(value, false);
   }

   public static byte[] toBytes8(int value) {
      // The cast keeps only the low 8 bits: 200 becomes 0xC8 (-56 as a Java byte) and 300 becomes
      // 0x2C (44).
      return new byte[]{(byte)value};
   }

   public static void writeBuffer(byte[] writeData, ByteCollection writeBuffer) {
      // Appends the whole array to the end of the collection; the collection writers take no
      // offset and only ever grow it.
      writeBuffer.addRange(writeData);
   }

   public static void writeBuffer16(int value, ByteCollection writeBuffer) {
      byte[] data = toBytes16(value);
      writeBuffer(data, writeBuffer);
   }

   public static void writeBuffer24(int value, ByteCollection writeBuffer) {
      byte[] data = toBytes24(value);
      writeBuffer(data, writeBuffer);
   }

   public static void writeBuffer32(long value, ByteCollection writeBuffer) {
      byte[] data = toBytes32(value);
      writeBuffer(data, writeBuffer);
   }

   public static void writeBuffer40(long value, ByteCollection writeBuffer) {
      byte[] data = toBytes40(value);
      writeBuffer(data, writeBuffer);
   }

   public static void writeBuffer48(long value, ByteCollection writeBuffer) {
      byte[] data = toBytes48(value);
      writeBuffer(data, writeBuffer);
   }

   public static void writeBuffer56(long value, ByteCollection writeBuffer) {
      byte[] data = toBytes56(value);
      writeBuffer(data, writeBuffer);
   }

   public static void writeBuffer64(long value, ByteCollection writeBuffer) {
      byte[] data = toBytes64(value);
      writeBuffer(data, writeBuffer);
   }

   public static void writeBuffer8(int value, ByteCollection writeBuffer) {
      byte[] data = toBytes8(value);
      writeBuffer(data, writeBuffer);
   }

   public static void writeBufferOpaque16(byte[] writeData, ByteCollection writeBuffer) {
      // Writes the length from ArrayExtensions.getLength as a 2-byte prefix and then the payload;
      // the order matters because readBufferOpaque16 takes the prefix first and then that many
      // bytes.
      writeBuffer16(ArrayExtensions.getLength(writeData), writeBuffer);
      writeBuffer(writeData, writeBuffer);
   }

   public static void writeBufferOpaque24(byte[] writeData, ByteCollection writeBuffer) {
      writeBuffer24(ArrayExtensions.getLength(writeData), writeBuffer);
      writeBuffer(writeData, writeBuffer);
   }

   public static void writeBufferOpaque32(byte[] writeData, ByteCollection writeBuffer) {
      writeBuffer32(ArrayExtensions.getLength(writeData), writeBuffer);
      writeBuffer(writeData, writeBuffer);
   }

   public static void writeBufferOpaque40(byte[] writeData, ByteCollection writeBuffer) {
      writeBuffer40(ArrayExtensions.getLength(writeData), writeBuffer);
      writeBuffer(writeData, writeBuffer);
   }

   public static void writeBufferOpaque48(byte[] writeData, ByteCollection writeBuffer) {
      writeBuffer48(ArrayExtensions.getLength(writeData), writeBuffer);
      writeBuffer(writeData, writeBuffer);
   }

   public static void writeBufferOpaque56(byte[] writeData, ByteCollection writeBuffer) {
      writeBuffer56(ArrayExtensions.getLength(writeData), writeBuffer);
      writeBuffer(writeData, writeBuffer);
   }

   public static void writeBufferOpaque64(byte[] writeData, ByteCollection writeBuffer) {
      writeBuffer64(ArrayExtensions.getLength(writeData), writeBuffer);
      writeBuffer(writeData, writeBuffer);
   }

   public static void writeBufferOpaque8(byte[] writeData, ByteCollection writeBuffer) {
      // The length goes through toBytes8 and so is stored as a single byte; readBufferOpaque8
      // masks that byte back to 0..255, so 200 is written as 0xC8 and read back as 200.
      writeBuffer8(ArrayExtensions.getLength(writeData), writeBuffer);
      writeBuffer(writeData, writeBuffer);
   }

   /**
    * Holder-less form: the position after the copy is computed and dropped, so chained writes need
    * the four-argument overload.
    */
   public static void writeData(byte[] writeData, byte[] writeTo, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      writeData(writeData, writeTo, offset, discard);
      discard.getValue();
   }

   /**
    * Copies all of writeData into writeTo starting at offset, then sets nextOffset to offset plus
    * that length; writeTo is a fixed-size array the callee cannot enlarge, so the caller must
    * allocate room for every field beforehand.
    */
   public static void writeData(byte[] writeData, byte[] writeTo, int offset, IntegerHolder nextOffset) {
      BitAssistant.copy(writeData, 0, writeTo, offset, ArrayExtensions.getLength(writeData));
      nextOffset.setValue(offset + ArrayExtensions.getLength(writeData));
   }

   public static void writeData16(int value, byte[] writeTo, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      writeData16(value, writeTo, offset, discard);
      discard.getValue();
   }

   public static void writeData16(int value, byte[] writeTo, int offset, IntegerHolder nextOffset) {
      // Encodes the value into a new array and copies it through writeData, which moves nextOffset
      // forward by the encoded length.
      byte[] data = toBytes16(value);
      writeData(data, writeTo, offset, nextOffset);
   }

   public static void writeData24(int value, byte[] writeTo, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      writeData24(value, writeTo, offset, discard);
      discard.getValue();
   }

   public static void writeData24(int value, byte[] writeTo, int offset, IntegerHolder nextOffset) {
      byte[] data = toBytes24(value);
      writeData(data, writeTo, offset, nextOffset);
   }

   public static void writeData32(long value, byte[] writeTo, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      writeData32(value, writeTo, offset, discard);
      discard.getValue();
   }

   public static void writeData32(long value, byte[] writeTo, int offset, IntegerHolder nextOffset) {
      byte[] data = toBytes32(value);
      writeData(data, writeTo, offset, nextOffset);
   }

   public static void writeData40(long value, byte[] writeTo, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      writeData40(value, writeTo, offset, discard);
      discard.getValue();
   }

   public static void writeData40(long value, byte[] writeTo, int offset, IntegerHolder nextOffset) {
      byte[] data = toBytes40(value);
      writeData(data, writeTo, offset, nextOffset);
   }

   public static void writeData48(long value, byte[] writeTo, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      writeData48(value, writeTo, offset, discard);
      discard.getValue();
   }

   public static void writeData48(long value, byte[] writeTo, int offset, IntegerHolder nextOffset) {
      byte[] data = toBytes48(value);
      writeData(data, writeTo, offset, nextOffset);
   }

   public static void writeData56(long value, byte[] writeTo, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      writeData56(value, writeTo, offset, discard);
      discard.getValue();
   }

   public static void writeData56(long value, byte[] writeTo, int offset, IntegerHolder nextOffset) {
      byte[] data = toBytes56(value);
      writeData(data, writeTo, offset, nextOffset);
   }

   public static void writeData64(long value, byte[] writeTo, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      writeData64(value, writeTo, offset, discard);
      discard.getValue();
   }

   public static void writeData64(long value, byte[] writeTo, int offset, IntegerHolder nextOffset) {
      byte[] data = toBytes64(value);
      writeData(data, writeTo, offset, nextOffset);
   }

   public static void writeData8(int value, byte[] writeTo, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      writeData8(value, writeTo, offset, discard);
      discard.getValue();
   }

   public static void writeData8(int value, byte[] writeTo, int offset, IntegerHolder nextOffset) {
      byte[] data = toBytes8(value);
      writeData(data, writeTo, offset, nextOffset);
   }

   public static void writeDataOpaque16(byte[] writeData, byte[] writeTo, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      writeDataOpaque16(writeData, writeTo, offset, discard);
      discard.getValue();
   }

   public static void writeDataOpaque16(byte[] writeData, byte[] writeTo, int offset, IntegerHolder nextOffset) {
      // Writes the length prefix at offset, then the payload at whatever position the prefix write
      // left in nextOffset, so nextOffset ends just past the payload, ready for the next field.
      writeData16(ArrayExtensions.getLength(writeData), writeTo, offset, nextOffset);
      // nextOffset.getValue() is evaluated before writeData overwrites the holder, so it is the
      // prefix end that serves as the payload start.
      writeData(writeData, writeTo, nextOffset.getValue(), nextOffset);
   }

   public static void writeDataOpaque24(byte[] writeData, byte[] writeTo, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      writeDataOpaque24(writeData, writeTo, offset, discard);
      discard.getValue();
   }

   public static void writeDataOpaque24(byte[] writeData, byte[] writeTo, int offset, IntegerHolder nextOffset) {
      writeData24(ArrayExtensions.getLength(writeData), writeTo, offset, nextOffset);
      writeData(writeData, writeTo, nextOffset.getValue(), nextOffset);
   }

   public static void writeDataOpaque32(byte[] writeData, byte[] writeTo, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      writeDataOpaque32(writeData, writeTo, offset, discard);
      discard.getValue();
   }

   public static void writeDataOpaque32(byte[] writeData, byte[] writeTo, int offset, IntegerHolder nextOffset) {
      writeData32(ArrayExtensions.getLength(writeData), writeTo, offset, nextOffset);
      writeData(writeData, writeTo, nextOffset.getValue(), nextOffset);
   }

   public static void writeDataOpaque40(byte[] writeData, byte[] writeTo, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      writeDataOpaque40(writeData, writeTo, offset, discard);
      discard.getValue();
   }

   public static void writeDataOpaque40(byte[] writeData, byte[] writeTo, int offset, IntegerHolder nextOffset) {
      writeData40(ArrayExtensions.getLength(writeData), writeTo, offset, nextOffset);
      writeData(writeData, writeTo, nextOffset.getValue(), nextOffset);
   }

   public static void writeDataOpaque48(byte[] writeData, byte[] writeTo, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      writeDataOpaque48(writeData, writeTo, offset, discard);
      discard.getValue();
   }

   public static void writeDataOpaque48(byte[] writeData, byte[] writeTo, int offset, IntegerHolder nextOffset) {
      writeData48(ArrayExtensions.getLength(writeData), writeTo, offset, nextOffset);
      writeData(writeData, writeTo, nextOffset.getValue(), nextOffset);
   }

   public static void writeDataOpaque56(byte[] writeData, byte[] writeTo, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      writeDataOpaque56(writeData, writeTo, offset, discard);
      discard.getValue();
   }

   public static void writeDataOpaque56(byte[] writeData, byte[] writeTo, int offset, IntegerHolder nextOffset) {
      writeData56(ArrayExtensions.getLength(writeData), writeTo, offset, nextOffset);
      writeData(writeData, writeTo, nextOffset.getValue(), nextOffset);
   }

   public static void writeDataOpaque64(byte[] writeData, byte[] writeTo, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      writeDataOpaque64(writeData, writeTo, offset, discard);
      discard.getValue();
   }

   public static void writeDataOpaque64(byte[] writeData, byte[] writeTo, int offset, IntegerHolder nextOffset) {
      writeData64(ArrayExtensions.getLength(writeData), writeTo, offset, nextOffset);
      writeData(writeData, writeTo, nextOffset.getValue(), nextOffset);
   }

   public static void writeDataOpaque8(byte[] writeData, byte[] writeTo, int offset) {
      IntegerHolder discard = new IntegerHolder(0);
      writeDataOpaque8(writeData, writeTo, offset, discard);
      discard.getValue();
   }

   public static void writeDataOpaque8(byte[] writeData, byte[] writeTo, int offset, IntegerHolder nextOffset) {
      // The prefix passes through toBytes8, so only the low 8 bits of the length are stored; e.g.
      // a 200-byte payload gets prefix byte 0xC8, which readDataOpaque8 masks back to 200.
      writeData8(ArrayExtensions.getLength(writeData), writeTo, offset, nextOffset);
      writeData(writeData, writeTo, nextOffset.getValue(), nextOffset);
   }

   public static void writeStream(byte[] writeData, ByteOutputStream writeStream) {
      // Each stream writer hands its encoded array straight to ByteOutputStream.writeBuffer in
      // call order; nothing is held back in this class.
      writeStream.writeBuffer(writeData);
   }

   public static void writeStream16(int value, ByteOutputStream writeStream) {
      // Encodes with toBytes16 and writes the result in one writeBuffer call.
      byte[] data = toBytes16(value);
      writeStream(data, writeStream);
   }

   public static void writeStream24(int value, ByteOutputStream writeStream) {
      byte[] data = toBytes24(value);
      writeStream(data, writeStream);
   }

   public static void writeStream32(long value, ByteOutputStream writeStream) {
      byte[] data = toBytes32(value);
      writeStream(data, writeStream);
   }

   public static void writeStream40(long value, ByteOutputStream writeStream) {
      byte[] data = toBytes40(value);
      writeStream(data, writeStream);
   }

   public static void writeStream48(long value, ByteOutputStream writeStream) {
      byte[] data = toBytes48(value);
      writeStream(data, writeStream);
   }

   public static void writeStream56(long value, ByteOutputStream writeStream) {
      byte[] data = toBytes56(value);
      writeStream(data, writeStream);
   }

   public static void writeStream64(long value, ByteOutputStream writeStream) {
      byte[] data = toBytes64(value);
      writeStream(data, writeStream);
   }

   public static void writeStream8(int value, ByteOutputStream writeStream) {
      byte[] data = toBytes8(value);
      writeStream(data, writeStream);
   }

   public static void writeStreamOpaque16(byte[] writeData, ByteOutputStream writeStream) {
      // Prefix first, then payload, matching the order in which readStreamOpaque16 reads them
      // back.
      writeStream16(ArrayExtensions.getLength(writeData), writeStream);
      writeStream(writeData, writeStream);
   }

   public static void writeStreamOpaque24(byte[] writeData, ByteOutputStream writeStream) {
      writeStream24(ArrayExtensions.getLength(writeData), writeStream);
      writeStream(writeData, writeStream);
   }

   public static void writeStreamOpaque32(byte[] writeData, ByteOutputStream writeStream) {
      writeStream32(ArrayExtensions.getLength(writeData), writeStream);
      writeStream(writeData, writeStream);
   }

   public static void writeStreamOpaque40(byte[] writeData, ByteOutputStream writeStream) {
      writeStream40(ArrayExtensions.getLength(writeData), writeStream);
      writeStream(writeData, writeStream);
   }

   public static void writeStreamOpaque48(byte[] writeData, ByteOutputStream writeStream) {
      writeStream48(ArrayExtensions.getLength(writeData), writeStream);
      writeStream(writeData, writeStream);
   }

   public static void writeStreamOpaque56(byte[] writeData, ByteOutputStream writeStream) {
      writeStream56(ArrayExtensions.getLength(writeData), writeStream);
      writeStream(writeData, writeStream);
   }

   public static void writeStreamOpaque64(byte[] writeData, ByteOutputStream writeStream) {
      writeStream64(ArrayExtensions.getLength(writeData), writeStream);
      writeStream(writeData, writeStream);
   }

   public static void writeStreamOpaque8(byte[] writeData, ByteOutputStream writeStream) {
      // A one-byte prefix from toBytes8 precedes the payload; readStreamOpaque8 reads that prefix
      // back through readStream8 without masking it.
      writeStream8(ArrayExtensions.getLength(writeData), writeStream);
      writeStream(writeData, writeStream);
   }
}
