/*
 * Reads and writes fixed-width integers of 8 to 64 bits, plus length-prefixed ("opaque") byte
 * blocks, against three kinds of target: a ByteCollection, a plain byte array, and a
 * ByteInputStream or ByteOutputStream. Every multi-byte value is decoded or encoded by Binary with
 * the flag true, so the byte layout is decided there in one place. Buffer and array readers take
 * an explicit position, and an optional IntegerHolder reports the position just past what they
 * consumed, which lets callers chain reads. Stream readers rely on the stream's own cursor
 * instead. Opaque helpers handle a length prefix of the given width and then that many payload
 * bytes.
 */
package fm;

import app.strings.NativeBridge;
import java.io.ByteArrayOutputStream;

/**
 * Holds no state: every member is static, and the only field is a constant, so calls from any
 * number of callers do not interact through this class.
 */
public class LittleEndianBuffer {
   /**
    * Copies 2 bytes from offset out of the collection into a 4-byte scratch array whose tail stays
    * zero, then decodes from index 0 of that array, because Binary works on plain arrays. The
    * collection must hold offset and offset+1.
    */
   public static int fromBuffer16(ByteCollection buffer, int offset) {
      return Binary.fromBytes16(getValue32FromBuffer(buffer, offset, 2), 0, true);
   }

   /**
    * Same scheme as the 16-bit form: 3 bytes go into the 4-byte scratch array, and its fourth byte
    * stays zero.
    */
   public static int fromBuffer24(ByteCollection buffer, int offset) {
      return Binary.fromBytes24(getValue32FromBuffer(buffer, offset, 3), 0, true);
   }

   /**
    * From 32 bits up the scratch array is 8 bytes and the result is a long. Here 4 bytes are
    * copied and the other four stay zero.
    */
   public static long fromBuffer32(ByteCollection buffer, int offset) {
      return Binary.fromBytes32(getValue64FromBuffer(buffer, offset, 4), 0, true);
   }

   public static long fromBuffer40(ByteCollection buffer, int offset) {
      return Binary.fromBytes40(getValue64FromBuffer(buffer, offset, 5), 0, true);
   }

   public static long fromBuffer48(ByteCollection buffer, int offset) {
      return Binary.fromBytes48(getValue64FromBuffer(buffer, offset, 6), 0, true);
   }

   public static long fromBuffer56(ByteCollection buffer, int offset) {
      return Binary.fromBytes56(getValue64FromBuffer(buffer, offset, 7), 0, true);
   }

   public static long fromBuffer64(ByteCollection buffer, int offset) {
      return Binary.fromBytes64(getValue64FromBuffer(buffer, offset, 8), 0, true);
   }

   /**
    * Masks with 255 so the signed Java byte becomes 0 to 255. A stored byte of -1 yields 255.
    */
   public static int fromBuffer8(ByteCollection buffer, int offset) {
      return buffer.get(offset) & 255;
   }

   /**
    * Decodes straight from the caller's array at offset with no scratch copy. The array must hold
    * 2 bytes starting at offset.
    */
   public static int fromData16(byte[] data, int offset) {
      return Binary.fromBytes16(data, offset, true);
   }

   public static int fromData24(byte[] data, int offset) {
      return Binary.fromBytes24(data, offset, true);
   }

   public static long fromData32(byte[] data, int offset) {
      return Binary.fromBytes32(data, offset, true);
   }

   public static long fromData40(byte[] data, int offset) {
      return Binary.fromBytes40(data, offset, true);
   }

   public static long fromData48(byte[] data, int offset) {
      return Binary.fromBytes48(data, offset, true);
   }

   public static long fromData56(byte[] data, int offset) {
      return Binary.fromBytes56(data, offset, true);
   }

   public static long fromData64(byte[] data, int offset) {
      return Binary.fromBytes64(data, offset, true);
   }

   /**
    * The mask turns the signed byte into 0 to 255, matching fromBuffer8.
    */
   public static int fromData8(byte[] data, int offset) {
      return data[offset] & 255;
   }

   /**
    * Reads exactly 2 bytes through getValue32FromStream, which throws if fewer arrive, then
    * decodes them the same way as the buffer form.
    */
   public static int fromStream16(ByteInputStream stream) throws Exception {
      return Binary.fromBytes16(getValue32FromStream(stream, 2), 0, true);
   }

   public static int fromStream24(ByteInputStream stream) throws Exception {
      return Binary.fromBytes24(getValue32FromStream(stream, 3), 0, true);
   }

   /**
    * Fetches 4 bytes into an 8-byte scratch array before decoding, so the value comes back as a
    * long.
    */
   public static long fromStream32(ByteInputStream stream) throws Exception {
      return Binary.fromBytes32(getValue64FromStream(stream, 4), 0, true);
   }

   public static long fromStream40(ByteInputStream stream) throws Exception {
      return Binary.fromBytes40(getValue64FromStream(stream, 5), 0, true);
   }

