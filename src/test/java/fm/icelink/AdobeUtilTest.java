package fm.icelink;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREByteArray;
import com.adobe.fre.FREObject;

import org.junit.Test;

/** How the AIR extension's functions read and answer ActionScript values (every Adobe* function goes through it). */
public class AdobeUtilTest {
  @Test
  public void stringArraysRoundTripKeepingNullEntriesAndNullStaysNull() throws Exception {
    // The null in the middle checks that null entries are neither skipped nor turned into strings.
    String[] values = {"a", null, "c"};
    FREArray array = AdobeUtil.fromStrings(values);
    assertArrayEquals(values, AdobeUtil.toStrings(array));
    // Null in gives null out, not an empty array.
    assertNull(AdobeUtil.fromStrings(null));
    assertNull(AdobeUtil.toStrings(null));
    assertNull(AdobeUtil.toData(null));
  }

  @Test
  public void byteArrayIsReadWholeOrFromAnOffsetForAGivenLength() throws Exception {
    // The ActionScript side's ByteArray, as the host hands it in: sized by its "length" property.
    FREByteArray bytes = FREByteArray.newByteArray();
    // The length is set before acquire, so the byte view it hands out holds 5 bytes.
    bytes.setProperty("length", FREObject.newObject(5));
    bytes.acquire();
    bytes.getBytes().put(new byte[] {1, 2, 3, 4, 5});
    // Released after writing; the bytes can only be touched between acquire and release.
    bytes.release();

    assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, AdobeUtil.toData(bytes));
    // Offset 2, length 2 picks the elements at indexes 2 and 3, that is 3 and 4.
    assertArrayEquals(new byte[] {3, 4}, AdobeUtil.toData(bytes, 2, 2));
  }
}
