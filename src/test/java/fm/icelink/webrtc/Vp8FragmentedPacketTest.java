/*
 * Builds Vp8FragmentedPacket objects from single-byte fragments and checks when a frame is
 * complete, how it is assembled, and when it ages out. Completeness needs a first fragment, a last
 * fragment and every sequence number between them. Assembly follows sequence order, not arrival
 * order, and that order holds across the 65535-to-0 wrap.
 */
package fm.icelink.webrtc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** When the VP8 receive side may hand a frame to the decoder: all its packets, in sequence, first to marker. */
public class Vp8FragmentedPacketTest {
  private static Vp8Fragment fragment(int sequenceNumber, boolean first, boolean last, int data) {
    Vp8Fragment f = new Vp8Fragment();
    f.setSequenceNumber(sequenceNumber);
    f.setFirst(first);
    f.setLast(last);
    f.setData(new byte[] {(byte) data});
    return f;
  }

  @Test
  public void frameIsCompleteOnlyWithoutGapsAndAssemblesInSequenceWhateverTheArrivalOrder() {
    // The last fragment (12) arrives first and the first fragment (10) comes next, so only 11 is
    // missing and the frame stays incomplete.
    Vp8FragmentedPacket frame = new Vp8FragmentedPacket(fragment(12, false, true, 3));
    frame.add(fragment(10, true, false, 1));
    assertFalse(frame.getIsComplete());
    frame.add(fragment(11, false, false, 2));
    assertTrue(frame.getIsComplete());
    // The payloads come out as 1, 2, 3, the order of sequence numbers 10, 11 and 12, although they
    // arrived as 12, 10, 11.
    assertArrayEquals(new byte[] {1, 2, 3}, frame.assemble());

    Vp8FragmentedPacket noStart = new Vp8FragmentedPacket(fragment(5, false, true, 1));
    // A lone fragment marked last but not first cannot be complete, because the start of the frame
    // is missing.
    assertFalse(noStart.getIsComplete());
  }

  @Test
  public void frameAgesOutAfterMaxAgeRounds() {
    Vp8FragmentedPacket frame = new Vp8FragmentedPacket(fragment(1, true, false, 1));
    // After getMaxAge() - 1 increases the frame is not yet aged; the next increase makes it aged,
    // so it is aged once its age reaches the maximum.
    for (int i = 0; i < Vp8FragmentedPacket.getMaxAge() - 1; i++) frame.increaseAge();
    assertFalse(frame.getIsAged());
    frame.increaseAge();
    assertTrue(frame.getIsAged());
  }

  @Test
  public void frameWhoseSequenceNumbersWrapIsCompleteAndAssemblesInOrder() {
    Vp8FragmentedPacket frame = new Vp8FragmentedPacket(fragment(0, false, true, 2));
    // 65535 + 1 wraps to 0 modulo 65536, so these two fragments are consecutive, and the one
    // marked first (65535) is assembled before 0.
    frame.add(fragment(65535, true, false, 1));
    assertTrue(frame.getIsComplete());
    assertArrayEquals(new byte[] {1, 2}, frame.assemble());
  }
}