   public static long fromStream48(ByteInputStream stream) throws Exception {
      return Binary.fromBytes48(getValue64FromStream(stream, 6), 0, true);
   }

   public static long fromStream56(ByteInputStream stream) throws Exception {
      return Binary.fromBytes56(getValue64FromStream(stream, 7), 0, true);
   }

   public static long fromStream64(ByteInputStream stream) throws Exception {
      return Binary.fromBytes64(getValue64FromStream(stream, 8), 0, true);
   }

   /**
    * Returns the stream's read() result as is, with no mask and no short-read exception, unlike
    * the wider stream readers. readStreamOpaque8 treats a negative result from here as no data.
    */
   public static int fromStream8(ByteInputStream stream) {
      return stream.read();
   }

   /**
    * These width-specific helpers only fix the scratch size: 4 bytes for results decoded as int, 8
    * for results decoded as long.
    */
   private static byte[] getValue32FromBuffer(ByteCollection buffer, int offset, int size) {
      return getValueFromBuffer(buffer, 4, offset, size);
   }

   private static byte[] getValue32FromData(byte[] data, int offset, int size) {
      return getValueFromData(data, 4, offset, size);
   }

   private static byte[] getValue32FromStream(ByteInputStream stream, int size) throws Exception {
      return getValueFromStream(stream, 4, size);
   }

   private static byte[] getValue64FromBuffer(ByteCollection buffer, int offset, int size) {
      return getValueFromBuffer(buffer, 8, offset, size);
   }

   private static byte[] getValue64FromData(byte[] data, int offset, int size) {
      return getValueFromData(data, 8, offset, size);
   }

   private static byte[] getValue64FromStream(ByteInputStream stream, int size) throws Exception {
      return getValueFromStream(stream, 8, size);
   }

   /**
    * Builds a valueSize-byte array whose first size bytes come from the buffer starting at offset,
    * with the rest left zero. size must not exceed valueSize. Example: valueSize 4, size 3, offset
    * 10 gives buffer bytes 10, 11 and 12 followed by 0.
    */
   private static byte[] getValueFromBuffer(ByteCollection buffer, int valueSize, int offset, int size) {
      byte[] v = new byte[valueSize];

      for(int i = 0; i < valueSize; ++i) {
         v[i] = 0;
      }

      for(int i = 0; i < size; ++i) {
         v[i] = buffer.get(offset + i);
      }

      return v;
   }

   private static byte[] getValueFromData(byte[] data, int valueSize, int offset, int size) {
      byte[] v = new byte[valueSize];

      for(int i = 0; i < valueSize; ++i) {
         v[i] = 0;
      }

      for(int i = 0; i < size; ++i) {
         v[i] = data[offset + i];
      }

      return v;
   }

   /**
    * Asks for size bytes in a single read call into the front of a zeroed array. If the returned
    * count differs from size (say 2 of 4 bytes at the end of a stream), it throws an Exception
    * whose message comes from NativeBridge, so a partial value is never decoded.
    */
   private static byte[] getValueFromStream(ByteInputStream stream, int valueSize, int size) throws Exception {
      byte[] v = new byte[valueSize];

      for(int i = 0; i < valueSize; ++i) {
         v[i] = 0;
      }

      if(stream.read(v, 0, size) != size) {
         throw new Exception(NativeBridge.lookupString(11528));
      } else {
         return v;
      }
   }

   /**
    * Returns size bytes from pos via getRange and leaves every position holder untouched.
    */
   public static byte[] readBuffer(int size, ByteCollection buffer, int pos) {
      return buffer.getRange(pos, size);
   }

   /**
    * The holder moves to pos+size before getRange runs. If getRange fails, the holder has already
    * been advanced.
    */
   public static byte[] readBuffer(int size, ByteCollection buffer, int pos, IntegerHolder out_newPos) {
      out_newPos.setValue(pos + size);
      return buffer.getRange(pos, size);
   }

   /**
    * The holder it creates is read and then discarded, so the caller gets only the value. To keep
    * parsing after it, use the holder overload or add 2 to pos yourself.
    */
   public static int readBuffer16(ByteCollection buffer, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      int r = readBuffer16(buffer, pos, h);
      h.getValue();
      return r;
   }

   /**
    * Stores pos+2 as the next position, then decodes the two bytes at pos.
    */
   public static int readBuffer16(ByteCollection buffer, int pos, IntegerHolder out_newPos) {
      out_newPos.setValue(pos + 2);
      return fromBuffer16(buffer, pos);
   }

   public static int readBuffer24(ByteCollection buffer, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      int r = readBuffer24(buffer, pos, h);
      h.getValue();
      return r;
   }

   public static int readBuffer24(ByteCollection buffer, int pos, IntegerHolder out_newPos) {
      out_newPos.setValue(pos + 3);
      return fromBuffer24(buffer, pos);
   }

