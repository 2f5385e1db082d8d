package fm.icelink;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** What an allocate request asks of the relay, as the server's allocate events let it be changed. */
public class AllocateInfoTest {

  @Test
  public void evenPortTurnedOffLeavesTheRequestWithoutIt() throws Exception {
    AllocateInfo info = new AllocateInfo(new STUNAllocateRequest());
    info.setEvenPort(true);
    info.setEvenPort(false);
    assertFalse(info.getEvenPort());
  }
}
