package fm.icelink;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

/** The attribute rules that the STUN/TURN server and the ICE checks rest on, through the wire format. */
public class STUNAttributeRulesTest {
  private static STUNMessage roundTrip(STUNMessage message) throws Exception {
    return STUNMessage.parseBytes(message.getBytes());
  }

  @Test
  public void xorPeerAddressIsMaskedOnTheWireAndUnmaskedWithTheTransactionId() throws Exception {
    // Covers IPv4 and IPv6. An IPv6 address is XOR-masked with the transaction ID as well as the
    // magic cookie, so the ID is needed to unmask it.
    for (String ip : new String[] {"192.0.2.7", "2001:db8::1"}) {
      STUNSendIndication indication = new STUNSendIndication();
      indication.setXorPeerAddress(new STUNXorPeerAddressAttribute(ip, 5000, indication.getTransactionId()));
      byte[] wire = indication.getBytes();
      // Value starts after the 20-byte header and the 4-byte attribute header: 0, family, port.
      assertEquals(0x12, wire[21]);
      // The port travels XORed with 0x2112, the top half of the magic cookie: 5000 = 0x1388 goes
      // out as 0x329A, never as plain 0x13 0x88.
      assertFalse(wire[26] == (byte) (5000 >> 8) && wire[27] == (byte) 5000);

      STUNXorPeerAddressAttribute parsed = STUNMessage.parseBytes(wire).getXorPeerAddress();
      assertEquals(ip, parsed.getIPAddress());
      assertEquals(5000, parsed.getPort());
      // The parsed attribute keeps the message's transaction ID.
      assertArrayEquals(indication.getTransactionId(), parsed.getTransactionId());
    }
  }

  @Test
  public void errorCodeTravelsAsHundredsAndRemainderWithinItsRange() throws Exception {
    STUNBindingResponse response = new STUNBindingResponse(null, false);
    // 438 goes on the wire as class 4 and number 38.
    response.setErrorCode(new STUNErrorCodeAttribute(438, "Stale"));
    STUNErrorCodeAttribute parsed = roundTrip(response).getErrorCode();
    assertEquals(438, parsed.getCode());
    assertEquals("Stale", parsed.getReason());
    assertSame(STUNMessageType.ErrorResponse, roundTrip(response).getMessageType());

    // 299 and 700 lie just outside the 300–699 range an error code must fall in, so constructing
    // either one throws.
    for (int code : new int[] {299, 700}) {
      try {
        new STUNErrorCodeAttribute(code);
        fail("code " + code + " accepted");
      } catch (Exception expected) {
      }
    }
  }

  @Test
  public void errorResponsesBecomeTheExceptionTheirCodeIsRegisteredFor() throws Exception {
    STUNAllocateResponse response = new STUNAllocateResponse(null, false);
    // 438 needs a NONCE to retry with; without one the response is malformed.
    assertSame(STUNInvalidErrorCodeException.class, STUNException.createException(438, response).getClass());

    response.setNonce(new STUNNonceAttribute("n1"));
    STUNMessage parsed = roundTrip(response);
    STUNStaleNonceException stale = (STUNStaleNonceException) STUNException.createException(438, parsed);
    assertEquals("n1", stale.getNonce().getValue());
    // No REALM attribute was set, so none is found.
    assertNull(stale.getRealm());

    assertEquals(438, STUNException.getCode(STUNStaleNonceException.class));
    assertEquals(500, STUNException.getCode(STUNServerErrorException.class));
    // Exception classes not registered for a single code report 0.
    assertEquals(0, STUNException.getCode(STUNInvalidErrorCodeException.class));
    // A code with no registered exception gives null, not a generic exception.
    assertNull(STUNException.createException(499, response));
  }
}