   public static long readBuffer32(ByteCollection buffer, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      long r = readBuffer32(buffer, pos, h);
      h.getValue();
      return r;
   }

   /**
    * Sets the next position to pos+4. The decoded value is a long, so the full 32-bit range can be
    * returned whatever sign Binary gives it.
    */
   public static long readBuffer32(ByteCollection buffer, int pos, IntegerHolder out_newPos) {
      out_newPos.setValue(pos + 4);
      return fromBuffer32(buffer, pos);
   }

   public static long readBuffer40(ByteCollection buffer, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      long r = readBuffer40(buffer, pos, h);
      h.getValue();
      return r;
   }

   public static long readBuffer40(ByteCollection buffer, int pos, IntegerHolder out_newPos) {
      out_newPos.setValue(pos + 5);
      return fromBuffer40(buffer, pos);
   }

   public static long readBuffer48(ByteCollection buffer, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      long r = readBuffer48(buffer, pos, h);
      h.getValue();
      return r;
   }

   public static long readBuffer48(ByteCollection buffer, int pos, IntegerHolder out_newPos) {
      out_newPos.setValue(pos + 6);
      return fromBuffer48(buffer, pos);
   }

   public static long readBuffer56(ByteCollection buffer, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      long r = readBuffer56(buffer, pos, h);
      h.getValue();
      return r;
   }

   public static long readBuffer56(ByteCollection buffer, int pos, IntegerHolder out_newPos) {
      out_newPos.setValue(pos + 7);
      return fromBuffer56(buffer, pos);
   }

   public static long readBuffer64(ByteCollection buffer, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      long r = readBuffer64(buffer, pos, h);
      h.getValue();
      return r;
   }

   public static long readBuffer64(ByteCollection buffer, int pos, IntegerHolder out_newPos) {
      out_newPos.setValue(pos + 8);
      return fromBuffer64(buffer, pos);
   }

   /**
    * Same discard pattern as readBuffer16: the advance of one byte is computed and lost.
    */
   public static int readBuffer8(ByteCollection buffer, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      int r = readBuffer8(buffer, pos, h);
      h.getValue();
      return r;
   }

   /**
    * Advances by 1 and returns the byte masked to 0 to 255.
    */
   public static int readBuffer8(ByteCollection buffer, int pos, IntegerHolder out_newPos) {
      out_newPos.setValue(pos + 1);
      return fromBuffer8(buffer, pos);
   }

   public static byte[] readBufferOpaque16(ByteCollection buffer, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      byte[] r = readBufferOpaque16(buffer, pos, h);
      h.getValue();
      return r;
   }

   /**
    * Works only because Java evaluates arguments left to right: readBuffer16 first sets the holder
    * past the prefix, then getValue() reads that new position. Example: pos 10 with a prefix
    * decoding to 5 sets the holder to 12, then readBuffer(5, buffer, 12, holder) returns bytes 12
    * to 16 and leaves the holder at 17.
    */
   public static byte[] readBufferOpaque16(ByteCollection buffer, int pos, IntegerHolder out_newPos) {
      return readBuffer(readBuffer16(buffer, pos, out_newPos), buffer, out_newPos.getValue(), out_newPos);
   }

   public static byte[] readBufferOpaque24(ByteCollection buffer, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      byte[] r = readBufferOpaque24(buffer, pos, h);
      h.getValue();
      return r;
   }

   public static byte[] readBufferOpaque24(ByteCollection buffer, int pos, IntegerHolder out_newPos) {
      return readBuffer(readBuffer24(buffer, pos, out_newPos), buffer, out_newPos.getValue(), out_newPos);
   }

   public static byte[] readBufferOpaque32(ByteCollection buffer, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      byte[] r = readBufferOpaque32(buffer, pos, h);
      h.getValue();
      return r;
   }

   /**
    * The 32-bit length is narrowed to int. A length of 2^31 or more, such as 2147483648, becomes
    * negative here and reaches readBuffer as a negative size.
    */
   public static byte[] readBufferOpaque32(ByteCollection buffer, int pos, IntegerHolder out_newPos) {
      return readBuffer((int)readBuffer32(buffer, pos, out_newPos), buffer, out_newPos.getValue(), out_newPos);
   }

   public static byte[] readBufferOpaque8(ByteCollection buffer, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      byte[] r = readBufferOpaque8(buffer, pos, h);
      h.getValue();
      return r;
   }

   /**
    * The one-byte prefix is masked to 0 to 255, so blocks read here never exceed 255 bytes.
    */
   public static byte[] readBufferOpaque8(ByteCollection buffer, int pos, IntegerHolder out_newPos) {
      return readBuffer(readBuffer8(buffer, pos, out_newPos), buffer, out_newPos.getValue(), out_newPos);
   }

   /**
    * Copies size bytes starting at pos into a new array through BitAssistant.subArray. No position
    * is reported.
    */
   public static byte[] readData(int size, byte[] data, int pos) {
      return BitAssistant.subArray(data, pos, size);
   }

