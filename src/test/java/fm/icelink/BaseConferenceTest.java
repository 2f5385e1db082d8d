/*
 * Checks that Conference.copyFrom carries over both the public and the private IP address lists,
 * in their order. Both conferences come from the same helper with one audio stream, so the
 * addresses are the only difference between them.
 */
package fm.icelink;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/** What a link takes over from its conference (Conference.onLinkInitialize calls copyFrom). */
public class BaseConferenceTest {

  private static Conference conference() throws Exception {
    // One audio stream with a single PCMU format at 8000, the same for every conference built
    // here.
    return new Conference(new Stream(StreamType.Audio, new StreamFormat[] { new StreamFormat(0, "PCMU", 8000) }));
  }

  @Test
  public void copyTakesEveryPublicAndPrivateAddress() throws Exception {
    Conference from = conference();
    from.setPublicIPAddresses(new String[] { "203.0.113.1", "203.0.113.2" });
    from.setPrivateIPAddresses(new String[] { "10.0.0.1", "10.0.0.2" });
    Conference to = conference();
    to.copyFrom(from);

    // assertArrayEquals compares length and each position, so a reordered or truncated copy fails.
    assertArrayEquals(new String[] { "203.0.113.1", "203.0.113.2" }, to.getPublicIPAddresses());
    assertArrayEquals(new String[] { "10.0.0.1", "10.0.0.2" }, to.getPrivateIPAddresses());
  }
}