   /**
    * As with the buffer form, the holder is set to pos+size before the copy is attempted.
    */
   public static byte[] readData(int size, byte[] data, int pos, IntegerHolder out_newPos) {
      out_newPos.setValue(pos + size);
      return BitAssistant.subArray(data, pos, size);
   }

   /**
    * The holder is read and dropped, so only the value reaches the caller. Chaining needs the
    * holder overload.
    */
   public static int readData16(byte[] data, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      int r = readData16(data, pos, h);
      h.getValue();
      return r;
   }

   /**
    * Sets the next position to pos+2, then decodes directly from the array at pos.
    */
   public static int readData16(byte[] data, int pos, IntegerHolder out_newPos) {
      out_newPos.setValue(pos + 2);
      return fromData16(data, pos);
   }

   public static int readData24(byte[] data, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      int r = readData24(data, pos, h);
      h.getValue();
      return r;
   }

   public static int readData24(byte[] data, int pos, IntegerHolder out_newPos) {
      out_newPos.setValue(pos + 3);
      return fromData24(data, pos);
   }

   public static long readData32(byte[] data, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      long r = readData32(data, pos, h);
      h.getValue();
      return r;
   }

   public static long readData32(byte[] data, int pos, IntegerHolder out_newPos) {
      out_newPos.setValue(pos + 4);
      return fromData32(data, pos);
   }

   public static long readData40(byte[] data, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      long r = readData40(data, pos, h);
      h.getValue();
      return r;
   }

   public static long readData40(byte[] data, int pos, IntegerHolder out_newPos) {
      out_newPos.setValue(pos + 5);
      return fromData40(data, pos);
   }

   public static long readData48(byte[] data, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      long r = readData48(data, pos, h);
      h.getValue();
      return r;
   }

   public static long readData48(byte[] data, int pos, IntegerHolder out_newPos) {
      out_newPos.setValue(pos + 6);
      return fromData48(data, pos);
   }

   public static long readData56(byte[] data, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      long r = readData56(data, pos, h);
      h.getValue();
      return r;
   }

   public static long readData56(byte[] data, int pos, IntegerHolder out_newPos) {
      out_newPos.setValue(pos + 7);
      return fromData56(data, pos);
   }

   public static long readData64(byte[] data, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      long r = readData64(data, pos, h);
      h.getValue();
      return r;
   }

   public static long readData64(byte[] data, int pos, IntegerHolder out_newPos) {
      out_newPos.setValue(pos + 8);
      return fromData64(data, pos);
   }

   public static int readData8(byte[] data, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      int r = readData8(data, pos, h);
      h.getValue();
      return r;
   }

   /**
    * Advances by one and returns the byte as 0 to 255.
    */
   public static int readData8(byte[] data, int pos, IntegerHolder out_newPos) {
      out_newPos.setValue(pos + 1);
      return fromData8(data, pos);
   }

   public static byte[] readDataOpaque16(byte[] data, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      byte[] r = readDataOpaque16(data, pos, h);
      h.getValue();
      return r;
   }

   /**
    * The prefix read moves the holder past its 2 bytes before the payload position is taken from
    * it. Example: pos 0 with a prefix of 3 gives payload bytes 2 to 4 and a final position of 5.
    */
   public static byte[] readDataOpaque16(byte[] data, int pos, IntegerHolder out_newPos) {
      return readData(readData16(data, pos, out_newPos), data, out_newPos.getValue(), out_newPos);
   }

   public static byte[] readDataOpaque24(byte[] data, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      byte[] r = readDataOpaque24(data, pos, h);
      h.getValue();
      return r;
   }

   public static byte[] readDataOpaque24(byte[] data, int pos, IntegerHolder out_newPos) {
      return readData(readData24(data, pos, out_newPos), data, out_newPos.getValue(), out_newPos);
   }

   public static byte[] readDataOpaque32(byte[] data, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      byte[] r = readDataOpaque32(data, pos, h);
      h.getValue();
      return r;
   }

   /**
    * Narrows the 32-bit length to int before copying. Lengths of 2^31 and above arrive negative,
    * exactly as in readBufferOpaque32.
    */
   public static byte[] readDataOpaque32(byte[] data, int pos, IntegerHolder out_newPos) {
      return readData((int)readData32(data, pos, out_newPos), data, out_newPos.getValue(), out_newPos);
   }

   public static byte[] readDataOpaque8(byte[] data, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      byte[] r = readDataOpaque8(data, pos, h);
      h.getValue();
      return r;
   }

   public static byte[] readDataOpaque8(byte[] data, int pos, IntegerHolder out_newPos) {
      // A one-byte prefix followed by 0 to 255 payload bytes. The final position is pos+1+length.
      return readData(readData8(data, pos, out_newPos), data, out_newPos.getValue(), out_newPos);
   }

   /**
    * Unlike the fixed-width stream readers, this never throws on a short stream. It returns
    * whatever arrived, so the result may be shorter than size. The opaque callers pass it only
    * non-negative sizes, since a negative size would fail when the array is created.
    */
   public static byte[] readStream(int size, ByteInputStream stream) {
      // Small requests use one read into an exact-size array. If the stream returns fewer bytes,
      // say 90 of 100, only those 90 are copied out with subArray.
      if(size <= READ_CHUNK_SIZE) {
         byte[] r = new byte[size];
         int s = stream.read(r, 0, size);
         return s != size?BitAssistant.subArray(r, 0, s):r;
      }

      // Larger requests loop in chunks of at most READ_CHUNK_SIZE, gathering into a
      // ByteArrayOutputStream. Example: size 20000 from a stream that fills every request takes
      // reads of 8192, 8192 and 3616.
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] chunk = new byte[READ_CHUNK_SIZE];
      int remaining = size;

      while(remaining > 0) {
         int n = stream.read(chunk, 0, Math.min(chunk.length, remaining));
         // A read of zero or fewer bytes ends the loop so a stalled or finished stream cannot spin
         // forever. The partial data gathered so far is returned.
         if(n <= 0) {
            break;
         }

         out.write(chunk, 0, n);
         remaining -= n;
      }

      return out.toByteArray();
   }

   /**
    * Caps the bytes requested per read call and sizes the reused chunk array. It is also the
    * threshold between the single-read path and the looped path.
    */
   private static final int READ_CHUNK_SIZE = 8192;

   /**
    * The stream readers simply delegate to the fromStream methods. The stream's own cursor
    * replaces the position holder used by buffer and array readers.
    */
   public static int readStream16(ByteInputStream stream) throws Exception {
      return fromStream16(stream);
   }

   public static int readStream24(ByteInputStream stream) throws Exception {
      return fromStream24(stream);
   }

   public static long readStream32(ByteInputStream stream) throws Exception {
      return fromStream32(stream);
   }

   public static long readStream40(ByteInputStream stream) throws Exception {
      return fromStream40(stream);
   }

   public static long readStream48(ByteInputStream stream) throws Exception {
      return fromStream48(stream);
   }

   public static long readStream56(ByteInputStream stream) throws Exception {
      return fromStream56(stream);
   }

   public static long readStream64(ByteInputStream stream) throws Exception {
      return fromStream64(stream);
   }

   /**
    * Returns the raw single-byte read result, so a negative value passes through to the caller
    * unchanged.
    */
   public static int readStream8(ByteInputStream stream) {
      return fromStream8(stream);
   }

   /**
    * A negative length yields null rather than a read. Otherwise readStream may return fewer than
    * s bytes if the stream ends, so callers should compare the array length with the prefix.
    */
   public static byte[] readStreamOpaque16(ByteInputStream stream) throws Exception {
      int s = readStream16(stream);
      return s < 0?null:readStream(s, stream);
   }

   public static byte[] readStreamOpaque24(ByteInputStream stream) throws Exception {
      int s = readStream24(stream);
      return s < 0?null:readStream(s, stream);
   }

   public static byte[] readStreamOpaque32(ByteInputStream stream) throws Exception {
      // The 32-bit length is narrowed to int before the sign test, so a prefix of 2^31 or more
      // becomes negative and returns null instead of attempting a huge read.
      int s = (int)readStream32(stream);
      return s < 0?null:readStream(s, stream);
   }

   /**
    * Declares no exception because the one-byte read never throws here. A negative prefix, as
    * produced by the raw read, gives null.
    */
   public static byte[] readStreamOpaque8(ByteInputStream stream) {
      int s = readStream8(stream);
      return s < 0?null:readStream(s, stream);
   }

   /**
    * Encodes through Binary with the same true flag the decoders in this class pass.
    */
   public static byte[] toBytes16(int v) {
      return Binary.toBytes16(v, true);
   }

   public static byte[] toBytes24(int v) {
      return Binary.toBytes24(v, true);
   }

   public static byte[] toBytes32(long v) {
      return Binary.toBytes32(v, true);
   }

   public static byte[] toBytes40(long v) {
      return Binary.toBytes40(v, true);
   }

   public static byte[] toBytes48(long v) {
      return Binary.toBytes48(v, true);
   }

   public static byte[] toBytes56(long v) {
      return Binary.toBytes56(v, true);
   }

   public static byte[] toBytes64(long v) {
      return Binary.toBytes64(v, true);
   }

   /**
    * The cast keeps only the low 8 bits: 256 becomes 0, 300 becomes 44, and -1 becomes the byte
    * 0xFF.
    */
   public static byte[] toBytes8(int v) {
      return new byte[]{(byte)v};
   }

   /**
    * Hands the whole array to addRange. Buffer writers take no position, unlike the array writers,
    * which need one.
    */
   public static void writeBuffer(byte[] v, ByteCollection buffer) {
      buffer.addRange(v);
   }

   public static void writeBuffer16(int v, ByteCollection buffer) {
      writeBuffer(toBytes16(v), buffer);
   }

   public static void writeBuffer24(int v, ByteCollection buffer) {
      writeBuffer(toBytes24(v), buffer);
   }

   public static void writeBuffer32(long v, ByteCollection buffer) {
      writeBuffer(toBytes32(v), buffer);
   }

   public static void writeBuffer40(long v, ByteCollection buffer) {
      writeBuffer(toBytes40(v), buffer);
   }

   public static void writeBuffer48(long v, ByteCollection buffer) {
      writeBuffer(toBytes48(v), buffer);
   }

   public static void writeBuffer56(long v, ByteCollection buffer) {
      writeBuffer(toBytes56(v), buffer);
   }

   public static void writeBuffer64(long v, ByteCollection buffer) {
      writeBuffer(toBytes64(v), buffer);
   }

   /**
    * Only the low 8 bits of v are stored, as toBytes8 shows.
    */
   public static void writeBuffer8(int v, ByteCollection buffer) {
      writeBuffer(toBytes8(v), buffer);
   }

   /**
    * Writes the length prefix before the payload so that readBufferOpaque16 can take the prefix
    * first and then the matching number of bytes.
    */
   public static void writeBufferOpaque16(byte[] v, ByteCollection buffer) {
      writeBuffer16(ArrayExtensions.getLength(v), buffer);
      writeBuffer(v, buffer);
   }

   public static void writeBufferOpaque24(byte[] v, ByteCollection buffer) {
      writeBuffer24(ArrayExtensions.getLength(v), buffer);
      writeBuffer(v, buffer);
   }

   /**
    * The int length from ArrayExtensions.getLength widens to long for the 32-bit prefix, and the
    * payload follows.
    */
   public static void writeBufferOpaque32(byte[] v, ByteCollection buffer) {
      writeBuffer32(ArrayExtensions.getLength(v), buffer);
      writeBuffer(v, buffer);
   }

   public static void writeBufferOpaque40(byte[] v, ByteCollection buffer) {
      writeBuffer40(ArrayExtensions.getLength(v), buffer);
      writeBuffer(v, buffer);
   }

   public static void writeBufferOpaque48(byte[] v, ByteCollection buffer) {
      writeBuffer48(ArrayExtensions.getLength(v), buffer);
      writeBuffer(v, buffer);
   }

   public static void writeBufferOpaque56(byte[] v, ByteCollection buffer) {
      writeBuffer56(ArrayExtensions.getLength(v), buffer);
      writeBuffer(v, buffer);
   }

   public static void writeBufferOpaque64(byte[] v, ByteCollection buffer) {
      writeBuffer64(ArrayExtensions.getLength(v), buffer);
      writeBuffer(v, buffer);
   }

   /**
    * The length goes through toBytes8, so only its low 8 bits survive. A 300-byte array gets a
    * prefix of 44 while all 300 bytes are still appended.
    */
   public static void writeBufferOpaque8(byte[] v, ByteCollection buffer) {
      writeBuffer8(ArrayExtensions.getLength(v), buffer);
      writeBuffer(v, buffer);
   }

   /**
    * The holder is discarded here, so the caller must compute destPos+size itself to write
    * further.
    */
   public static void writeData(byte[] v, int offset, int size, byte[] out_data, int destPos) {
      IntegerHolder h = new IntegerHolder(0);
      writeData(v, offset, size, out_data, destPos, h);
      h.getValue();
   }

   /**
    * Copies size bytes of v starting at offset into out_data at destPos via BitAssistant.copy,
    * then sets the holder to destPos+size. The copy comes first, so the holder moves only after it
    * succeeds, unlike the readers. out_data is written in place and must already have room.
    */
   public static void writeData(byte[] v, int offset, int size, byte[] out_data, int destPos, IntegerHolder out_newPos) {
      BitAssistant.copy(v, offset, out_data, destPos, size);
      out_newPos.setValue(destPos + size);
   }

   public static void writeData(byte[] v, byte[] out_data, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      writeData(v, out_data, pos, h);
      h.getValue();
   }

   /**
    * Writes the whole array, with offset 0 and its length as size.
    */
   public static void writeData(byte[] v, byte[] out_data, int pos, IntegerHolder out_newPos) {
      writeData(v, 0, ArrayExtensions.getLength(v), out_data, pos, out_newPos);
   }

   public static void writeData16(int v, byte[] out_data, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      writeData16(v, out_data, pos, h);
      h.getValue();
   }

   /**
    * Encodes v into a fresh 2-byte array and copies it in. The holder ends at pos+2.
    */
   public static void writeData16(int v, byte[] out_data, int pos, IntegerHolder out_newPos) {
      writeData(toBytes16(v), out_data, pos, out_newPos);
   }

   public static void writeData24(int v, byte[] out_data, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      writeData24(v, out_data, pos, h);
      h.getValue();
   }

   public static void writeData24(int v, byte[] out_data, int pos, IntegerHolder out_newPos) {
      writeData(toBytes24(v), out_data, pos, out_newPos);
   }

   public static void writeData32(long v, byte[] out_data, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      writeData32(v, out_data, pos, h);
      h.getValue();
   }

   /**
    * Writes four encoded bytes at pos and leaves the holder at pos+4.
    */
   public static void writeData32(long v, byte[] out_data, int pos, IntegerHolder out_newPos) {
      writeData(toBytes32(v), out_data, pos, out_newPos);
   }

   public static void writeData40(long v, byte[] out_data, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      writeData40(v, out_data, pos, h);
      h.getValue();
   }

   public static void writeData40(long v, byte[] out_data, int pos, IntegerHolder out_newPos) {
      writeData(toBytes40(v), out_data, pos, out_newPos);
   }

   public static void writeData48(long v, byte[] out_data, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      writeData48(v, out_data, pos, h);
      h.getValue();
   }

   public static void writeData48(long v, byte[] out_data, int pos, IntegerHolder out_newPos) {
      writeData(toBytes48(v), out_data, pos, out_newPos);
   }

   public static void writeData56(long v, byte[] out_data, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      writeData56(v, out_data, pos, h);
      h.getValue();
   }

   public static void writeData56(long v, byte[] out_data, int pos, IntegerHolder out_newPos) {
      writeData(toBytes56(v), out_data, pos, out_newPos);
   }

   public static void writeData64(long v, byte[] out_data, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      writeData64(v, out_data, pos, h);
      h.getValue();
   }

   public static void writeData64(long v, byte[] out_data, int pos, IntegerHolder out_newPos) {
      writeData(toBytes64(v), out_data, pos, out_newPos);
   }

   public static void writeData8(int v, byte[] out_data, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      writeData8(v, out_data, pos, h);
      h.getValue();
   }

   /**
    * Writes one byte holding the low 8 bits of v. The holder ends at pos+1.
    */
   public static void writeData8(int v, byte[] out_data, int pos, IntegerHolder out_newPos) {
      writeData(toBytes8(v), out_data, pos, out_newPos);
   }

   public static void writeDataOpaque16(byte[] v, byte[] out_data, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      writeDataOpaque16(v, out_data, pos, h);
      h.getValue();
   }

   /**
    * The second write starts from the holder value left by the prefix write, so the two calls must
    * stay in this order. Example: pos 4 with a 3-byte v puts the prefix at 4 and 5, then the
    * payload at 6 to 8, and leaves the holder at 9; out_data needs at least 9 bytes.
    */
   public static void writeDataOpaque16(byte[] v, byte[] out_data, int pos, IntegerHolder out_newPos) {
      writeData16(ArrayExtensions.getLength(v), out_data, pos, out_newPos);
      writeData(v, out_data, out_newPos.getValue(), out_newPos);
   }

   public static void writeDataOpaque24(byte[] v, byte[] out_data, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      writeDataOpaque24(v, out_data, pos, h);
      h.getValue();
   }

   public static void writeDataOpaque24(byte[] v, byte[] out_data, int pos, IntegerHolder out_newPos) {
      writeData24(ArrayExtensions.getLength(v), out_data, pos, out_newPos);
      writeData(v, out_data, out_newPos.getValue(), out_newPos);
   }

   public static void writeDataOpaque32(byte[] v, byte[] out_data, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      writeDataOpaque32(v, out_data, pos, h);
      h.getValue();
   }

   /**
    * The 32-bit prefix takes 4 bytes, so the holder ends at pos+4+length.
    */
   public static void writeDataOpaque32(byte[] v, byte[] out_data, int pos, IntegerHolder out_newPos) {
      writeData32(ArrayExtensions.getLength(v), out_data, pos, out_newPos);
      writeData(v, out_data, out_newPos.getValue(), out_newPos);
   }

   public static void writeDataOpaque40(byte[] v, byte[] out_data, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      writeDataOpaque40(v, out_data, pos, h);
      h.getValue();
   }

   public static void writeDataOpaque40(byte[] v, byte[] out_data, int pos, IntegerHolder out_newPos) {
      writeData40(ArrayExtensions.getLength(v), out_data, pos, out_newPos);
      writeData(v, out_data, out_newPos.getValue(), out_newPos);
   }

   public static void writeDataOpaque48(byte[] v, byte[] out_data, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      writeDataOpaque48(v, out_data, pos, h);
      h.getValue();
   }

   public static void writeDataOpaque48(byte[] v, byte[] out_data, int pos, IntegerHolder out_newPos) {
      writeData48(ArrayExtensions.getLength(v), out_data, pos, out_newPos);
      writeData(v, out_data, out_newPos.getValue(), out_newPos);
   }

   public static void writeDataOpaque56(byte[] v, byte[] out_data, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      writeDataOpaque56(v, out_data, pos, h);
      h.getValue();
   }

   /**
    * Uses a 7-byte prefix. The payload therefore starts at pos+7, and the holder ends at
    * pos+7+length.
    */
   public static void writeDataOpaque56(byte[] v, byte[] out_data, int pos, IntegerHolder out_newPos) {
      writeData56(ArrayExtensions.getLength(v), out_data, pos, out_newPos);
      writeData(v, out_data, out_newPos.getValue(), out_newPos);
   }

   public static void writeDataOpaque64(byte[] v, byte[] out_data, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      writeDataOpaque64(v, out_data, pos, h);
      h.getValue();
   }

   public static void writeDataOpaque64(byte[] v, byte[] out_data, int pos, IntegerHolder out_newPos) {
      writeData64(ArrayExtensions.getLength(v), out_data, pos, out_newPos);
      writeData(v, out_data, out_newPos.getValue(), out_newPos);
   }

   public static void writeDataOpaque8(byte[] v, byte[] out_data, int pos) {
      IntegerHolder h = new IntegerHolder(0);
      writeDataOpaque8(v, out_data, pos, h);
      h.getValue();
   }

   /**
    * Only the low 8 bits of the length are kept in the prefix (a 300-byte array is prefixed 44),
    * although every payload byte is still copied.
    */
   public static void writeDataOpaque8(byte[] v, byte[] out_data, int pos, IntegerHolder out_newPos) {
      writeData8(ArrayExtensions.getLength(v), out_data, pos, out_newPos);
      writeData(v, out_data, out_newPos.getValue(), out_newPos);
   }

   /**
    * Passes the bytes to the stream's writeBuffer. There is no position to track, because the
    * stream keeps its own.
    */
   public static void writeStream(byte[] v, ByteOutputStream stream) {
      stream.writeBuffer(v);
   }

   /**
    * Encodes with toBytes16 and writes those 2 bytes.
    */
   public static void writeStream16(int v, ByteOutputStream stream) {
      writeStream(toBytes16(v), stream);
   }

   public static void writeStream24(int v, ByteOutputStream stream) {
      writeStream(toBytes24(v), stream);
   }

   public static void writeStream32(long v, ByteOutputStream stream) {
      writeStream(toBytes32(v), stream);
   }

   public static void writeStream40(long v, ByteOutputStream stream) {
      writeStream(toBytes40(v), stream);
   }

   public static void writeStream48(long v, ByteOutputStream stream) {
      writeStream(toBytes48(v), stream);
   }

   public static void writeStream56(long v, ByteOutputStream stream) {
      writeStream(toBytes56(v), stream);
   }

   public static void writeStream64(long v, ByteOutputStream stream) {
      writeStream(toBytes64(v), stream);
   }

   /**
    * Writes a single byte holding the low 8 bits of v.
    */
   public static void writeStream8(int v, ByteOutputStream stream) {
      writeStream(toBytes8(v), stream);
   }

   /**
    * Prefix then payload, the same layout that readStreamOpaque16 expects to parse.
    */
   public static void writeStreamOpaque16(byte[] v, ByteOutputStream stream) {
      writeStream16(ArrayExtensions.getLength(v), stream);
      writeStream(v, stream);
   }

   public static void writeStreamOpaque24(byte[] v, ByteOutputStream stream) {
      writeStream24(ArrayExtensions.getLength(v), stream);
      writeStream(v, stream);
   }

   public static void writeStreamOpaque32(byte[] v, ByteOutputStream stream) {
      // The int length widens to long for the 4-byte prefix. readStreamOpaque32 returns null if
      // that prefix decodes as negative once narrowed.
      writeStream32(ArrayExtensions.getLength(v), stream);
      writeStream(v, stream);
   }

   public static void writeStreamOpaque40(byte[] v, ByteOutputStream stream) {
      writeStream40(ArrayExtensions.getLength(v), stream);
      writeStream(v, stream);
   }

   public static void writeStreamOpaque48(byte[] v, ByteOutputStream stream) {
      writeStream48(ArrayExtensions.getLength(v), stream);
      writeStream(v, stream);
   }

   public static void writeStreamOpaque56(byte[] v, ByteOutputStream stream) {
      writeStream56(ArrayExtensions.getLength(v), stream);
      writeStream(v, stream);
   }

   public static void writeStreamOpaque64(byte[] v, ByteOutputStream stream) {
      writeStream64(ArrayExtensions.getLength(v), stream);
      writeStream(v, stream);
   }

   /**
    * The one-byte prefix keeps only the low 8 bits of the length. For arrays over 255 bytes it
    * therefore no longer matches the payload that follows.
    */
   public static void writeStreamOpaque8(byte[] v, ByteOutputStream stream) {
      writeStream8(ArrayExtensions.getLength(v), stream);
      writeStream(v, stream);
   }
}
